/*
 * Lets the user choose one of their camera trackers, pick a day that has recordings, and open a
 * clip from channel 1 or 2. onResume picks the current camera tracker from shared preferences, the
 * user's owned tracker ids and the cached tracker list, and reloads the list from the server when
 * none fits. The refresh button fetches the days that have recordings: "S500" trackers get a day
 * list and then a file list per day, which parseC43Playback cuts into three-minute items, while
 * other models get one full playback list whose days parseCalendarForJC extracts. Results go into
 * PlaybackFragmentViewModel's LiveData, which is bound to the layout, and tapping an item requests
 * a stream link and opens VLCActivity. Background work runs on the activity-scoped MainViewModel's
 * scope and checks isStopAllBackgroundTask before using any response.
 */
package vn.quavavel.dinhvi.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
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
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.adapter.VideoPlaybackAdapter
import vn.quavavel.dinhvi.databinding.FragmentPlaybackBinding
import vn.quavavel.dinhvi.model.PlaybackDataModel
import vn.quavavel.dinhvi.model.TrackerFeature
import vn.quavavel.dinhvi.model.pojo.C43Playback
import vn.quavavel.dinhvi.model.pojo.TBL_Camera_Video
import vn.quavavel.dinhvi.model.pojo.TBL_Channel_Playback
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.TrackerSelectActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity
import vn.quavavel.dinhvi.ui.VLCActivity
import vn.quavavel.dinhvi.util.DateTimeUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel
import vn.quavavel.dinhvi.viewmodel.PlaybackFragmentViewModel

class PlaybackFragment : BaseFragment(), VideoPlaybackAdapter.VideoPlaybackListener {
    private lateinit var binding: FragmentPlaybackBinding
    /**
     * Fragment-scoped view model created by Koin with a fixed string parameter; it holds the
     * selected tracker, channel, day, the day list and the playback data that the layout binds to.
     */
    private val fViewModel: PlaybackFragmentViewModel by viewModel { parametersOf("hey") }

