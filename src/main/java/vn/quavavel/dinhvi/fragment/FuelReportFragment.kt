/*
 * Shows a per-day fuel report table for a user's vehicles, and opens the fuel detail report when a
 * charge or withdraw cell is tapped. onCreateView inflates the bound layout and wires the header
 * buttons. onActivityCreated binds the activity-scoped MainViewModel and the report view model,
 * then observes report data and loading state. onSearchClick fetches the report on an IO coroutine
 * and posts it to reportData, whose observer calls setData. setData rebuilds dat and trackerMap,
 * which the cell click listener reads later, so both must stay aligned with the rows given to the
 * table adapter.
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

import java.text.SimpleDateFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.asset.tableview.CellClickListener
import vn.quavavel.dinhvi.asset.tableview.FuelReportDataTableAdapter
import vn.quavavel.dinhvi.asset.tableview.TableViewListener
import vn.quavavel.dinhvi.databinding.FragmentFuelReportBinding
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

class FuelReportFragment : BaseReportFragment() {

    private lateinit var binding: FragmentFuelReportBinding
    /**
     * Flattened report rows in the same order as table rows; the cell click listener looks rows up
     * by table row index, so this order must match the adapter's rows.
     */
    val dat: MutableList<TBL_Car_Work> = mutableListOf()
    /**
     * Tracker info keyed by tracker id; when several responses share an id, the first one kept
     * wins.
     */
    val trackerMap: HashMap<String, TBL_Tracker_Infor> = hashMapOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentFuelReportBinding>(inflater,
            R.layout.fragment_fuel_report, container, false)
        fragmentScreen = DisplayScreen.FuelReport
        binding.root.findViewById<View>(R.id.appHeader)!!.findViewById<ImageView>(R.id.btnSidebarMenu).setOnClickListener {
            activity?.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(Gravity.RIGHT)
        }
        binding.root.findViewById<View>(R.id.appHeader)!!.findViewById<ImageView>(R.id.btnUser).setOnClickListener {
            UserSelectActivity.open(activity as MainActivity)
        }
        binding.root.findViewById<View>(R.id.appHeader).findViewById<LinearLayout>(R.id.btnTracker).setOnClickListener {
            TrackerSelectActivity.open(activity as MainActivity, true)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycle.addObserver(reportFragmentViewModel)
        // Scoped to the activity, so fields such as fromReportDate, fuelReportType and
        // currentScreen are shared with the other screens.
        this.viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)
        binding.fragmentModel = reportFragmentViewModel
        binding.handler = this
        binding.lifecycleOwner = this
        // A null result is turned into an empty list, so a failed search clears the table instead
        // of leaving old rows.
        reportFragmentViewModel.reportData.observe(viewLifecycleOwner, Observer {
            setData(it ?: listOf())
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer { loadingStatus ->
            val loadingDialog = (requireActivity() as MainActivity).loadingDialog
            if (loadingStatus) {
                loadingDialog.show()
            } else if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        })
    }

    override fun onSearchClick() {
        // The search silently does nothing unless the user, the tracked user and both dates are
        // set; the report tracker may be null and is passed as is.
        if (viewModel.currentUser != null &&
            viewModel.trackUser.value != null &&
            reportFragmentViewModel.fromDate.value != null &&
            reportFragmentViewModel.toDate.value != null
        ) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // postValue is used because this runs on an IO thread, not the main thread.
                viewModel.isLoading.postValue(true)
                viewModel.fromReportDate = reportFragmentViewModel.fromDate.value!!
                viewModel.toReportDate = reportFragmentViewModel.toDate.value!!
                val result = viewModel.repository.getFuelReport(
                    viewModel.currentUser!!,
                    viewModel.trackUser.value!!,
                    reportFragmentViewModel.currentReportTracker.value,
                    reportFragmentViewModel.fromDate.value!!,
                    reportFragmentViewModel.toDate.value!!
                )
                // When background tasks are stopped, the fetched result is dropped, but the
                // loading flag below is still cleared.
                if (!isStopAllBackgroundTask) {
                    if (result.success) {
                        reportFragmentViewModel.reportData.postValue(result.data)
                    } else {
                        reportFragmentViewModel.reportData.postValue(null)
                    }
                }
                viewModel.isLoading.postValue(false)
            }
        }
    }

    private fun setData(data: List<ReportGeneralResponse?>) {
        // Both collections are cleared first so repeated searches do not pile up rows.
        dat.clear()
        trackerMap.clear()
        data.forEach { trackerData ->
            val trackerKey = trackerData?.tracker?.id
            // A response with a null tracker still adds its rows to dat, but they are removed by
            // the retainAll below unless another response supplies a tracker for that id.
            if (trackerKey != null && !trackerMap.containsKey(trackerKey)) {
                trackerMap[trackerKey] = trackerData!!.tracker!!
            }
            trackerData?.data?.let {
                dat.addAll(it)
            }
        }
        // Rows of trackers missing from the map are not shown, so they leave dat too.
        dat.retainAll { trackerMap[it.tracker_row_id] != null }

        // Any exception while building the table is only logged, and the table keeps whatever it
        // showed before.
        try {
            val adapter = FuelReportDataTableAdapter(requireActivity(),
                object: CellClickListener {
                    override fun onCellClicked(rowIndex: Int, colIndex: Int) {
                        LogUtil.e("FuelReportFragment > setData: Row ${rowIndex} Col ${colIndex}")
                        // With the header order below, columns 2 and 3 are fuel charge and fuel
                        // withdraw; the size check ignores row indices that are not in dat.
                        if ((colIndex == 2 || colIndex == 3) && dat.size > rowIndex) {
                            val dataWork = dat[rowIndex]
                            if (trackerMap.containsKey(dataWork.tracker_row_id) && trackerMap[dataWork.tracker_row_id] != null) {
                                viewModel.sharedPref.selectedTracker = trackerMap[dataWork.tracker_row_id]!!
                                viewModel.sharedPref.isSelectedTrackerChange = true
                                // 1 selects the withdraw detail and 0 the charge detail.
                                viewModel.fuelReportType = if (colIndex == 3) 1 else 0

                                val sdf = SimpleDateFormat("dd/MM/yyyy")
                                val selectDate = sdf.format(dataWork.work_date)
                                viewModel.fromReportDate = selectDate
                                // From and to are the same day, so the detail report covers only
                                // the tapped row's date.
                                viewModel.toReportDate = viewModel.fromReportDate
                                // Switching screens goes through the shared view model; postValue
                                // lets the observer handle it on the main thread.
                                viewModel.currentScreen.postValue(DisplayScreen.FuelDetailReport)
                            }
                        }
                    }
                }, getString(R.string.report_license_plate))
            // Eight headers, matching the eight cells built for each row below, in the same order.
            val headers = arrayListOf(*arrayOf(getString(R.string.report_date), getString(R.string.report_fuel_start_date), getString(R.string.report_fuel_charge), getString(R.string.report_fuel_withdraw), getString(R.string.report_fuel_consume), getString(R.string.report_total_distance), getString(R.string.report_engine_time), getString(R.string.report_fuel_end_date)))
            // Row headers, one license plate per row, so a plate repeats for every day of the same
            // tracker.
            val columns = arrayListOf<String>()
            val data = arrayListOf<MutableList<String>>()
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            dat.forEach { dataWork ->
                    if (trackerMap.containsKey(dataWork.tracker_row_id)) {
                        val carTracker = trackerMap[dataWork.tracker_row_id]
                        if (carTracker != null) {
                            columns.add(carTracker.trackerLicensePlate)
                            // Trackers flagged for key4 use key4_distance; otherwise normal and
                            // no-signal distance are summed, e.g. 12 and 3 give 15.
                            val distance = if (carTracker.isPathwayByKey4) {
                                dataWork.key4_distance
                            } else {
                                dataWork.distance + dataWork.nosignal_distance
                            }
                            data.add(
                                arrayOf(
                                    sdf.format(dataWork.work_date),
                                    CommonUtil.formatNumberNoFraction(dataWork.fuel_start_block),
                                    CommonUtil.formatNumberNoFraction(dataWork.fuel_charge),
                                    CommonUtil.formatNumberNoFraction(dataWork.fuel_withdraw),
                                    CommonUtil.formatNumberNoFraction(dataWork.fuel_consume),
                                    CommonUtil.formatNumberNoFraction(distance),
                                    DateTimeUtil.buidDateTimeString(dataWork.engine_time),
                                    CommonUtil.formatNumberNoFraction(dataWork.fuel_end_block)
                                )
                                    .toMutableList()
                            )
                        }
                    }
                }
            // With no rows, the headers are dropped too, so the table is empty.
            if (columns.size == 0) {
                headers.clear()
            }
            binding.dataTable.adapter = adapter
            // The adapter and listener are attached before setAllItems fills in headers, row
            // headers and cells.
            binding.dataTable.tableViewListener = TableViewListener(binding.dataTable)
            adapter.setAllItems(headers, columns, data)
        } catch (ex: Exception) {
            LogUtil.e("FuelReportFragment > setData: ${ex.localizedMessage}")
        }
    }

}
