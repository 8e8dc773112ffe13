/*
 * Shows a general report as a table with one row per tracker and columns of totals. onCreateView
 * inflates the layout and wires the header buttons. onActivityCreated gets the activity-scoped
 * MainViewModel and observes generalReportData and isLoading. onSearchClick fetches the report on
 * the IO dispatcher and posts the result to generalReportData, whose observer calls setData to
 * rebuild the table. Clicking a row stores that tracker in shared preferences and switches the
 * current screen to the detail report. onSearchClick uses viewModel, which is assigned in
 * onActivityCreated.
 */
package vn.quavavel.dinhvi.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.asset.tableview.DataTableAdapter
import vn.quavavel.dinhvi.asset.tableview.RowClickListener
import vn.quavavel.dinhvi.asset.tableview.TableViewListener
import vn.quavavel.dinhvi.databinding.FragmentGeneralReportBinding
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.model.pojo.ReportGeneralResponse
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.TrackerSelectActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity
import vn.quavavel.dinhvi.util.CommonUtil
import vn.quavavel.dinhvi.util.DateTimeUtil
import vn.quavavel.dinhvi.util.LogUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel

class GeneralReportFragment : BaseReportFragment() {

    private lateinit var binding: FragmentGeneralReportBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept for the fragment's use, and fragmentScreen marks this fragment as
        // the general report screen.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general_report, container, false)
        fragmentScreen = DisplayScreen.GeneralReport

