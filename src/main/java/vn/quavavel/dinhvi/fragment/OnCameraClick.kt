/*
 * Requests a live stream link for one camera channel of a device and, on success, opens a video
 * player screen with that link. Results are dropped if background tasks were stopped by the time
 * the request returns, and every toast and navigation step is posted to the UI thread.
 */
package vn.quavavel.dinhvi.fragment

import android.content.Intent
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.VLCActivity
import vn.quavavel.dinhvi.util.ToastUtil

suspend fun RealtimeFragment.onCameraClick(imei: String, channel: Int) {
    viewModel.repository.liveCamera(imei, channel).let {
        if (!isStopAllBackgroundTask && it.success) {
            if (it.data == null) {
                requireActivity().runOnUiThread { ToastUtil.show(getString(R.string.msg_exception)) }
            }
            val data = it.data
            if (data != null) {
                (requireActivity() as MainActivity).run {
                    runOnUiThread {
                        // A missing or empty link means the camera is offline, so a toast is shown
                        // instead of opening the player.
                        if (data.link.isNullOrEmpty()) {
                            ToastUtil.show(this@onCameraClick.getString(R.string.camera_not_online))
                        } else {
                            Intent(this, VLCActivity::class.java).also { intent ->
                                intent.putExtra("VIDEO_LINK", data.link)
                                // An isWait of 1 becomes true; any other value gives false.
                                intent.putExtra("IS_WAIT", data.isWait == 1)
                                this@onCameraClick.startActivity(intent)
                                overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
                            }
                        }
                    }
                }
            }
        }
    }
}
