/*
 * Base fragment whose stop flag is false while the fragment is resumed and true after it pauses,
 * so background work can check it. viewModel must be assigned before use.
 */
package vn.quavavel.dinhvi.fragment

import androidx.fragment.app.Fragment
import vn.quavavel.dinhvi.viewmodel.MainViewModel

open class BaseFragment : Fragment() {

    /**
     * Stop all background task in current screen
     */
    var isStopAllBackgroundTask: Boolean = false

    lateinit var viewModel: MainViewModel

    override fun onResume() {
        super.onResume()
        isStopAllBackgroundTask = false
    }

    override fun onPause() {
        super.onPause()
        isStopAllBackgroundTask = true
    }
}