        // The sidebar drawer opens from the right edge of the activity's drawer layout.
        binding.root.findViewById<View>(R.id.appHeader).findViewById<ImageView>(R.id.btnSidebarMenu)
            .setOnClickListener {
                (activity?.findViewById<View>(R.id.drawer_layout) as DrawerLayout).openDrawer(Gravity.RIGHT)
            }
        binding.root.findViewById<View>(R.id.appHeader).findViewById<ImageView>(R.id.btnUser).setOnClickListener {
            UserSelectActivity.open(activity as MainActivity)
        }
        binding.root.findViewById<View>(R.id.appHeader).findViewById<LinearLayout>(R.id.btnTracker)
            .setOnClickListener {
                TrackerSelectActivity.open(activity as MainActivity, true)
            }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering reportFragmentViewModel as an observer lets it receive this fragment's
        // lifecycle events.
        lifecycle.addObserver(reportFragmentViewModel)
        // The ViewModel is scoped to the activity, so any fragment of the same activity that asks
        // for MainViewModel gets this same instance and data.
        viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)

        binding.fragmentModel = reportFragmentViewModel
        binding.handler = this
        // Without a lifecycle owner, binding expressions that read LiveData from fragmentModel
        // would not update.
        binding.lifecycleOwner = this

        viewModel.generalReportData.observe(viewLifecycleOwner, Observer {
            // A null value, which a failed response posts, becomes an empty list, so the table is
            // cleared instead of keeping old rows.
            setData(it ?: emptyList())
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            requireActivity().let { activity ->
                (activity as MainActivity).loadingDialog.apply {
                    if (it) {
                        show()
                    } else {
                        // On false, the dialog is dismissed only if it is showing, so repeated
                        // false values do nothing.
                        if (isShowing) dismiss()
                    }
                }
            }
        })
    }

    override fun onSearchClick() {
        // If any of these four values is null, the search does nothing and the loading dialog is
        // not shown.
        if (viewModel.currentUser != null
            && viewModel.trackUser.value != null
            && reportFragmentViewModel.fromDate.value != null
            && reportFragmentViewModel.toDate.value != null) {
            // The work runs in viewModelScope on the IO dispatcher. Because it is off the main
            // thread, every LiveData update uses postValue.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.isLoading.postValue(true)
                // The chosen range is saved on the shared ViewModel before the request is made.
                viewModel.fromReportDate = reportFragmentViewModel.fromDate.value!!
                viewModel.toReportDate = reportFragmentViewModel.toDate.value!!
                val response = viewModel.repository.getGeneralReport(
                    viewModel.currentUser!!,
                    viewModel.trackUser.value!!,
                    reportFragmentViewModel.currentReportTracker.value,
                    reportFragmentViewModel.fromDate.value!!,
                    reportFragmentViewModel.toDate.value!!
                )
                // When background tasks are stopped, the result is dropped, but the loading flag
                // is still reset below.
                if (!isStopAllBackgroundTask) {
                    if (response.success) {
                        viewModel.generalReportData.postValue(response.data)
                    } else {
                        viewModel.generalReportData.postValue(null)
                    }
                }
                viewModel.isLoading.postValue(false)
            }
        }
    }

    private fun setData(data: List<ReportGeneralResponse>) {
        try {
            // A new adapter is built on every call. Its row header column is titled with the
            // license plate label.
            val tableAdapter = DataTableAdapter(
                requireActivity(),
                object : RowClickListener {
                    override fun onRowClicked(rowPos: Int) {
                        // Rows are the entries with a tracker, so the position is taken in that list.
                        // The size check keeps it from reading past the list when the list is null or
                        // shorter than that position.
                        val shown = viewModel.generalReportData.value?.filter { it.tracker != null }
                        if (shown != null && shown.size > rowPos) {
                            val item = shown[rowPos]
                            // The selected tracker and its change flag are set before the screen
                            // switch is posted, so the detail screen can read them.
                            viewModel.sharedPref.selectedTracker = item.tracker
                            viewModel.sharedPref.isSelectedTrackerChange = true
                            viewModel.currentScreen.postValue(DisplayScreen.GeneralDetailReport)
                        }
                    }
                },
                getString(R.string.report_license_plate)
            )

            // The header order must match the order of values in each row of cellList.
            val rowsHeader = arrayListOf(
                getString(R.string.report_distance),
                getString(R.string.report_nosignal_distance),
                getString(R.string.report_total_distance),
                getString(R.string.report_engine_time),
                getString(R.string.report_stop_times),
                getString(R.string.report_stop_time),
                getString(R.string.report_overspeed_times),
                getString(R.string.report_nosignal_time)
            )
            val rowHeader = arrayListOf<String>()
            val cellList = arrayListOf<List<String>>()
            data.forEach {
                val tracker = it.tracker
                // Entries without a tracker are not shown
                if (tracker != null) {
                    rowHeader.add(tracker.trackerLicensePlate)
                    cellList.add(
                        arrayListOf(
                            CommonUtil.formatNumberNoFraction(it.totalDistance),
                            CommonUtil.formatNumberNoFraction(it.totalLostSignalDistance),
                            CommonUtil.formatNumberNoFraction(it.totalDistance + it.totalLostSignalDistance),
                            DateTimeUtil.buidDateTimeString(it.totalEngineTime),
                            CommonUtil.formatNumberNoFraction(it.totalStopTimes),
                            DateTimeUtil.buidDateTimeString(it.totalStopTime),
                            CommonUtil.formatNumberNoFraction(it.totalOverspeedTimes),
                            DateTimeUtil.buidDateTimeString(it.totalLostSignalTime)
                        ).toMutableList()
                    )
                }
            }
            // No rows: hide the column headers as well
            if (rowHeader.isEmpty()) rowsHeader.clear()

            // The adapter and listener are attached before setAllItems fills the table with
            // headers, row headers and cells.
            binding.dataTable.apply {
                setAdapter(tableAdapter)
                setTableViewListener(
                    TableViewListener(this)
                )
            }
            tableAdapter.setAllItems(
                rowsHeader, rowHeader, cellList
            )
        } catch (e: Exception) {
            // Any failure while building the table is only logged, and the table is left as it
            // was.
            LogUtil.e("GeneralReportFragment > setData: ${e.localizedMessage}")
        }
    }
}
