/*
 * After a successful refresh, restarts 20-second position polling and the QCVN update when
 * initRealtimeMonitor returns true, and always loads the additional info.
 */
package vn.quavavel.dinhvi.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class RefreshSuccessTask(private val action: RefreshClickAction): Runnable{
    override fun run() {
        val fragment = action.fragment
        if(fragment.initRealtimeMonitor()) {
            fragment.positionUpdateJob = fragment.launchPeriodicAsync(CoroutineScope(Dispatchers.IO),20000){fragment.onPositionDataUpdate()}
            fragment.onQCVNUpdate()
        }
        fragment.loadAdditionalInfor()

    }
}
