/*
 * Shows one tracker's general report as a day-by-day table, with the period's start and end times,
 * distances, engine time, stop counts and durations, overspeed count and no-signal time. The rows
 * come from the fragment model's reportData. That list is seeded from the activity-wide
 * MainViewModel's generalReportData, or replaced when a search finishes. The observers in
 * onActivityCreated redraw the table through setData whenever the data or the selected tracker
 * changes. Dates handed over through MainViewModel are copied into the fragment model once and
 * then cleared.
 */
package vn.quavavel.dinhvi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import java.text.SimpleDateFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.asset.tableview.DataTableAdapter
import vn.quavavel.dinhvi.asset.tableview.RowClickListener
import vn.quavavel.dinhvi.asset.tableview.TableViewListener
import vn.quavavel.dinhvi.databinding.FragmentGeneralDetailReportBinding
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.model.pojo.ReportGeneralResponse
import vn.quavavel.dinhvi.model.pojo.TBL_Car_Work
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.TrackerSelectActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity
import vn.quavavel.dinhvi.util.CommonUtil
import vn.quavavel.dinhvi.util.DateTimeUtil
import vn.quavavel.dinhvi.util.LogUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel

class GeneralReportDetailFragment : BaseReportFragment() {

    private lateinit var binding: FragmentGeneralDetailReportBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before the header buttons below are looked up under its root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general_detail_report, container, false)

        fragmentScreen = DisplayScreen.GeneralDetailReport

        binding.root.findViewById<View>(R.id.appHeader).findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.root.findViewById<View>(R.id.appHeader).findViewById<ImageView>(R.id.btnUser).setOnClickListener {
            UserSelectActivity.open(activity as MainActivity)
        }
        binding.root.findViewById<View>(R.id.appHeader).findViewById<LinearLayout>(R.id.btnTracker).setOnClickListener {
            TrackerSelectActivity.open(activity as MainActivity, false)
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered so the report model receives this fragment's lifecycle events.
        lifecycle.addObserver(reportFragmentViewModel)

        // Scoped to the activity, so the user, loading flag and handover dates are shared with
        // other screens.
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.fragmentModel = reportFragmentViewModel
        binding.handler = this
        binding.lifecycleOwner = this
        // A null list is turned into an empty one, so setData always gets a list.
        reportFragmentViewModel.reportData.observe(viewLifecycleOwner, Observer<List<ReportGeneralResponse>?> { setData(it ?: listOf()) })
        // A tracker change redraws from the data already held; it does not fetch again.
        reportFragmentViewModel.currentReportTracker.observe(viewLifecycleOwner, Observer<TBL_Tracker_Infor?> {
            setData(reportFragmentViewModel.reportData.value ?: listOf())
        })

        // The dialog belongs to MainActivity; it is dismissed only while showing, so repeated
        // false values are harmless.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            val loadingDialog =  (requireActivity() as MainActivity).loadingDialog
            if (it) loadingDialog.show()
            else {
                if (loadingDialog.isShowing) loadingDialog.dismiss()
            }
        })

        // Handover dates are used once: they are copied, then reset to "", so a later call keeps
        // the user's own dates. A null or empty handover leaves the fragment's dates alone.
        if (viewModel.fromReportDate?.isNotEmpty() == true) {
            reportFragmentViewModel.fromDate.value = viewModel.fromReportDate
            viewModel.fromReportDate = ""
        }
        if (viewModel.toReportDate?.isNotEmpty() == true) {
            reportFragmentViewModel.toDate.value = viewModel.toReportDate
            viewModel.toReportDate = ""
        }
        // Seeds data only when none is held yet, so results kept from an earlier search are not
        // replaced; postValue delivers it later through the observer above.
        if (reportFragmentViewModel.reportData.value == null) reportFragmentViewModel.reportData.postValue(viewModel.generalReportData.value)
    }

    override fun onSearchClick() {
        // If the user, tracked user, or either date is missing, the search does nothing.
        if (viewModel.currentUser != null && viewModel.trackUser.value != null && reportFragmentViewModel.fromDate.value != null && reportFragmentViewModel.toDate.value != null) {
            // Runs in the activity-scoped model's scope on the IO dispatcher, so it is not
            // cancelled when this fragment's view goes away; every update therefore uses
            // postValue.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.isLoading.postValue(true)

                val response = viewModel.repository.getGeneralReport(viewModel.currentUser!!, viewModel.trackUser.value!!, reportFragmentViewModel.currentReportTracker.value,
                    reportFragmentViewModel.fromDate.value!!, reportFragmentViewModel.toDate.value!!)
                // When the base class's stop flag is set, the result is dropped, but the loading
                // flag below is still cleared.
                if (!isStopAllBackgroundTask) {
                    // A failed call and a null payload both post an empty list, which empties the
                    // table.
                    if (response.success) {
                        reportFragmentViewModel.reportData.postValue(response.data ?: listOf())
                    } else {
                        reportFragmentViewModel.reportData.postValue(listOf())
                    }
                }

                viewModel.isLoading.postValue(false)
            }
        }
    }

    private fun setData(data: List<ReportGeneralResponse>) {
        // With no tracker selected, the table is left as it was.
        if (reportFragmentViewModel.currentReportTracker.value == null) return
        val tracker = reportFragmentViewModel.currentReportTracker.value!!

        var data1: List<TBL_Car_Work> = listOf()
        // Only the first report whose tracker id matches the selected tracker is used; one without
        // a tracker never matches. If none matches, data1 stays empty.
        for (report in data) {
            // The selected tracker is read again from the model here, not taken from the local
            // tracker copy.
            if (report.tracker?.id == reportFragmentViewModel.currentReportTracker.value!!.id) {
                data1 = report.data
                break
            }
        }

        try {
            // Row clicks are only logged.
            val adapter = DataTableAdapter(requireActivity(), object: RowClickListener {
                override fun onRowClicked(index: Int) {
                    LogUtil.e("GeneralReportDetailFragment > setData: RowClick $index")
                }
            }, getString(R.string.report_date))
            val rowHeaderList = mutableListOf<String>()
            val columnHeaderList = mutableListOf<String>()
            val cellList = mutableListOf<List<String>>()

            // Ten column headers; each row built below must list its cells in this same order.
            columnHeaderList.addAll(arrayListOf(
                getString(R.string.report_begin_time),
                getString(R.string.report_end_time),
                getString(R.string.report_distance),
                getString(R.string.report_nosignal_distance),
                getString(R.string.report_total_distance),
                getString(R.string.report_engine_time),
                getString(R.string.report_stop_times),
                getString(R.string.report_stop_time),
                getString(R.string.report_overspeed_times),
                getString(R.string.report_nosignal_time)
            ))
            // Both formatters use the device's default locale and time zone.
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            val timeFormat = SimpleDateFormat("HH:mm")
            data1.forEach { work ->
                rowHeaderList.add(sdf.format(work.work_date))

                // The chosen distance is also used for the total column, e.g. 12.4 + 0.6 no-signal
                // gives 13.0 before formatting.
                val distance = if (tracker.isPathwayByKey4) work.key4_distance else work.distance

                // start and end times are shifted by 7 hours
                cellList.add(
                    arrayListOf(
                    timeFormat.format(work.start_distance_report.time + (60*60*7*1000)),
                    timeFormat.format(work.end_distance_report.time + (60*60*7*1000)),
                    CommonUtil.formatNumberNoFraction(distance),
                    CommonUtil.formatNumberNoFraction(work.nosignal_distance),
                    CommonUtil.formatNumberNoFraction(distance + work.nosignal_distance),
                    DateTimeUtil.buidDateTimeString(work.engine_time),
                    CommonUtil.formatNumberNoFraction(work.stop.toDouble()),
                    DateTimeUtil.buidDateTimeString(work.stop_time),
                    CommonUtil.formatNumberNoFraction(work.overspeed.toDouble()),
                    DateTimeUtil.buidDateTimeString(work.nosignal_time)
                    ).toMutableList())
            }
            // With no rows, the column headers are cleared as well, so an empty table shows no
            // headers alone.
            if (rowHeaderList.isEmpty()) {
                columnHeaderList.clear()
            }

            // A new adapter is built on every call and replaces the previous one.
            binding.dataTable.setAdapter(adapter)
            binding.dataTable.tableViewListener = TableViewListener(binding.dataTable)

            // Items are set only after the adapter is attached to the table.
            adapter.setAllItems(columnHeaderList, rowHeaderList, cellList)
        } catch (err: Exception) {
            // Any failure, such as requireActivity throwing while the fragment is detached, is
            // only logged, and the earlier table content stays on screen.
            LogUtil.e("GeneralReportDetailFragment > setData: ${err.localizedMessage}")
        }
    }

}
