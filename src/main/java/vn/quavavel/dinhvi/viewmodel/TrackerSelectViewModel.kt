/*
 * Holds the tracker list for a tracked user and filters it by license plate text and an image or
 * video feature flag. On resume it compares the live tracked user with the one in shared
 * preferences. If they match, it rebuilds the list from cached trackers whose ids are in the
 * user's ownTrackers; if not, it adopts the stored user and reloads from the repository.
 * filteredTrackers is recomputed only when query or trackers emits, reading featureFilter at that
 * moment. Selecting a tracker stores it in preferences and signals the view.
 */
package vn.quavavel.dinhvi.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.adapter.TrackerSelectAdapter
import vn.quavavel.dinhvi.data.SharedPrefService
import vn.quavavel.dinhvi.data.repository.IRepository
import vn.quavavel.dinhvi.model.TrackerFeature
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor
import vn.quavavel.dinhvi.model.pojo.TBL_User

class TrackerSelectViewModel(
    private val repository: IRepository,
    private val sharedPref: SharedPrefService
) : ViewModel(), LifecycleObserver, TrackerSelectAdapter.TrackerSelectedListener {

    /**
     * Set on pause and cleared on resume; onRefresh checks it after the repository call, so a
     * result that arrives while paused is neither cached nor posted.
     */
    private var isStopAllBackgroundTask: Boolean = false
    val currentUser: TBL_User? = sharedPref.currentUser
    var trackUser: MutableLiveData<TBL_User> = MutableLiveData(sharedPref.trackUser)

    val onTrackerSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    var featureFilter: TrackerFeature = TrackerFeature.NONE

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isStopAllBackgroundTask = false

        val trackUserShared = sharedPref.trackUser;
        // The tracked user changed if at least one side is set and the ids differ
        val changeUser =
            (trackUser.value != null || trackUserShared != null) && (trackUser.value?.id != trackUserShared?.id)
        if (!changeUser) {
            var existingTrackers =
                sharedPref.userTrackers;
            val sortList: MutableList<TBL_Tracker_Infor> = mutableListOf();
            // The order follows existingTrackers, not ownTrackers: a cache of [A, B, C] with
            // ownTrackers [C, A] gives [A, C]. If the user or the cache is null, an empty list is
            // posted.
            if (trackUser.value != null && existingTrackers != null) {
                for (tracker: TBL_Tracker_Infor in existingTrackers!!) {
                    for (id: String in trackUser.value!!.ownTrackers) {
                        if (id == tracker.id)
                            sortList.add(tracker);
                    }
                }
            }
            // When the user is unchanged, the cached list is shown and no network call is made.
            trackers.postValue(sortList.toMutableList() ?: mutableListOf());
            return;
        }
        // onRefresh reads trackUser.value and returns early on null, so if the stored user was
        // cleared, the list keeps its old contents.
        trackUser.value = trackUserShared;
        onRefresh();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isStopAllBackgroundTask = true;
    }

    /**
     * These two must stay above filteredTrackers, because its initializer registers them as
     * sources and property initializers run in order.
     */
    val trackers: MutableLiveData<List<TBL_Tracker_Infor>> = MutableLiveData(mutableListOf());
    val query: MutableLiveData<String> = MutableLiveData();
    val filteredTrackers = MediatorLiveData<List<TBL_Tracker_Infor>>().apply {
        // A null, empty or whitespace-only query means no text match. With no feature filter, the
        // list is passed through as is. For example, query "29a" with IMAGE keeps trackers whose
        // trackerImageState is 1 and whose plate contains "29A", ignoring case.
        addSource(query) {
            if (featureFilter == TrackerFeature.IMAGE) {
                if (it.isNullOrBlank()) {
                    value = trackers.value?.filter { it.trackerImageState == 1 }
                        ?.toMutableList();
                } else if (it.isNotEmpty()) {
                    value =
                        trackers.value?.filter { tracker -> tracker.trackerImageState == 1 && tracker.trackerLicensePlate.contains(it, true) }
                            ?.toMutableList()
                }
            } else if (featureFilter == TrackerFeature.VIDEO) {
                if (it.isNullOrBlank()) {
                    value = trackers.value?.filter { it.trackerCameraState == 1 }
                        ?.toMutableList();
                } else if (it.isNotEmpty()) {
                    value =
                        trackers.value?.filter { tracker -> tracker.trackerCameraState == 1 && tracker.trackerLicensePlate.contains(it, true) }
                            ?.toMutableList()
                }
            } else {
                if (it.isNullOrBlank()) {
                    value = trackers.value;
                } else if (it.isNotEmpty()) {
                    value =
                        trackers.value?.filter { tracker -> tracker.trackerLicensePlate.contains(it, true) }
                            ?.toMutableList()
                }
            }

        }
        // This branch tests the query with isNullOrEmpty, so a whitespace-only query such as " "
        // keeps only plates containing a space here, while the query branch treats it as no
        // filter.
        addSource(trackers) {
            if (featureFilter == TrackerFeature.IMAGE) {
                if (query.value.isNullOrEmpty()) {
                    value = it.filter {
                        it.trackerImageState == 1
                    }.toMutableList();
                } else if (!query.value.isNullOrEmpty()) {
                    value = it.filter {
                        it.trackerImageState == 1 && it.trackerLicensePlate.contains(
                            query.value!!,
                            true
                        )
                    }.toMutableList();
                }
            } else if (featureFilter == TrackerFeature.VIDEO) {
                if (query.value.isNullOrEmpty()) {
                    value = it.filter {
                        it.trackerCameraState == 1
                    }.toMutableList();
                } else if (!query.value.isNullOrEmpty()) {
                    value = it.filter {
                        it.trackerCameraState == 1 && it.trackerLicensePlate.contains(
                            query.value!!,
                            true
                        )
                    }.toMutableList();
                }
            } else {
                if (query.value.isNullOrEmpty()) {
                    value = it;
                } else if (!query.value.isNullOrEmpty()) {
                    value =
                        it.filter { it.trackerLicensePlate.contains(query.value!!, true) }
                            .toMutableList();
                }
            }

        }
    }

    /**
     * Needs both the current and the tracked user. It runs on the IO dispatcher, hence postValue.
     * Non-null data from a successful call is cached in userTrackers for the next unchanged-user
     * resume, and a successful null result posts an empty list. isLoading is cleared once the call
     * returns, whether or not it succeeded.
     */
    fun onRefresh() {
        if (currentUser == null || trackUser.value == null) return;
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            val res = repository.getTrackerOfUser(trackUser.value!!, currentUser);
            if (res.success && !isStopAllBackgroundTask) {
                if (res.data != null)
                    sharedPref.userTrackers = res.data!!
                trackers.postValue(res.data?.toMutableList() ?: mutableListOf());
            }
            isLoading.postValue(false)
        };
    }

    /**
     * The change flag lets whoever reads selectedTracker tell that a new choice was made.
     * onTrackerSelected is set to true here and never reset in this class.
     */
    override fun onTrackerSelected(trackerSelect: TBL_Tracker_Infor?) {
        sharedPref.selectedTracker = trackerSelect
        sharedPref.isSelectedTrackerChange = true
        onTrackerSelected.postValue(true)
    }
}
