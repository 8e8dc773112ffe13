/*
 * Shows a paged table of fuel records for the selected tracker and date range. onSearchClick
 * resets the paging state and copies the chosen dates into the shared MainViewModel. loadData then
 * fetches a page on the IO dispatcher, using totalRecord as the offset, and hands the result back
 * on the UI thread. A first page rebuilds the table through setData, while later pages go through
 * appendData. A scroll listener calls loadData again at the bottom of the table until an empty or
 * failed page sets isStopLoadMore, and onResume reruns the search on first display or when the
 * selected tracker has changed.
 */
package vn.quavavel.dinhvi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.asset.tableview.DataTableAdapter
import vn.quavavel.dinhvi.asset.tableview.RowClickListener
import vn.quavavel.dinhvi.asset.tableview.TableViewListener
import vn.quavavel.dinhvi.databinding.FragmentFuelDetailReportBinding
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.model.pojo.TBL_Fuel_Report
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.TrackerSelectActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity
import vn.quavavel.dinhvi.util.CommonUtil
import vn.quavavel.dinhvi.util.LogUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel

class FuelReportDetailFragment : BaseReportFragment() {
    private lateinit var binding: FragmentFuelDetailReportBinding
    private var adapter: DataTableAdapter? = null
    /** The load-more listener on the table, replaced by each setData so only one loads a page. */
    private var loadMoreListener: RecyclerView.OnScrollListener? = null
    /**
     * The tracker the last search ran for. loadData, setData and appendData all read it, and
     * onResume compares it with the view model's current selection to decide whether to reload.
     */
    var currentTracker: TBL_Tracker_Infor? = null
    /**
     * Count of rows already shown. It is sent to the repository as the paging offset, and a value
     * of 0 makes the next response replace the table rather than extend it.
     */
    var totalRecord = 0
    /**
     * Set once a page comes back empty or unsuccessful, so the scroll listener stops requesting
     * more. Each new search clears it.
     */
    var isStopLoadMore = false
    /**
     * Starts true so the first onResume runs a search, and is turned off right after that search.
     */
    private var isAutoLoadReport = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fuel_detail_report,
            container,
            false
        )
        fragmentScreen = DisplayScreen.FuelDetailReport

        val headerView = binding.root.findViewById<View>(R.id.appHeader)
        headerView.findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            requireActivity().onBackPressed()
        }

        headerView.findViewById<ImageView>(R.id.btnUser).setOnClickListener {
            UserSelectActivity.open((activity as MainActivity?)!!)
        }
        headerView.findViewById<LinearLayout>(R.id.btnTracker).setOnClickListener {
            TrackerSelectActivity.open((activity as MainActivity?)!!, false)
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycle.addObserver(reportFragmentViewModel)
        // Scoped to the activity, so this view model and the report dates saved in it are shared
        // with the activity's other screens.
        viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)
        binding.fragmentModel = reportFragmentViewModel
        binding.handler = this
        binding.lifecycleOwner = this
        // Shows or hides the activity's loading dialog as loadData posts true and then false.
        viewModel.isLoading.observe(viewLifecycleOwner, { isShow ->
            val loadingDialog = (requireActivity() as MainActivity).loadingDialog
            if (isShow) {
                loadingDialog.show()
            } else if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        })

        // Dates left in the shared view model by an earlier search are carried into this screen's
        // date fields once, then blanked so they are not applied again.
        if (viewModel.fromReportDate?.isNotEmpty() == true) {
            reportFragmentViewModel.fromDate.value = viewModel.fromReportDate
            viewModel.fromReportDate = ""
        }

        if (viewModel.toReportDate?.isNotEmpty() == true) {
            reportFragmentViewModel.toDate.value = viewModel.toReportDate
            viewModel.toReportDate = ""
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when a search has already run and its tracker differs from the current
        // selection. A null selection compares as an empty id. The very first load relies on
        // isAutoLoadReport starting true instead.
        if (currentTracker != null
            && currentTracker?.id != (reportFragmentViewModel.currentReportTracker.value?.id
                ?: "")
        ) {
            isAutoLoadReport = true
        }

        if (isAutoLoadReport) {
            onSearchClick()
            isAutoLoadReport = false
        }
    }

    override fun onSearchClick() {
        // Resetting to 0 routes the coming response to setData, which rebuilds the table instead
        // of appending to it.
        totalRecord = 0
        isStopLoadMore = false
        currentTracker =
            reportFragmentViewModel.currentReportTracker.value
        // loadData reads the dates back from the shared view model, so they must be stored there
        // before the call.
        viewModel.fromReportDate = reportFragmentViewModel.fromDate.value ?: ""
        viewModel.toReportDate = reportFragmentViewModel.toDate.value ?: ""
        loadData()
    }

    private fun loadData() {
        // Does nothing, without feedback, if the user, the tracker user, the tracker or either
        // date is missing.
        if (viewModel.currentUser == null || viewModel.trackUser.value == null || (currentTracker == null)) return
        if (viewModel.fromReportDate.isNullOrEmpty() || viewModel.toReportDate.isNullOrEmpty()) return
        //call api get report fuel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.isLoading.postValue(true)
            // totalRecord is read when the coroutine runs, and it serves as the offset of the
            // requested page.
            val response = viewModel.repository.getFuelDetailReport(
                viewModel.currentUser!!,
                viewModel.trackUser.value!!,
                currentTracker,
                viewModel.fromReportDate,
                viewModel.toReportDate,
                viewModel.fuelReportType,
                totalRecord
            )
            // When background work has been stopped, the response is dropped, but the loading flag
            // is still cleared below.
            if (!isStopAllBackgroundTask) {
                requireActivity().runOnUiThread {
                    // A failed response is treated like an empty page. For example, if the first
                    // page fails, setData gets an empty list, the table goes blank and paging
                    // stops.
                    val data = if (response.success) response.data else null
                    if (totalRecord == 0) {
                        setData(data ?: emptyList())
                    } else {
                        appendData(data ?: emptyList())
                    }

                    if (data.isNullOrEmpty()) {
                        isStopLoadMore = true
                    }
                }
            }

            viewModel.isLoading.postValue(false)
        }
    }

    /**
     * set data for table
     */
    fun setData(dataList: List<TBL_Fuel_Report>) {
        if (currentTracker == null) return
        try {
            // A new adapter is built on each call, so rows from earlier searches are discarded.
            adapter = DataTableAdapter(
                requireActivity(),
                object : RowClickListener {
                    override fun onRowClicked(rowIndex: Int) {
                    }
                },
                getString(R.string.report_license_plate)
            )
            // Every record adds the tracker's license plate here, so this list has exactly one
            // entry per row.
            val guidList: ArrayList<String> = arrayListOf()
            val header = arrayListOf(
                getString(R.string.report_begin_time),
                getString(R.string.report_end_time),
                getString(R.string.report_address),
                getString(R.string.report_fuel)
            )
            val rows: ArrayList<List<String?>> = arrayListOf()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Adds a fixed 7 hours (7 × 3,600,000 = 25,200,000 ms) to each timestamp before
            // formatting. Without it, times would be formatted in the device's default zone as is.
            val timeOffset: Long = (7 * 60 * 60 * 1000)
            for (i in dataList) {
                guidList.add(currentTracker!!.trackerLicensePlate)
                val dataRowInfo: ArrayList<String?> = arrayListOf(
                    dateFormat.format(Date(i.start_time.time + timeOffset)),
                    dateFormat.format(Date(i.end_time.time + timeOffset)),
                    i.address ?: "",
                    CommonUtil.formatNumber(i.fuel)
                )
                rows.add(dataRowInfo)
            }

            // With no records, the column titles are cleared too, so an empty result shows a bare
            // table.
            if (guidList.isEmpty()) header.clear()

            binding.dataTable.adapter = adapter
            binding.dataTable.tableViewListener =
                TableViewListener(binding.dataTable)
            // The previous listener is removed before a new one is added. Otherwise repeated
            // searches would stack listeners that each call loadData on the same scroll.
            loadMoreListener?.let { binding.dataTable.cellRecyclerView.removeOnScrollListener(it) }
            loadMoreListener = object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // canScrollVertically(1) is false once the bottom is reached. Checking only in
                    // the idle state fires once per stop rather than on every scroll frame.
                    if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        LogUtil.d(
                            "FuelReportDetailFragment > onScrollStateChanged"
                        )
                        if (!isStopLoadMore) {
                            loadData()
                        }
                    }
                }
            }
            binding.dataTable.cellRecyclerView.addOnScrollListener(loadMoreListener!!)
            adapter?.setAllItems(header, guidList, rows)
            // For example, a first page of 20 records sets this to 20, so the next loadData asks
            // for rows starting at offset 20.
            totalRecord = dataList.size
        } catch (e: Exception) {
            // Any exception while building the table is only logged. totalRecord keeps its
            // previous value.
            LogUtil.e("FuelReportDetailFragment > setData: ${e.localizedMessage}")
        }
    }

    /**
     * append data load more for table
     */
    fun appendData(dataList: List<TBL_Fuel_Report>) {
        if (currentTracker == null) return
        try {
            val guidList: ArrayList<String> = arrayListOf()
            val rows: ArrayList<List<String?>> = arrayListOf()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val timeOffset: Long = (7 * 60 * 60 * 1000)
            for (i in dataList) {
                guidList.add(currentTracker!!.trackerLicensePlate)
                val dataRowInfo: ArrayList<String?> = arrayListOf(
                    dateFormat.format(Date(i.start_time.time + timeOffset)),
                    dateFormat.format(Date(i.end_time.time + timeOffset)),
                    i.address ?: "",
                    CommonUtil.formatNumber(i.fuel)
                )
                rows.add(dataRowInfo)
            }

            // The new rows are inserted starting at totalRecord, which is the current end of the
            // table.
            adapter?.addRowRange(totalRecord, guidList, rows)
            adapter?.notifyDataSetChanged()
            // For example, 20 rows shown plus a page of 15 gives 35, the offset for the next
            // request. An empty page adds 0 and stops further loading.
            totalRecord += dataList.size
        } catch (e: Exception) {
            LogUtil.e("FuelReportDetailFragment > appendData: ${e.localizedMessage}")
        }
    }
}
