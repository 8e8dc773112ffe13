package vn.quavavel.dinhvi.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Runs the action once when repeatMillis is not positive, otherwise repeats it every repeatMillis while the coroutine is active.
fun BaseFragment.launchPeriodicAsync(scope: CoroutineScope, repeatMillis: Long, action: () -> Unit) = scope.async {
    if (repeatMillis <= 0) {
        action.invoke()
    } else {
        while (this.isActive) {
            // The delay comes first, so the first action runs one interval after start;
            // cancellation ends the wait.
            delay(repeatMillis)
            action.invoke()
        }
    }
}