    /**
     * Enables a picker day only when its "yyyy-MM-dd" form is in fViewModel.calendars; while
     * calendars is null or empty, every day is disabled. The list is read when the picker checks
     * each day, so it reflects the latest refresh.
     */
    val customDateValidator: CalendarConstraints.DateValidator = object : CalendarConstraints.DateValidator {
        override fun isValid(date: Long): Boolean {
            val d = DateTimeUtil.formatDateToString(Date(date), "yyyy-MM-dd")
            fViewModel.calendars?.forEach { dateValid ->
                if (dateValid == d)
                    return true
            }
            return false
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {

        }

    }

    /**
     * Built once with the fragment, but build() is called each time the picker opens, and the
     * validator reads the live day list.
     */
    val calendarConstraintsBuilder = CalendarConstraints.Builder()
        .setValidator(customDateValidator)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates here; the binding variables are assigned in onActivityCreated, after the
        // view models are available.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback, container, false)

        val headerView = binding.root.findViewById<View>(R.id.appHeader)

        headerView.findViewById<ImageView>(R.id.btnSidebarMenu).setOnClickListener {
            val drawerLayout = activity?.findViewById<DrawerLayout>(R.id.drawer_layout)
            (drawerLayout as DrawerLayout).openDrawer(Gravity.RIGHT)
        }

        // The selection activities report back through shared preferences, which onResume reads
        // when this fragment becomes visible again.
        headerView.findViewById<ImageView>(R.id.btnUser).setOnClickListener {
            UserSelectActivity.open(activity as MainActivity)
        }
        headerView.findViewById<LinearLayout>(R.id.btnTracker).setOnClickListener {
            TrackerSelectActivity.open(activity as MainActivity, false, TrackerFeature.VIDEO)
        }
        binding.root.findViewById<LinearLayout>(R.id.btnCam1).setOnClickListener {
            // Assigns only when the channel actually changes, because setting a LiveData notifies
            // observers even when the value is the same.
            if (fViewModel.currentChannel.value == null || fViewModel.currentChannel.value != 1) {
                fViewModel.currentChannel.value = 1
            }
        }
        binding.root.findViewById<LinearLayout>(R.id.btnCam2).setOnClickListener {
            if (fViewModel.currentChannel.value == null || fViewModel.currentChannel.value != 2) {
                fViewModel.currentChannel.value = 2
            }
        }
        binding.root.findViewById<LinearLayout>(R.id.btnRefresh).setOnClickListener {
            onBtnRefreshClick()
        }
        binding.root.findViewById<LinearLayout>(R.id.btnDate).setOnClickListener {
            onBtnDateClick()
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers the fragment view model so it receives this fragment's lifecycle events.
        lifecycle.addObserver(fViewModel)
        // Activity-scoped MainViewModel, so the loading flag, the user and the trackers are shared
        // with the activity and other screens.
        viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)

        binding.fragmentModel = fViewModel
        binding.model = viewModel
        binding.handler = this
        binding.lifecycleOwner = this

        // The activity's shared loading dialog follows isLoading; it is dismissed only if it is
        // showing.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            val loadingDialog = (requireActivity() as MainActivity).loadingDialog
            if (isLoading) {
                loadingDialog.show()
            } else if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Reloads the tracked user from preferences, since another screen may have switched users
        // while this one was paused.
        viewModel.trackUser.value = viewModel.sharedPref.trackUser

        // Drops the current tracker when its id is no longer among the user's owned trackers.
        if (fViewModel.currentCameraTracker.value != null) {
            var found = false
            viewModel.trackUser.value?.ownTrackers?.forEach { tracker ->
                if (tracker == fViewModel.currentCameraTracker.value!!.id)
                    found = true
            }
            if (!found)
                fViewModel.currentCameraTracker.value = null
        }

        // A tracker picked in TrackerSelectActivity is applied once: the flag and the stored
        // tracker are cleared, so later resumes do not reapply it.
        if (viewModel.sharedPref.isSelectedTrackerChange) {
            fViewModel.currentCameraTracker.value = viewModel.sharedPref.selectedTracker
            viewModel.sharedPref.selectedTracker = null
            viewModel.sharedPref.isSelectedTrackerChange = false
        }

        // Falls back to the first cached tracker with trackerCameraState 1 whose id the user owns.
        // return@forEach only skips to the next id, so the whole id list is scanned, but found
        // stays correct.
        if (fViewModel.currentCameraTracker.value == null && viewModel.trackUser.value?.ownTrackers != null && viewModel.userTrackers != null) {
            for (tracker in viewModel.userTrackers!!) {
                if (tracker.trackerCameraState == 1) {
                    var found = false
                    viewModel.trackUser.value!!.ownTrackers.forEach { idTracker ->
                        if (idTracker == tracker.id) {
                            found = true
                            return@forEach
                        }
                    }
                    if (found) {
                        fViewModel.currentCameraTracker.value = tracker
                        break
                    }
                }
            }
        }

        // Both branches clear the day, the day list and the data and hide the date button. State
        // is kept only when the loaded data belongs to the current tracker, so returning to the
        // same tracker keeps its list.
        if (fViewModel.currentCameraTracker.value == null) {
            fViewModel.data.value = null
            fViewModel.currentDate.value = null
            fViewModel.calendars = null
            binding.btnDate.visibility = View.GONE
        } else if ((fViewModel.data.value == null) || (fViewModel.data.value != null && fViewModel.data.value?.id != fViewModel.currentCameraTracker.value?.id)) {
            fViewModel.data.value = null
            fViewModel.currentDate.value = null
            fViewModel.calendars = null
            binding.btnDate.visibility = View.GONE
        }

        // No cached tracker matched, so the tracker list is fetched from the server.
        if (fViewModel.currentCameraTracker.value == null) {
            onReloadTrackerOfUser()
        }
    }

