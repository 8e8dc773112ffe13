/*
 * Holds the report screen's state as LiveData, starting with today's date range and null tracker
 * and report rows that callers fill in later.
 */
package vn.quavavel.dinhvi.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar
import vn.quavavel.dinhvi.model.pojo.ReportGeneralResponse
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor
import vn.quavavel.dinhvi.util.DateTimeUtil

class ReportFragmentViewModel : ViewModel(), LifecycleObserver {
    /**
     * Both dates are formatted once, when the view model is created, so they keep that day until a
     * caller sets them.
     */
    val fromDate: MutableLiveData<String> = MutableLiveData(DateTimeUtil.formatDateToShortString(Calendar.getInstance().time))
    val toDate: MutableLiveData<String> = MutableLiveData(DateTimeUtil.formatDateToShortString(Calendar.getInstance().time))
    val currentReportTracker: MutableLiveData<TBL_Tracker_Infor?> = MutableLiveData(null)
    val reportData: MutableLiveData<List<ReportGeneralResponse>?> = MutableLiveData(null)
}
