/*
 * Shows a paged table of distance-report rows for the selected tracker between two chosen dates. A
 * search, or onResume when a reload is due, calls onSearchClick. It resets paging, copies the form
 * dates into the shared MainViewModel, and calls loadData. loadData fetches on an IO coroutine,
 * then on the UI thread either builds the table with setData when totalRecord is 0 or adds rows
 * with appendData. A scroll listener calls loadData again at the table's bottom until an empty
 * page arrives, and viewModel.isLoading shows the loading dialog around each fetch.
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
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.asset.tableview.DataTableAdapter
import vn.quavavel.dinhvi.asset.tableview.RowClickListener
import vn.quavavel.dinhvi.asset.tableview.TableViewListener
import vn.quavavel.dinhvi.databinding.FragmentDistanceDetailReportBinding
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.model.pojo.TBL_Distance_Report
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.TrackerSelectActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity
import vn.quavavel.dinhvi.util.CommonUtil
import vn.quavavel.dinhvi.util.DateTimeUtil
import vn.quavavel.dinhvi.util.LogUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel

class DistanceReportDetailFragment: BaseReportFragment() {
    private lateinit var binding: FragmentDistanceDetailReportBinding
    private var adapter: DataTableAdapter? = null
    /** The load-more listener on the table, replaced by each setData so only one loads a page. */
    private var loadMoreListener: RecyclerView.OnScrollListener? = null

    /**
     * Starts true so the first onResume loads the report; it then stays false until onResume sees
     * a different tracker selected.
     */
    private var isAutoLoadReport = true
    var currentTracker: TBL_Tracker_Infor? = null
    /**
     * Count of rows already in the table; 0 makes the next page replace the table, any other value
     * makes it append.
     */
    var totalRecord = 0
    /**
     * Set once a page comes back empty and cleared by onSearchClick, so scrolling to the bottom
     * stops calling loadData in between.
     */
    var isStopLoadMore = false

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_distance_detail_report, container, false)

        fragmentScreen = DisplayScreen.DistanceDetailReport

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
        lifecycle.addObserver(reportFragmentViewModel)
        // Scoped to the activity, so the dates, users and loading flag are shared with other
        // screens and outlive this fragment.
        viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)
        binding.fragmentModel = reportFragmentViewModel
        binding.handler = this
        binding.lifecycleOwner = this

        //Show or hide loading dialog
        viewModel.isLoading.observe(viewLifecycleOwner, Observer<Boolean> {
            // The dialog belongs to the host, so this cast requires the fragment to sit in
            // MainActivity.
            val loadingDialog = (requireActivity() as MainActivity).loadingDialog
            if (it) {
                loadingDialog.show()
            } else {
                if (loadingDialog.isShowing) loadingDialog.dismiss()
            }
        })

        // Saved dates are copied into the form once and then blanked; onSearchClick writes the
        // form values back before loadData reads them.
        if (!viewModel.fromReportDate.isNullOrEmpty()) {
            reportFragmentViewModel.fromDate.value = viewModel.fromReportDate
            viewModel.fromReportDate = ""
        }
        if (!viewModel.toReportDate.isNullOrEmpty()) {
            reportFragmentViewModel.toDate.value = viewModel.toReportDate
            viewModel.toReportDate = ""
        }
    }

    override fun onResume() {
        super.onResume()
        //Auto load report if user has changed tracker
        if (currentTracker != null) {
            // With no tracker selected the id becomes "", which never equals a real id, so a
            // reload is forced.
            val selectedId = reportFragmentViewModel.currentReportTracker.value?.id ?: ""
            if (currentTracker!!.id != selectedId) isAutoLoadReport = true
        }

        //Auto reload report
        if (isAutoLoadReport) {
            onSearchClick()
            isAutoLoadReport = false
        }
    }

    /**
     * Resets paging before loading, so a new search always rebuilds the table from its first page.
     */
    override fun onSearchClick() {
        totalRecord = 0
        isStopLoadMore = false
        currentTracker = reportFragmentViewModel.currentReportTracker.value

        //Save selected date
        viewModel.fromReportDate = reportFragmentViewModel.fromDate.value ?: ""
        viewModel.toReportDate = reportFragmentViewModel.toDate.value ?: ""

        //Load data
        loadData()
    }

    private fun loadData() {
        // Without a user, track user and tracker the fetch is skipped and the table is left as it
        // was.
        if (viewModel.currentUser == null || viewModel.trackUser.value == null || currentTracker == null) return

        if (viewModel.fromReportDate.isNullOrEmpty() || viewModel.toReportDate.isNullOrEmpty()) return
        // The coroutine runs in the shared view model's scope rather than the fragment's, so it
        // may finish after this view is gone.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.isLoading.postValue(true)

            val result = viewModel.repository.getDistanceDetailReport(viewModel.currentUser!!, viewModel.trackUser.value!!, currentTracker, viewModel.fromReportDate, viewModel.toReportDate, totalRecord)
            // When background tasks are stopped the result is dropped, but the loading flag below
            // is still cleared.
            if (!isStopAllBackgroundTask) {
                requireActivity().runOnUiThread {
                    // A failed request is handled as an empty page, which also ends paging for
                    // this search.
                    val data: List<TBL_Distance_Report> = if (result.success) result.data ?: listOf() else listOf()
                    if (totalRecord == 0)
                        setData(data)
                    else
                        appendData(data)
                    // Also true for an empty first page, so a search with no results never loads
                    // more.
                    if (data.isEmpty()) isStopLoadMore = true
                }
            }

            viewModel.isLoading.postValue(false)
        }
    }

    /**
     * Builds a fresh adapter, header and rows, replacing everything shown before; loadData calls
     * it only for the first page.
     */
    fun setData(data: List<TBL_Distance_Report>) {
        if (currentTracker == null) return
        try {
            adapter = DataTableAdapter(requireActivity(), object: RowClickListener {
                override fun onRowClicked(index: Int) {
                }
            }, getString(R.string.report_license_plate))

            val section = ArrayList<String>()
            //Set header data
            val columns = arrayListOf<String>()
            columns.add(getString(R.string.report_begin_time))
            columns.add(getString(R.string.report_begin_address))
            columns.add(getString(R.string.report_end_time))
            columns.add(getString(R.string.report_end_address))
            columns.add(getString(R.string.report_distance))
            columns.add(getString(R.string.report_time))
            columns.add(getString(R.string.report_max_speed))
            val rows = arrayListOf<List<String>>()
            //Set row data
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            for (item in data) {
                // Every row gets the tracker's plate as its section label, one entry per row.
                section.add(currentTracker!!.trackerLicensePlate)
                val row = mutableListOf<String>()

                //Shift times by 7 hours (UTC+7)
                val timeZoneOffset = 25200000L
                row.add(sdf.format(Date(item.start_time.time + timeZoneOffset)))
                // A null address becomes an empty cell so each row keeps seven cells matching the
                // seven headers.
                row.add(if (item.start_address == null) "" else item.start_address)
                row.add(sdf.format(Date(item.end_time.time + timeZoneOffset)))
                row.add(if (item.end_address == null) "" else item.end_address)

                row.add(CommonUtil.formatNumber(item.total_distance))
                row.add(DateTimeUtil.buidDateTimeString(item.total_time))
                row.add(CommonUtil.formatNumberNoFraction(item.max_speed))

                rows.add(row)
            }
            //Check empty state
            if (section.count() == 0) columns.clear()
            binding.dataTable.setAdapter(adapter)
            binding.dataTable.setTableViewListener(TableViewListener(binding.dataTable))
            // The previous search's listener is removed first; otherwise each search would add one
            // more listener and one scroll would start several loads.
            loadMoreListener?.let { binding.dataTable.cellRecyclerView.removeOnScrollListener(it) }
            loadMoreListener = object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false only at the bottom, and requiring the idle
                    // state makes it fire once when scrolling stops there.
                    if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        LogUtil.d("DistanceReportDetailFragment > onScrollStateChanged")
                        //Load more data
                        if (!isStopLoadMore) loadData()
                    }
                }
            }
            binding.dataTable.cellRecyclerView.addOnScrollListener(loadMoreListener!!)
            adapter?.setAllItems(columns, section, rows)

            // Sets the paging position, for example a first page of 20 rows makes the next
            // loadData pass 20.
            totalRecord = data.count()
        } catch (e: Exception) {
            // Errors are only logged, so the table may keep its previous contents.
            LogUtil.e("DistanceReportDetailFragment > setData: ${e.localizedMessage}")
        }
    }

    /**
     * Must format rows exactly as setData does, since the new rows go into the same seven-column
     * table.
     */
    fun appendData(data: List<TBL_Distance_Report>) {
        if (currentTracker == null) return
        try {
            //Set row data
            val section = ArrayList<String>()
            val rows = arrayListOf<List<String>>()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            for (item in data) {
                section.add(currentTracker!!.trackerLicensePlate)
                val row = mutableListOf<String>()

                //Shift times by 7 hours (UTC+7)
                val timeZoneOffset = 25200000L
                row.add(sdf.format(Date(item.start_time.time + timeZoneOffset)))
                row.add(if (item.start_address == null) "" else item.start_address)
                row.add(sdf.format(Date(item.end_time.time + timeZoneOffset)))
                row.add(if (item.end_address == null) "" else item.end_address)

                row.add(CommonUtil.formatNumber(item.total_distance))
                row.add(DateTimeUtil.buidDateTimeString(item.total_time))
                row.add(CommonUtil.formatNumberNoFraction(item.max_speed))

                rows.add(row)
            }
            // New rows are inserted starting at index totalRecord, right after the existing ones:
            // with 20 rows shown and 15 arriving they fill indexes 20 to 34.
            adapter?.addRowRange(totalRecord, section, rows)
            adapter?.notifyDataSetChanged()

            // Continuing that example, totalRecord becomes 35 for the next request.
            totalRecord += data.count()
        } catch (e: Exception) {
            LogUtil.e("DistanceReportDetailFragment > appendData: ${e.localizedMessage}")
        }
    }
}
