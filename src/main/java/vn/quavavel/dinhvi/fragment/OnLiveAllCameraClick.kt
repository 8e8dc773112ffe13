/*
 * Requests live stream links for all cameras of a device and opens a two-stream player when usable
 * links come back. Results are dropped if background tasks were stopped by the time the request
 * returns, and toasts and navigation run on the UI thread.
 */
package vn.quavavel.dinhvi.fragment

import android.content.Intent
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.MultiVLCActivity
import vn.quavavel.dinhvi.util.ToastUtil

suspend fun RealtimeFragment.onLiveAllCameraClick(imei: String) {
    viewModel.repository.liveAllCamera(imei).let {
        if (!isStopAllBackgroundTask && it.success) {
            if (it.data == null) {
                requireActivity().runOnUiThread { ToastUtil.show(getString(R.string.msg_exception)) }
            }
            val data = it.data
            if (data != null) {
                (requireActivity() as MainActivity).run {
                    runOnUiThread {
                        // Only the first two links are used; a missing list, fewer than two
                        // entries, or either link null or empty counts as offline, so a list
                        // holding one link shows the offline toast.
                        if (data.links == null || data.links!!.size < 2 || data.links!![0].isNullOrEmpty() || data.links!![1].isNullOrEmpty()) {
                            ToastUtil.show(this@onLiveAllCameraClick.getString(R.string.camera_not_online))
                        } else {
                            Intent(this, MultiVLCActivity::class.java).also { intent ->
                                intent.putExtra("VIDEO_LINK1", data.links!![0])
                                intent.putExtra("VIDEO_LINK2", data.links!![1])
                                intent.putExtra("IS_WAIT", data.isWait == 1)
                                this@onLiveAllCameraClick.startActivity(intent)
                                overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
                            }
                        }
                    }
                }
            }
        }
    }
}
