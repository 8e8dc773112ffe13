package vn.quavavel.dinhvi.viewmodel

import androidx.lifecycle.ViewModel

/**
 * State of the history screen's replay. The route itself lives in MainViewModel, which the point
 * list shares.
 */
class HistoryFragmentViewModel: ViewModel() {
    /**
     * Replay speed factor: one step lasts defaultAnimationTime / speedMode ms.
     */
    var speedMode = 1

    /**
     * Steps through x1, x2, x4, x8 and back to x1.
     */
    fun nextSpeedMode() {
        speedMode = if (speedMode >= 8) 1 else speedMode * 2
    }
}
