/*
 * Fetches one page of the selected tracker's history between two dates and shows it on the UI
 * thread, or shows a toast when nothing came back.
 */
package vn.quavavel.dinhvi.fragment

import java.util.Date
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.asset.DatetimeControlView
import vn.quavavel.dinhvi.model.pojo.SearchHistoryResponse
import vn.quavavel.dinhvi.util.ToastUtil

suspend fun HistoryFragment.loadDatetimeHistory(start: Date, end: Date, page: Int) {
    // Throws if no tracker is selected, before any request is sent.
    val tracker = viewModel.currentHistoryTracker.value!!
    val resp = viewModel.repository.searchHistory(
        tracker.id,
        start,
        end,
        page
    )
    // When background work is stopped, the UI work is skipped, yet isLoading is still cleared
    // below.
    if (!isStopAllBackgroundTask) {
        val dat = resp.data?.data
        if (!dat.isNullOrEmpty() && resp.success) {
            viewModel.searchHistoryTracker = viewModel.currentHistoryTracker.value
            requireActivity().runOnUiThread {
                if (resp.success) {
                    // Only page 0 resets the picker's start to the start the server returned.
                    if ((resp.data as SearchHistoryResponse).page == 0) {
                        binding.root.findViewById<DatetimeControlView>(R.id.dtPicker).updateStartDateTime((resp.data as SearchHistoryResponse).start)
                    }
                }
                processData(dat)
            }
        } else {
            requireActivity().runOnUiThread {
                ToastUtil.show(getString(R.string.msg_no_history_data))
            }
        }
    }
    viewModel.isLoading.postValue(false)
}
