/*
 * Fetches QCVN data for the given ids and copies driver, carWork and driverWork onto each realtime
 * model with a matching tracker id, then schedules the next run every 60 seconds.
 */
package vn.quavavel.dinhvi.fragment

import com.google.gson.JsonArray

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

suspend fun RealtimeFragment.updateQcvnData(idMapList: JsonArray){
    val retV = viewModel.repository.updateQCVN(idMapList)
    // Results arriving after background tasks are stopped are dropped, and no further job is
    // scheduled.
    if(!isStopAllBackgroundTask) {
        if (retV.success) {
            val list = retV.data
            if (list != null) {
                for (data in list) {
                    viewModel.userRealtimeData?.let {rtList->
                        for (rt in rtList) {
                            if (data.tid == rt.tracker.id) {
                                rt.driver = data.driver
                                rt.carWork = data.carWork
                                rt.driverWork = data.driverWork
                                if (viewModel.currentMornitorTracker?.id == rt.tracker.id) {
                                    // Only the monitored tracker's info window is refreshed, and
                                    // this is posted to the UI thread because the update may
                                    // arrive off the main thread.
                                    requireActivity().runOnUiThread {
                                        setInforWindowData(rt)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        qcvnUpdateJob = launchPeriodicAsync(
            CoroutineScope(Dispatchers.IO),
            60000
        ) { onQCVNUpdate() }
    }
}
