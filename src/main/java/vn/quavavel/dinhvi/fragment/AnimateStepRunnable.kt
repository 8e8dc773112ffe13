/*
 * Moves history playback forward one point or ends it, based on the fragment's animation flag, its
 * GPS list and the selected index.
 */
package vn.quavavel.dinhvi.fragment

import com.google.android.material.slider.Slider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import vn.quavavel.dinhvi.R

class AnimateStepRunnable(private val fragment:HistoryFragment):Runnable {
    override fun run() {
        fragment.main_marker?.hideInfoWindow()
        // With 5 points and index 4, 5 <= 5 holds, so the last point ends playback instead of
        // stepping past it.
        if (!fragment.isAnimate || fragment.viewModel.viewGPSData == null || fragment.viewModel.viewGPSData!!.size <= fragment.viewModel.selectedViewGpsDataIndex+1) {
            fragment.stopAnimateHistory()
        }else{
            var animateSlider: Slider = fragment.binding.root.findViewById(R.id.animateSlider)
            animateSlider.value = (fragment.viewModel.selectedViewGpsDataIndex + 1).toFloat()
            // A larger speedMode shortens the interval before animateStep runs on an IO coroutine.
            fragment.animationJob = fragment.launchPeriodicAsync(CoroutineScope(Dispatchers.IO), (fragment.defaultAnimationTime / fragment.fViewModel.speedMode) ){
                fragment.animateStep()
            }
        }
    }
}
