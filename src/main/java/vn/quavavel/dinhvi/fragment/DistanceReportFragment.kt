/*
 * Shows a per-tracker distance report as a table with driven distance, distance without signal and
 * their sum, and lets a row open the detail report. Header buttons open the side drawer, the user
 * picker and the tracker picker. onSearchClick fetches the report on an IO coroutine and posts it
 * into reportFragmentViewModel.reportData. An observer registered in onActivityCreated passes each
 * new list to setData, which rebuilds the table. The shared isLoading LiveData shows and hides the
 * activity's loading dialog around each request.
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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.asset.tableview.DataTableAdapter
import vn.quavavel.dinhvi.asset.tableview.RowClickListener
import vn.quavavel.dinhvi.asset.tableview.TableViewListener
import vn.quavavel.dinhvi.databinding.FragmentDistanceReportBinding
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.model.pojo.ReportGeneralResponse
import vn.quavavel.dinhvi.model.pojo.TBL_User
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.TrackerSelectActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity
import vn.quavavel.dinhvi.util.CommonUtil
import vn.quavavel.dinhvi.util.LogUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel

class DistanceReportFragment : BaseReportFragment() {
    /**
     * Assigned in onCreateView, so onActivityCreated and setData must only run after it.
     */
    private lateinit var binding: FragmentDistanceReportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_distance_report, container, false)

        fragmentScreen = DisplayScreen.DistanceReport

        // Opens the activity's drawer from the right edge.
        binding.root.findViewById<View>(R.id.appHeader).findViewById<ImageView>(R.id.btnSidebarMenu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (activity?.findViewById<View>(R.id.drawer_layout) as DrawerLayout).openDrawer(Gravity.RIGHT)
            }
        })
        binding.root.findViewById<View>(R.id.appHeader).findViewById<ImageView>(R.id.btnUser).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                UserSelectActivity.open(activity as MainActivity)
            }
        })
        binding.root.findViewById<View>(R.id.appHeader).findViewById<LinearLayout>(R.id.btnTracker).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                TrackerSelectActivity.open(activity as MainActivity,true)
            }
        })
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Add model as observer of Lifecycle
        lifecycle.addObserver(reportFragmentViewModel)
        // Retrieve the model
        viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)
        binding.fragmentModel = reportFragmentViewModel
        binding.handler = this
        // Needed so the layout's binding expressions observe LiveData in fragmentModel.
        binding.lifecycleOwner = this


        // Observe data
        reportFragmentViewModel.reportData.observe(viewLifecycleOwner, object : Observer<List<ReportGeneralResponse>?> {
                override fun onChanged(it: List<ReportGeneralResponse>?) {
                    setData(it ?: emptyList())
                }
            })

        viewModel.isLoading.observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(it: Boolean) {
                    val dialog = (requireActivity() as MainActivity).loadingDialog
                    if (it) {
                        dialog.show()
                    } else if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            })
    }

    //region HANDLER
    override fun onSearchClick() {
        // If any of the four inputs is missing, the search silently does nothing and no loading
        // state is posted.
        if (viewModel.currentUser != null
            && viewModel.trackUser.value != null
            && reportFragmentViewModel.fromDate.value != null
            && reportFragmentViewModel.toDate.value != null
        ) {
            // The coroutine runs in the activity-scoped view model, not this fragment, so the
            // request can finish after the view is gone. That is why the results are guarded by
            // isStopAllBackgroundTask and sent with postValue from the IO thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.isLoading.postValue(true)
                // The searched range is kept in the shared view model so it outlives this
                // fragment.
                viewModel.fromReportDate = reportFragmentViewModel.fromDate.value!!
                viewModel.toReportDate = reportFragmentViewModel.toDate.value!!
                val response = (viewModel.repository).getDistanceReport(
                    viewModel.currentUser!!,
                    viewModel.trackUser.value as TBL_User,
                    reportFragmentViewModel.currentReportTracker.value,
                    reportFragmentViewModel.fromDate.value!!,
                    reportFragmentViewModel.toDate.value!!
                )

                // When background tasks are stopped, the response is dropped, but isLoading is
                // still reset below.
                if (!isStopAllBackgroundTask) {
                    if (response.success) {
                        (reportFragmentViewModel.reportData as MutableLiveData<List<ReportGeneralResponse>>).postValue(
                            response.data
                        )
                    } else {
                        reportFragmentViewModel.reportData.postValue(null)
                    }
                }
                viewModel.isLoading.postValue(false)
            }
        }
    }
    //endregion

    private fun setData(data: List<ReportGeneralResponse>) {
        try {
            val tableAdapter =
                DataTableAdapter(requireActivity(), object : RowClickListener {
                    override fun onRowClicked(row: Int) {
                        // Rows are the entries with a tracker, so the row index is checked against
                        // those entries of the current reportData, and a stale or shorter list
                        // cannot throw.
                        val shown = reportFragmentViewModel.reportData.value?.filter { it.tracker != null }
                        if (shown != null && shown.size > row) {
                            val item = shown[row]
                            // Stores the clicked tracker and flags the change before switching
                            // screens, so the detail report can read which tracker was chosen.
                            viewModel.sharedPref.selectedTracker = item.tracker
                            viewModel.sharedPref.isSelectedTrackerChange = true
                            viewModel.currentScreen.postValue(DisplayScreen.DistanceDetailReport)
                        }
                    }
                }, getString(R.string.report_license_plate))

            val listPlates: MutableList<String> = mutableListOf()
            // Header order must match the order of values added to each row in tempData below.
            val listColumns: ArrayList<String> =
                arrayListOf(
                    getString(R.string.report_distance),
                    getString(R.string.report_nosignal_distance),
                    getString(R.string.report_total_distance)
                )
            val listData: MutableList<MutableList<String?>> = mutableListOf()

            // Entries without a tracker are skipped. This is why onRowClicked filters the same
            // way, so a row index maps to the same entry.
            for (item in data) {
                if (item.tracker != null) {
                    listPlates.add(item.tracker!!.trackerLicensePlate)
                    // Handle data
                    val tempData: MutableList<String?> = mutableListOf()
                    tempData.add(CommonUtil.formatNumberNoFraction(item.totalDistance))
                    tempData.add(CommonUtil.formatNumberNoFraction(item.totalLostSignalDistance))
                    // The third column is the sum of the first two. For example, 120 driven plus
                    // 15 without signal shows 135.
                    tempData.add(CommonUtil.formatNumberNoFraction(item.totalDistance + item.totalLostSignalDistance))
                    listData.add(tempData)
                }
            }
            // With no rows, the headers are also removed, so an empty result shows an empty table.
            if (listPlates.size == 0) {
                listColumns.clear()
            }

            // A new adapter and listener are set on every data change, replacing the previous
            // ones.
            binding.dataTable.adapter = tableAdapter

            //Add listener
            binding.dataTable.tableViewListener = TableViewListener(binding.dataTable)

            // Set the data
            tableAdapter.setAllItems(
                listColumns as List<String>?,
                listPlates as List<String>?,
                listData
            )
        } catch (e: Exception) {
            // Any failure while building the table is only logged, and the table keeps whatever it
            // showed before.
            LogUtil.e("DistanceReportFragment > setData: " + e.localizedMessage)
        }
    }
}