    /**
     * Needs both a logged-in user and a tracked user. It runs on the IO dispatcher, so it uses
     * postValue. It caches the list in preferences and in MainViewModel and applies the same
     * camera-and-ownership rule as onResume. Loading is cleared whether or not the request
     * succeeds.
     */
    private fun onReloadTrackerOfUser() {
        if (viewModel.currentUser == null || viewModel.trackUser.value == null) return

        viewModel.isLoading.postValue(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val responseTrackerOfUser = viewModel.repository.getTrackerOfUser(
                viewModel.trackUser.value!!,
                viewModel.currentUser!!
            )
            if (responseTrackerOfUser.success && !isStopAllBackgroundTask && responseTrackerOfUser.data != null) {
                // save to sharePreferences
                viewModel.sharedPref.userTrackers = responseTrackerOfUser.data

                viewModel.userTrackers = responseTrackerOfUser.data
                val userTrackers = viewModel.userTrackers
                if (userTrackers != null) {
                    for (tracker in userTrackers) {
                        if (tracker.trackerCameraState == 1) {     // tracker camera
                            var found = false
                            viewModel.trackUser.value!!.ownTrackers.forEach { idTracker ->
                                if (idTracker == tracker.id) {
                                    found = true
                                    return@forEach
                                }
                            }
                            if (found) {
                                fViewModel.currentCameraTracker.postValue(tracker)
                                break
                            }
                        }
                    }
                }
            }
            viewModel.isLoading.postValue(false)
        }
    }

