/*
 * Fetches new positions for the given ids, hands successful data to onPositionDataCome, then
 * schedules the next poll every 20 seconds and, on the first call, also triggers the QCVN update.
 */
package vn.quavavel.dinhvi.fragment

import com.google.gson.JsonArray

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

suspend fun RealtimeFragment.updatePositions(idMapList: JsonArray){
    val retV = viewModel.repository.updateRealtimePosition(idMapList,isFirstLoadGPS)
    if(!isStopAllBackgroundTask) {
        if (retV.success) {
            val list = retV.data
            if (list != null) {
                onPositionDataCome(list)
            }
        }
        positionUpdateJob = launchPeriodicAsync(
            CoroutineScope(Dispatchers.IO),
            20000
        ) { onPositionDataUpdate() }
        if (isFirstCallQCVN) {
            onQCVNUpdate()
        }
    }
}
