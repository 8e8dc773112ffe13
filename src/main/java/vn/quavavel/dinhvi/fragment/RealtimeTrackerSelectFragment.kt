/*
 * Lists the tracked user's trackers with their latest GPS positions, filters them by license
 * plate, and hands the picked tracker back through the activity-scoped view model. Data reaches
 * userTrackerRealtimeData either from the view model's cached realtime data in onResume or from
 * the repository in onRefreshClick. The mediator then recomputes filteredTrackers whenever that
 * list or the query changes. The view model is assigned in onActivityCreated, which runs before
 * onResume, so onResume and refresh can use it.
 */
package vn.quavavel.dinhvi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.adapter.RealtimeTrackerSelectAdapter
import vn.quavavel.dinhvi.databinding.FragmentRealtimeTrackerSelectBinding
import vn.quavavel.dinhvi.model.RealtimeDataModel
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity
import vn.quavavel.dinhvi.util.ToastUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel

class RealtimeTrackerSelectFragment : BaseFragment(), RealtimeTrackerSelectAdapter.RealtimeTrackerSelectedListener {

    private lateinit var binding: FragmentRealtimeTrackerSelectBinding

    //region VIEWMODEL
    val query = MutableLiveData<String>()
    internal val userTrackerRealtimeData = MutableLiveData<MutableList<RealtimeDataModel>>(mutableListOf())
    /**
     * Both sources apply one rule: a blank query passes the list through unchanged, otherwise only
     * entries whose plate contains the query, ignoring case, are kept. For example, query "51a"
     * keeps plate "51A-123.45".
     */
    val filteredTrackers = MediatorLiveData<MutableList<RealtimeDataModel>>().apply {
        addSource(query) { constraint ->
            when {
                constraint.isNullOrBlank() -> this.setValue(userTrackerRealtimeData.value)
                constraint.isNotEmpty() -> this.setValue(userTrackerRealtimeData.value?.filter {
                    it.tracker.trackerLicensePlate.contains(constraint, ignoreCase = true)
                }?.toMutableList())
            }
        }
        // Reacting to list changes means a refresh reapplies the current query instead of briefly
        // showing every tracker.
        addSource(userTrackerRealtimeData) { value ->
            when {
                query.value.isNullOrBlank() -> this.setValue(value)
                query.value.isNullOrBlank().not() -> this.setValue(value.filter {
                    it.tracker.trackerLicensePlate.contains(query.value!!, ignoreCase = true)
                }.toMutableList())
            }
        }
    }
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_realtime_tracker_select, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoping to the activity shares trackUser, the tracker lists and currentMornitorTracker
        // with the activity and other screens; activity!! throws if the fragment is detached.
        viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)
        binding.model = viewModel
        binding.handler = this
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        //region EVENTS
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.cvBtnRefresh.btnRefresh.setOnClickListener {
            onRefreshClick()
        }

        binding.btnUser.setOnClickListener {
            UserSelectActivity.open(this.activity as MainActivity)
        }
        //endregion

        viewModel.isLoading.observe(viewLifecycleOwner, Observer { loading ->
            binding.cvBtnRefresh.btnRefresh.visibility = if (loading == true) View.GONE else View.VISIBLE
        })
    }

    override fun onResume() {
        super.onResume()

        val currentUser = viewModel.trackUser.value
        val prefUser = viewModel.sharedPref.trackUser

        when {
            (currentUser == null && prefUser == null) || (currentUser?.id == prefUser?.id) -> {
                viewModel.userRealtimeData?.let {
                    userTrackerRealtimeData.postValue(it)
                }
            }
            else -> {
                viewModel.trackUser.value = prefUser
                onRefreshClick()
            }
        }
    }

    private fun onRefreshClick() {
        // If the adopted saved user is null, trackUser is cleared here and nothing loads.
        if (viewModel.currentUser != null && viewModel.trackUser.value != null) {
            viewModel.isLoading.postValue(true)
            // The request runs on the IO dispatcher, which is why every LiveData write below uses
            // postValue.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val res = viewModel.repository.getTrackerAndDataOfUserForOwner(
                    viewModel.trackUser.value!!,
                    viewModel.currentUser!!
                )
                // While isStopAllBackgroundTask is set, results are neither stored nor reported
                // with a toast.
                if (res.success && this@RealtimeTrackerSelectFragment.isStopAllBackgroundTask.not() && res.data != null) {
                    with(viewModel) {
                        userTrackers = res.data?.trackers
                        // monitorTrackers starts as a separate copy of the full userTrackers list.
                        monitorTrackers = userTrackers?.toMutableList()

                        sharedPref.userTrackers = res.data?.trackers
                        sharedPref.initialGPS = res.data?.gps

                        // Load ALL monitor trackers
                        monitorTrackers?.let {
                            // An empty tracker list posts an empty list, so the previous user's
                            // trackers go.
                            if (it.size > 0) {
                                val realtimes = mutableListOf<RealtimeDataModel>()
                                it.forEach { tracker ->
                                    val realtimeData = RealtimeDataModel(tracker)

                                    // Each tracker takes the GPS entry with the same id. If
                                    // several match, the last one wins; if none match, the
                                    // position keeps its constructed value.
                                    res.data?.gps?.forEach { data ->
                                        if (data.id == tracker.id) {
                                            realtimeData.position = data
                                        }
                                    }
                                    realtimes.add(realtimeData)
                                }

                                userTrackerRealtimeData.postValue(realtimes)
                            } else {
                                userTrackerRealtimeData.postValue(mutableListOf())
                            }
                        }
                    }
                } else {
                    if (this@RealtimeTrackerSelectFragment.isStopAllBackgroundTask.not()) {
                        // Toasts must be shown on the UI thread, while this code runs on an IO
                        // thread.
                        requireActivity().runOnUiThread {
                            when {
                                !res.message.isNullOrBlank() -> ToastUtil.show(res.message)
                                else -> ToastUtil.show(getString(R.string.msg_APIErrorCodeClientException))
                            }
                        }
                    }
                }
                // Loading is cleared on every path, so the isLoading observer shows the refresh
                // button again.
                viewModel.isLoading.postValue(false)
            }
        }
    }

    override fun onTrackerSelected(item: RealtimeDataModel) {
        // The choice goes into the shared view model before popping back, so the previous screen
        // reads it there.
        viewModel.currentMornitorTracker = item.tracker

        requireActivity().onBackPressed()
    }
}