    /**
     * Clears the day, data and day list and hides the date button before loading, so the screen
     * shows nothing stale while the request runs.
     */
    private fun onBtnRefreshClick() {
        if (fViewModel.currentCameraTracker.value == null) return
        viewModel.isLoading.postValue(true)

        binding.btnDate.visibility = View.GONE
        fViewModel.currentDate.value = null
        fViewModel.data.value = null
        fViewModel.calendars = null

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val tracker = fViewModel.currentCameraTracker.value ?: return@launch
            // Other models are first asked to rebuild their playback list; after a fixed
            // three-second wait, the full list for every day is fetched.
            if (tracker.modelName != "S500") {
                // request update playback list
                viewModel.repository.updatePlaybackList(tracker.trackerSystemId)
                delay(3000)     // wait 3s
                val responsePlaybackList = viewModel.repository.getPlaybackList(tracker.trackerSystemId)
                if (!isStopAllBackgroundTask && responsePlaybackList.success && responsePlaybackList.data != null) {
                    // Sets calendars as a plain field from this background thread. The data itself
                    // goes through postValue.
                    parseCalendarForJC(responsePlaybackList.data)
                    fViewModel.data.postValue(responsePlaybackList.data)
                    // The list is sorted newest first, so index 0 is the most recent day.
                    // setCalendar uses setValue and must run on the UI thread.
                    if (fViewModel.calendars != null && fViewModel.calendars!!.isNotEmpty()) {
                        // set last day
                        requireActivity().runOnUiThread {
                            setCalendar(fViewModel.calendars!![0])
                            binding.btnDate.visibility = View.VISIBLE
                        }
                    }
                }
                viewModel.isLoading.postValue(false)
            } else {
                val responseCalendar =
                    viewModel.repository.getCalendar(tracker.trackerSystemId)

                var isNoData = true
                if (!isStopAllBackgroundTask && responseCalendar.success && responseCalendar.data != null) {
                    val calendars = responseCalendar.data!!
                    if (calendars.isNotEmpty()) {
                        // Sorting the "yyyy-MM-dd" strings in descending order puts the latest day
                        // first.
                        fViewModel.calendars = calendars.sortedDescending().toMutableList()
                        // set last day
                        if (!fViewModel.calendars.isNullOrEmpty()) {
                            requireActivity().runOnUiThread {
                                setCalendar(fViewModel.calendars!![0])
                                // The date button must be visible before onCalendarChange, which
                                // returns early while it is hidden. Loading stays on for that
                                // request, so it is cleared here only when no day was found.
                                binding.btnDate.visibility = View.VISIBLE
                                viewModel.isLoading.value = true
                                onCalendarChange(true)
                            }
                            isNoData = false
                        }
                    }
                }
                if (isNoData)
                    viewModel.isLoading.postValue(false)
            }
        }
    }

    private fun onBtnDateClick() {
        // MaterialDatePicker selections are UTC midnight millis, so the current day is parsed in
        // UTC. currentDate is expected in the dd/MM/yyyy form this parser uses, and it is set
        // whenever the date button is visible.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        val builder = MaterialDatePicker.Builder.datePicker()
            .setTitleText(resources.getString(R.string.playback_choose_date))
        val defaultDate: Date =
            dateFormat.parse(fViewModel.currentDate.value!!)!!

        val materialDatePicker = builder.setSelection(defaultDate.time)
            .setCalendarConstraints(calendarConstraintsBuilder.build())
            .build()
        // The chosen day replaces currentDate and forces a reload. onCalendarChange fetches new
        // data only for S500 trackers.
        materialDatePicker.addOnPositiveButtonClickListener { date ->
            fViewModel.currentDate.value = DateTimeUtil.formatDateToShortString(Date(date))
            this@PlaybackFragment.onCalendarChange(true)
        }
        materialDatePicker.show(childFragmentManager, "PLAYBACK_DATE_PICKER")
    }

    /**
     * Returns early without a tracker, without a day, or while the date button is hidden. For S500
     * trackers it fetches the file list for currentDate only when isForceRequest is true; for
     * other models it does nothing.
     */
    internal fun onCalendarChange(isForceRequest: Boolean) {
        if (fViewModel.currentCameraTracker.value == null ||
            fViewModel.currentDate.value == null ||
            binding.btnDate.visibility == View.GONE
        ) return

        val tracker = fViewModel.currentCameraTracker.value
        if (tracker != null && tracker.modelName == "S500") {
            /// GET PLAYBACK FOR S500
            if (isForceRequest) {     // only get when change date or first startup
                viewModel.isLoading.postValue(true)

                // Clears the previous day's items so they are not shown while the new list loads.
                fViewModel.data.value = null
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val responseC43Playback = viewModel.repository.getCalendarFilelist(
                        tracker.trackerSystemId,
                        fViewModel.currentDate.value!!
                    )
                    if (!isStopAllBackgroundTask && responseC43Playback.success && responseC43Playback.data != null) {
                        parseC43Playback(responseC43Playback.data!!)
                    }
                    viewModel.isLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Gathers the distinct "yyyy-MM-dd" days of every playback time across all channels and skips
     * null channels and entries. Zero-padded strings sort in date order, so the result is newest
     * first. Null data leaves calendars unchanged.
     */
    internal fun parseCalendarForJC(data: TBL_Camera_Video?) {
        if (data == null) return

        val calendar = arrayListOf<String>()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        data.channels.forEach { channel ->
            if (channel != null && channel.playbacks != null && channel.playbacks.isNotEmpty()) {
                channel.playbacks.forEach { playback ->
                    if (playback != null) {
                        val cal = simpleDateFormat.format(playback.time)
                        if (!calendar.contains(cal))
                            calendar.add(cal)
                    }
                }
            }
        }
        calendar.sortDescending()
        fViewModel.calendars = calendar
    }

    /**
     * Cuts each file range into three-minute items, grouped by channel. The first cut is aligned
     * to the whole minute of the start time. For example, a range from 10:00:20 to 10:07:00 starts
     * the cursor at 10:00:00. The first piece ends at 10:03:00 and gives 10:00:20–10:03:00,
     * because four minutes remain after it. The next boundary, 10:06:00, leaves exactly 60000 ms,
     * which is not more than one minute, so the last item runs 10:03:00–10:07:00.
     */
    internal fun  parseC43Playback(data: List<C43Playback>) {
        val playback1: ArrayList<C43Playback> = arrayListOf()
        val playback2: ArrayList<C43Playback> = arrayListOf()
        data.forEach { playback ->
            val chl = if (playback.chl == 1) 1 else 2

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val endTimePlayback = simpleDateFormat.parse(playback.start)
            val timeFinish = simpleDateFormat.parse(playback.end)
            if (endTimePlayback == null || timeFinish == null) return@forEach
            var startSplitTiming: Date = endTimePlayback

            val calendarEndTimePlayback = Calendar.getInstance()
            calendarEndTimePlayback.time = endTimePlayback
            // split into 3-minute pieces starting from the whole minute of the start time
            var splitCursor: Date = Date(
                endTimePlayback.time - calendarEndTimePlayback.get(
                    Calendar.SECOND
                ) * 1000
            )

            while (splitCursor.time < timeFinish.time) {
                // 60 * 3000 ms is 180000 ms, a three-minute step.
                val endSplitTiming = Date(splitCursor.time + 60 * 3000)
                // A piece is cut only when more than one minute would remain after it. Otherwise
                // the final item stretches to the real end, so no item is shorter than a whole
                // step plus a small tail.
                if (timeFinish.time - endSplitTiming.time > 60000) {
                    val playbackItem =
                        C43Playback(
                            simpleDateFormat.format(startSplitTiming),
                            simpleDateFormat.format(endSplitTiming),
                            chl
                        )
                    if (playbackItem.chl == 1)
                        playback1.add(playbackItem)
                    else
                        playback2.add(playbackItem)

                    startSplitTiming = endSplitTiming
                    splitCursor = endSplitTiming
                } else {
                    val playbackItem =
                        C43Playback(
                            simpleDateFormat.format(startSplitTiming),
                            simpleDateFormat.format(timeFinish),
                            chl
                        )
                    if (playbackItem.chl == 1)
                        playback1.add(playbackItem)
                    else
                        playback2.add(playbackItem)
                    break
                }
            }
        }
        // build TBL_Camera_Video object
        val channelPlayback1 = TBL_Channel_Playback(1, null, playback1)
        val channelPlayback2 = TBL_Channel_Playback(2, null, playback2)
        val channelList = arrayListOf<TBL_Channel_Playback>()
        channelList.add(channelPlayback1)
        channelList.add(channelPlayback2)

        // Requires a selected tracker. The result is posted because this runs on the IO
        // dispatcher.
        val trackerId = fViewModel.currentCameraTracker.value!!.id

        fViewModel.data.postValue(TBL_Camera_Video(trackerId, channelList))
    }

    /**
     * Turns a "yyyy-MM-dd" day into the short form stored in currentDate. It uses setValue, so
     * callers must be on the main thread.
     */
    internal fun setCalendar(day: String) {
        val sf = SimpleDateFormat("yyyy-MM-dd")
        val d = sf.parse(day)
        fViewModel.currentDate.value = DateTimeUtil.formatDateToShortString(d!!)
    }

    /**
     * S500 items are requested by channel and start/end times; other models are requested by
     * filename. Both open VLCActivity with the returned link and IS_WAIT set when isWait is 1.
     * Loading is cleared before the response is checked, so it also ends on failure.
     */
    override fun onPlaybackSelected(item: PlaybackDataModel) {
        if (fViewModel.currentCameraTracker.value == null) return

        if (fViewModel.currentCameraTracker.value!!.modelName == "S500") {
            // get link playback
            viewModel.isLoading.postValue(true)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val responseLink = viewModel.repository.requestC43Playback(
                    fViewModel.currentCameraTracker.value!!.trackerSystemId,
                    item.chl,
                    item.start,
                    item.end!!
                )
                viewModel.isLoading.postValue(false)
                if (!isStopAllBackgroundTask && responseLink.success && responseLink.data != null) {
                    val liveCameraInforResponse = responseLink.data!!
                    val mainActivity = requireActivity() as MainActivity

                    // Starting an activity and overriding the transition must run on the UI
                    // thread, not the IO coroutine.
                    requireActivity().runOnUiThread {
                        val intent = Intent(mainActivity, VLCActivity::class.java)
                        intent.putExtra("VIDEO_LINK", liveCameraInforResponse.link)
                        intent.putExtra("IS_WAIT", liveCameraInforResponse.isWait == 1)
                        startActivity(intent)
                        mainActivity.overridePendingTransition(
                            R.anim.slide_up,
                            R.anim.fade_out
                        )
                    }
                }
            }
        } else {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.isLoading.postValue(true)
                val responseLink = viewModel.repository.requestPlayback(
                    fViewModel.currentCameraTracker.value!!.trackerSystemId,
                    item.filename!!
                )
                viewModel.isLoading.postValue(false)
                if (!isStopAllBackgroundTask && responseLink.success && responseLink.data != null) {
                    val liveCameraInforResponse = responseLink.data!!
                    val mainActivity = requireActivity() as MainActivity

                    mainActivity.runOnUiThread {
                        val intent = Intent(mainActivity, VLCActivity::class.java)
                        intent.putExtra("VIDEO_LINK", liveCameraInforResponse.link)
                        intent.putExtra("IS_WAIT", liveCameraInforResponse.isWait == 1)
                        startActivity(intent)
                        mainActivity.overridePendingTransition(
                            R.anim.slide_up,
                            R.anim.fade_out
                        )
                    }
                }
            }
        }
    }
}
