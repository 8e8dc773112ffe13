/*
 * Shows a live map of the trackers owned by the selected user, and keeps a bottom-sheet detail
 * panel, an address marker, animated destination markers and an expiry dialog in step with that
 * map. The map arrives asynchronously. Once it is ready, the map callback or onResume runs
 * updateGUI. updateGUI filters the user's trackers, builds one RealtimeDataModel per tracker in
 * viewModel.userRealtimeData, and starts position, QCVN and extra-info loading on IO coroutines in
 * viewModelScope. onPause runs clearRealtimeMap, which cancels the stored jobs, wipes the map and
 * saves the last good positions to shared preferences, so the next updateGUI can seed markers from
 * them. Marker clicks focus a tracker and open the panel, and map clicks close it.
 */
package vn.quavavel.dinhvi.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonArray
import com.google.maps.android.ui.IconGenerator

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.FragmentRealtimeBinding
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.model.RealtimeDataModel
import vn.quavavel.dinhvi.model.USER_TYPE
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data
import vn.quavavel.dinhvi.model.pojo.TBL_Geofence
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity
import vn.quavavel.dinhvi.util.DateTimeUtil
import vn.quavavel.dinhvi.util.LogUtil
import vn.quavavel.dinhvi.util.MapUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel

//Định vị bản đồ realtime
class RealtimeFragment : BaseFragment(), GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {
    /**
     * Inflated in onCreateView and used by every other method, so nothing may touch it before
     * onCreateView has run.
     */
    private lateinit var binding: FragmentRealtimeBinding
    /**
     * Assigned only in the getMapAsync callback, which is why clearRealtimeMap checks
     * isGoogleMapReady before calling clear() on it.
     */
    internal lateinit var main_map: GoogleMap
    /**
     * Bottom-sheet behaviour of the tracker detail panel; its state gates setInforWindowData and
     * the camera buttons, which do nothing while it is STATE_HIDDEN.
     */
    private var inforWindow:BottomSheetBehavior<LinearLayout>? = null
    /**
     * Handle returned by launchPeriodicAsync in updateGUI; onPositionDataUpdate and
     * clearRealtimeMap cancel it, so replacing it without cancelling would leave the old job
     * running.
     */
    internal var positionUpdateJob: Deferred<Unit>? = null
    /**
     * Cancelled by onQCVNUpdate and clearRealtimeMap before anything else is done with it.
     */
    internal var qcvnUpdateJob: Deferred<Unit>? = null
    /**
     * Set true when the monitor is rebuilt or a marker is clicked, and false on a plain map click.
     */
    var isFocus = true
    /**
     * Becomes true at the end of the getMapAsync callback; until then onResume skips updateGUI and
     * clearRealtimeMap skips main_map.clear().
     */
    private var isGoogleMapReady = false
    /**
     * Recomputed in updateGUI: true when cached initial GPS data exists, or when no tracker
     * matched the selected user.
     */
    var isFirstLoadGPS = true
    /**
     * Set by onResume once the map is ready, so that the map callback does not run updateGUI a
     * second time.
     */
    private var isUpdatedGUI = false
    /**
     * Reset to true at every updateGUI.
     */
    var isFirstRun = true

    //region Adress Marker
    internal var adrLat = 0.0
    /**
     * Latitude and longitude of the last position whose address was resolved; both are 0.0 when no
     * address is shown.
     */
    internal var adrLng = 0.0
    /**
     * Marker for the resolved address; it is removed or dropped whenever the focus changes far
     * enough or the map is cleared.
     */
    internal var adrMarker: Marker? = null
    //endregion

    var isFirstCallQCVN = true
    /**
     * Cancelled and nulled by stopMarkerAnimation, which onCarMarkerAnimationStep calls once no
     * tracker is still moving.
     */
    internal var animationMarkerJob: Deferred<Unit>? = null

    // --------------------------------------
    // EXPIRED DIALOG
    // --------------------------------------
    private var expiredDialog: AlertDialog? = null
    /**
     * Captured from the dialog layout by buildExpiredNotificationDialog; showExpiredNotification
     * writes the HTML text here and onOKExpiredTrackerDialogClick reads the checkbox.
     */
    private var txtExpiredTrackerContent: TextView? = null
    private var cbAcknowledgeExpired: CheckBox? = null

    /**
     * Inflates the data-binding layout and wires all views before the map or the view model exist,
     * so initGUI must not touch viewModel.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_realtime, container, false)
        // Listeners are attached here, but the handlers read viewModel, which is only set later in
        // onActivityCreated.
        initGUI()
        return binding.root
    }

    /**
     * Takes the activity-scoped MainViewModel, so this fragment shares tracker lists, the selected
     * user and loading state with the activity's other screens.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity keeps the same view model across fragment recreation; activity!!
        // throws if the fragment is detached.
        viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)
        binding.model = viewModel
        // Lets LiveData bindings in the layout follow the fragment's lifecycle.
        binding.lifecycleOwner = this

        //region Init GUI
        //Xét hiển thị màn hình realtime dựa trên quyền user
        if(viewModel.currentUser != null) {
            // The SIM row is shown to administrators, distributors, installation staff and
            // customer care, or to any user whose allowViewSim flag is set.
            if(viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_ADMINISTRATOR
                || viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_DISTRIBUTOR
                || viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_INSTALLATION_STAFF
                || viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_CUSTOMER_CARE
                || viewModel.currentUser!!.allowViewSim) {
                // Rows are looked up inside the detail panel, because the ids live in the included
                // layout.
                binding.dlgTrackerDetail.findViewById<LinearLayout>(R.id.viewDeviceSim).visibility = View.VISIBLE
            }
            else {
                binding.dlgTrackerDetail.findViewById<LinearLayout>(R.id.viewDeviceSim).visibility = View.GONE
            }

            // Model and device-ID rows follow the same four roles, but allowViewSim does not
            // unlock them.
            if(viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_ADMINISTRATOR
                || viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_DISTRIBUTOR
                || viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_INSTALLATION_STAFF
                || viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_CUSTOMER_CARE) {
                binding.dlgTrackerDetail.findViewById<LinearLayout>(R.id.viewModel).visibility = View.VISIBLE
                binding.dlgTrackerDetail.findViewById<LinearLayout>(R.id.viewDeviceID).visibility = View.VISIBLE
            }
            else {
                binding.dlgTrackerDetail.findViewById<LinearLayout>(R.id.viewModel).visibility = View.GONE
                binding.dlgTrackerDetail.findViewById<LinearLayout>(R.id.viewDeviceID).visibility = View.GONE
            }
        }
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and does not
        // outlive it.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer<Boolean> {
            // Hides the refresh button only when loading is exactly true; a false or null value
            // shows it again, so repeated taps cannot be made while a refresh runs.
            binding.appHeader.cvBtnRefresh.btnRefresh.visibility = if(it == true) View.GONE else View.VISIBLE
        })
        //endregion
    }

    /**
     * On later resumes, restarts the realtime loop that onPause tore down; on the very first
     * resume the map is usually not ready yet, and the map callback starts it instead.
     */
    override fun onResume() {
        super.onResume()

        if(isGoogleMapReady) {
            // Set before updateGUI so that a map callback arriving later does not start a second
            // cycle.
            isUpdatedGUI = true
            updateGUI()
        }
    }

    /**
     * Cancels the update jobs and saves the last good positions, so nothing keeps drawing on a
     * hidden map.
     */
    override fun onPause() {
        super.onPause()
        clearRealtimeMap()
    }

    /**
     * Wires the bottom sheet, the header and map buttons, and the asynchronous map load; runs once
     * per view creation.
     */
    private fun initGUI() {
        // Requires the panel's root view to be a LinearLayout inside a CoordinatorLayout,
        // otherwise the cast or BottomSheetBehavior.from throws.
        inforWindow = BottomSheetBehavior.from(binding.dlgTrackerDetail as LinearLayout)
        // Swaps the pull arrow: down when the panel is expanded, up when collapsed; other states
        // leave the icon unchanged.
        inforWindow!!.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.dlgTrackerDetail.findViewById<ImageView>(R.id.imgPullUp).setImageResource(R.drawable.icon_down)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.dlgTrackerDetail.findViewById<ImageView>(R.id.imgPullUp).setImageResource(R.drawable.icon_up)
                    }
                }
            }

            override fun onSlide(sheet: View, slideOffset: Float) {
            }
        })
        // The panel starts hidden and only appears through showInforWindow after a marker is
        // clicked.
        inforWindow!!.state = BottomSheetBehavior.STATE_HIDDEN
        // Channel numbers 1 and 2 are passed to onCameraClick, which checks the panel state and
        // device ID before launching anything.
        binding.dlgTrackerDetail.findViewById<Button>(R.id.btnCam1).setOnClickListener {
            onCameraClick(1)
        }
        binding.dlgTrackerDetail.findViewById<Button>(R.id.btnCam2).setOnClickListener {
            onCameraClick(2)
        }
        binding.dlgTrackerDetail.findViewById<Button>(R.id.btnAllCam).setOnClickListener {
            onLiveAllCameraClick()
        }

        binding.root.findViewById<View>(R.id.appHeader).findViewById<ImageView>(R.id.btnSidebarMenu).setOnClickListener {
            // Opens the drawer from the right edge; the !! throws if the activity is gone or has
            // no drawer with that id.
            activity?.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(Gravity.RIGHT)
        }

        //region Thao tác dùng chung trong màn hình
        binding.root.findViewById<View>(R.id.appHeader).findViewById<View>(R.id.cvBtnRefresh).findViewById<ImageView>(R.id.btnRefresh).setOnClickListener {
            // Same handler that updateGUI falls back to when no trackers could be monitored.
            onRefreshClick()
        }
        binding.root.findViewById<ImageView>(R.id.btnRealtimeTracker).setOnClickListener {
            // Switches the activity to the tracker list screen; postValue is used, so the change
            // is delivered on the main thread later.
            viewModel.currentScreen.postValue(DisplayScreen.RealtimeTracker)
        }
        binding.root.findViewById<ImageView>(R.id.btnChangeMapType).setOnClickListener {
            // The clicked ImageView is passed in so that its icon can show the other map type.
            onMapTypeChange(it as ImageView)
        }
        binding.root.findViewById<View>(R.id.appHeader).findViewById<LinearLayout>(R.id.btnUser).setOnClickListener {
            // Opens the user picker; the new selection is picked up from preferences the next time
            // updateGUI runs.
            UserSelectActivity.open((activity as MainActivity))
        }
        //endregion

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync {
            // From here on main_map is initialised, and the fragment receives marker and map
            // clicks.
            main_map = it
            // The camera starts at a fixed point at zoom 16 until focusToTracker moves it to a
            // tracker.
            main_map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(21.05063, 105.78404), 16f))
            main_map.setOnMarkerClickListener(this)
            main_map.setOnMapClickListener(this)
            // Starts the realtime cycle only if onResume has not already done so and background
            // work is not stopped.
            if(!isUpdatedGUI && !isStopAllBackgroundTask) {
                updateGUI()
            }
            // Set after updateGUI, so a clearRealtimeMap during this callback still skips
            // main_map.clear().
            isGoogleMapReady = true
        }
    }

    /**
     * Rebuilds the monitored tracker list from the selected user, then either starts polling or
     * falls back to a refresh. updateGUI expects main_map to be ready and viewModel to be set.
     */
    private fun updateGUI() {
        // Reloads the positions and the selected user that clearRealtimeMap and the user picker
        // saved to shared preferences.
        viewModel.initialGPS = viewModel.sharedPref.initialGPS
        viewModel.trackUser.value = viewModel.sharedPref.trackUser
        isStopAllBackgroundTask = false
        isFirstRun = true
        isFirstCallQCVN = true
        // True only when a non-empty cached position list exists.
        isFirstLoadGPS = viewModel.initialGPS != null && viewModel.initialGPS!!.isNotEmpty()

        if(viewModel.trackUser.value != null) {
            // Cleared first, so a user with no matching trackers ends with monitorTrackers null
            // instead of the previous user's list.
            viewModel.monitorTrackers = null
            if (viewModel.userTrackers != null) {
                val filterTrackers = arrayListOf<TBL_Tracker_Infor>()
                // Keeps the userTrackers entries whose id appears in the user's ownTrackers, in
                // userTrackers order. For example, ids [1,2,3] with ownTrackers [3,1] give [1,3].
                // A duplicated id in ownTrackers would add the same tracker twice.
                viewModel.userTrackers!!.forEach { tracker ->
                    viewModel.trackUser.value!!.ownTrackers.forEach { ownID ->
                        if (ownID == tracker.id) {
                            filterTrackers.add(tracker)
                        }
                    }
                }
                // An empty result leaves monitorTrackers null instead of an empty list, which
                // initRealtimeMonitor then treats as failure.
                if (filterTrackers.isNotEmpty()) {
                    viewModel.monitorTrackers = filterTrackers
                }
            }

            if(viewModel.monitorTrackers == null) {
                // With no trackers to show, cached positions are discarded so that they cannot be
                // drawn for the wrong user.
                viewModel.initialGPS = null
                isFirstLoadGPS = true
            }
        }

        //Khởi tạo realtime, nếu thành công thì gửi dữ liệu cập nhật định vị
        if(initRealtimeMonitor()) {
            // Without cached positions, a job is launched with a 20000 ms argument and QCVN data
            // is requested. With cached positions, a single position request is made.
            if(!isFirstLoadGPS) {
                // The job runs on a fresh IO scope, not viewModelScope, so only the cancel calls
                // on positionUpdateJob stop it.
                positionUpdateJob = launchPeriodicAsync(CoroutineScope(Dispatchers.IO), 20000L) {
                    onPositionDataUpdate()
                }
                onQCVNUpdate()
            }
            else {
                onPositionDataUpdate()
            }

            // Extra info is loaded in both branches, as long as the monitor was built.
            loadAdditionalInfor()
        }
        else {
            // No trackers could be monitored, so a full tracker reload is requested; this does
            // nothing when no user is logged in or none is selected.
            onRefreshClick()
        }
    }

    //region User Event Handler

    private fun onMapTypeChange(view: ImageView) {
        // Toggles only between satellite and normal; any other map type is left as it is, and the
        // icon is not changed.
        if(main_map.mapType == GoogleMap.MAP_TYPE_SATELLITE) {
            main_map.mapType = GoogleMap.MAP_TYPE_NORMAL
            view.setImageResource(R.drawable.icon_globe)
        }
        else if(main_map.mapType == GoogleMap.MAP_TYPE_NORMAL) {
            main_map.mapType = GoogleMap.MAP_TYPE_SATELLITE
            view.setImageResource(R.drawable.icon_map)
        }
    }

    /**
     * Guarded on both the logged-in user and the selected user. It shows the loading state, tears
     * down the map, and reloads trackers off the main thread.
     */
    private fun onRefreshClick() {
        if (viewModel.currentUser != null && viewModel.trackUser.value != null) {
            viewModel.isLoading.postValue(true)
            clearRealtimeMap()
            // viewModelScope outlives the fragment's view, so the reload can finish after the
            // fragment is paused.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                refreshTrackers()
            }
        }
    }

    /**
     * Reads the device ID back from the panel, where setInforWindowData wrote it, so it always
     * refers to the tracker currently shown.
     */
    private fun onCameraClick(channel:Int) {
        val deviceID = binding.dlgTrackerDetail.findViewById<TextView>(R.id.txtDeviceID).text.toString()

        // Requires a visible panel and a non-blank ID, so a stale or empty panel cannot trigger a
        // camera request.
        if(inforWindow != null && inforWindow!!.state != BottomSheetBehavior.STATE_HIDDEN && !deviceID.isBlank()) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Calls the two-argument overload, not this method again.
                onCameraClick(deviceID, channel)
            }
        }
    }

    /**
     * Same guards as onCameraClick, for the all-camera view.
     */
    private fun onLiveAllCameraClick() {
        val deviceID = binding.dlgTrackerDetail.findViewById<TextView>(R.id.txtDeviceID).text.toString()

        if(inforWindow != null && inforWindow!!.state != BottomSheetBehavior.STATE_HIDDEN && !deviceID.isBlank()) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                onLiveAllCameraClick(deviceID)
            }
        }
    }
    //endregion

    //region InforWindow Helper

    private fun showInforWindow(trackerData: RealtimeDataModel){
        // setInforWindowData only fills a visible panel, so a hidden panel is collapsed first; an
        // expanded or collapsed panel keeps its state.
        if(inforWindow != null && inforWindow!!.state == BottomSheetBehavior.STATE_HIDDEN) {
            inforWindow!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        //Đổ dữ liệu vào
        setInforWindowData(trackerData)
    }

    /**
     * Hiding the panel also disables the camera buttons, whose handlers check for STATE_HIDDEN.
     */
    private fun closeInforWindow() {
        if(inforWindow != null) {
            inforWindow!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Fills every row of the detail panel from one tracker's data. It returns early when there is
     * no position, and does nothing while the panel is hidden, so it can be called on each data
     * update without reopening a closed panel.
     */
    internal fun setInforWindowData(trackerData: RealtimeDataModel){
        if(trackerData.position == null)
            return

        if(inforWindow != null && inforWindow!!.state != BottomSheetBehavior.STATE_HIDDEN) {
            // The same SimpleDateFormat is switched to a date-only pattern further down for the
            // driver and expiry rows.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            val green = ContextCompat.getColor(requireActivity(), R.color.green)
            val yellow = ContextCompat.getColor(requireActivity(), R.color.yellow)
            val black = ContextCompat.getColor(requireActivity(), R.color.black)
            val red = ContextCompat.getColor(requireActivity(), R.color.red)
            binding.dlgTrackerDetail.let {
                it.findViewById<TextView>(R.id.txtPlate).text = trackerData.tracker.trackerLicensePlate
                // Adds seven hours to the position time before formatting.
                it.findViewById<TextView>(R.id.txtDate).text = dateFormat.format(Date(trackerData.position!!.time.time + 7*60*60*1000))
                if(trackerData.position!!.sig) {
                    it.findViewById<TextView>(R.id.txtSignal).text = getString(R.string.ok)
                    it.findViewById<TextView>(R.id.txtSignal).setTextColor(green)
                }
                else {
                    it.findViewById<TextView>(R.id.txtSignal).text = "0"
                    it.findViewById<TextView>(R.id.txtSignal).setTextColor(yellow)
                }

                // Only one value fills the fuel row, checked in order: litres of fuel if above 0,
                // else battery percent if above 0, else a temperature from ad0. For example, fuel
                // 0 and battery 15.4 give "15%" in red, because 15.4 is below 20.
                if(trackerData.position!!.fuel > 0.0) {
                    it.findViewById<LinearLayout>(R.id.viewFuel).visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.txtFuel).text = String.format("%s: %.0fL", getString(R.string.fuel), trackerData.position!!.fuel)
                    it.findViewById<TextView>(R.id.txtFuel).setTextColor(black)
                }
                else if(trackerData.position!!.battery > 0.0) {
                    it.findViewById<LinearLayout>(R.id.viewFuel).visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.txtFuel).text = String.format("%.0f%%", trackerData.position!!.battery)
                    if(trackerData.position!!.battery < 20)
                        it.findViewById<TextView>(R.id.txtFuel).setTextColor(red)
                    else
                        it.findViewById<TextView>(R.id.txtFuel).setTextColor(black)
                }
                else if(trackerData.tracker.accessories != null && trackerData.tracker.accessories!!.length > 2 && trackerData.tracker.accessories!![2] != '0'
                    && trackerData.position!!.ad.ad1 == 65536.0 && trackerData.position!!.ad.ad0 != 65536.0
                ) {
                    it.findViewById<LinearLayout>(R.id.viewFuel).visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.txtFuel).text = String.format("%.1f °C", trackerData.position!!.ad.ad0)
                    it.findViewById<TextView>(R.id.txtFuel).setTextColor(black)
                }
                else {
                    it.findViewById<LinearLayout>(R.id.viewFuel).visibility = View.GONE
                }

                // --------------------------------------
                // CAMERA
                // --------------------------------------
                if(trackerData.tracker.trackerCameraState == 1) {
                    // Camera-enabled trackers show either the all-camera row or the per-channel
                    // row, depending on the shared isLiveAllCamera flag.
                    if(viewModel.isLiveAllCamera) {
                        it.findViewById<LinearLayout>(R.id.viewAllCam).visibility = View.VISIBLE
                        it.findViewById<LinearLayout>(R.id.viewCam).visibility = View.GONE
                    }
                    else {
                        it.findViewById<LinearLayout>(R.id.viewAllCam).visibility = View.GONE
                        it.findViewById<LinearLayout>(R.id.viewCam).visibility = View.VISIBLE
                    }
                }
                else {
                    it.findViewById<LinearLayout>(R.id.viewCam).visibility = View.GONE
                    it.findViewById<LinearLayout>(R.id.viewAllCam).visibility = View.GONE
                }

                // --------------------------------------
                // I/O
                // --------------------------------------
                if(trackerData.position!!.io.i4 && Math.abs((trackerData.position!!.time.time / 1000.0 + 7*60*60) - (Calendar.getInstance().timeInMillis / 1000)) <= 15 * 60) {
                    it.findViewById<TextView>(R.id.txtEngineStatus).text = getString(R.string.on)
                    it.findViewById<TextView>(R.id.txtEngineStatus).setTextColor(green)
                }
                else {
                    it.findViewById<TextView>(R.id.txtEngineStatus).text = getString(R.string.off)
                    it.findViewById<TextView>(R.id.txtEngineStatus).setTextColor(yellow)
                }
                if(trackerData.position!!.io.i1) {
                    it.findViewById<TextView>(R.id.txtAirConditionalStatus).text = getString(R.string.open)
                    it.findViewById<TextView>(R.id.txtAirConditionalStatus).setTextColor(green)
                }
                else {
                    it.findViewById<TextView>(R.id.txtAirConditionalStatus).text = getString(R.string.off)
                    it.findViewById<TextView>(R.id.txtAirConditionalStatus).setTextColor(yellow)
                }
                if(trackerData.position!!.io.i2) {
                    it.findViewById<TextView>(R.id.txtDoorOpenStatus).text = getString(R.string.open)
                    it.findViewById<TextView>(R.id.txtDoorOpenStatus).setTextColor(green)
                }
                else {
                    it.findViewById<TextView>(R.id.txtDoorOpenStatus).text = getString(R.string.close)
                    it.findViewById<TextView>(R.id.txtDoorOpenStatus).setTextColor(yellow)
                }
                // Speed is rounded to whole km/h.
                it.findViewById<TextView>(R.id.txtSpeed).text = String.format("%.0fkm/h", trackerData.position!!.spd)

                // --------------------------------------
                // CAR WORK
                // --------------------------------------
                it.findViewById<LinearLayout>(R.id.viewCarwork).visibility = View.GONE
                // The car-work block starts hidden and is shown only when work data exists, so old
                // values from another tracker are not left visible.
                if(trackerData.carWork != null) {
                    //Hiển thị quãng đường theo key4 nếu thiết bị được cấu hình
                    if(trackerData.tracker.isPathwayByKey4) {
                        // The distance source depends on the tracker's isPathwayByKey4 setting.
                        it.findViewById<TextView>(R.id.txtDistance).text = String.format("%.0f km", trackerData.carWork!!.key4_distance)
                    }
                    else {
                        it.findViewById<TextView>(R.id.txtDistance).text = String.format("%.0f km", trackerData.carWork!!.distance)
                    }
                    it.findViewById<TextView>(R.id.txtOverSpeedTimes).text = trackerData.carWork!!.overspeed.toString()
                    it.findViewById<TextView>(R.id.txtStopTimes).text = String.format("%s: %d", getString(R.string.dialog_tracker_detail_stop_times), trackerData.carWork!!.stop)
                    // The stop-duration line is shown only for a positive stop_time.
                    if(trackerData.carWork!!.stop_time > 0) {
                        it.findViewById<TextView>(R.id.txtStopTime).text = String.format("%s: %s", getString(R.string.dialog_tracker_detail_time), DateTimeUtil.buidShortTimeString(trackerData.carWork!!.stop_time))
                        it.findViewById<TextView>(R.id.txtStopTime).visibility = View.VISIBLE
                    }
                    else {
                        it.findViewById<TextView>(R.id.txtStopTime).visibility = View.GONE
                    }

                    // --------------------------------------
                    // Tính toán thời gian dừng (idle time)
                    // --------------------------------------
                    val currentIdleTime = trackerData.calculateStopTime()
                    if(currentIdleTime > 0) {
                        it.findViewById<TextView>(R.id.txtIdleTime).text = DateTimeUtil.buidDateTimeString(currentIdleTime)
                        it.findViewById<LinearLayout>(R.id.viewIdle).visibility = View.VISIBLE
                    }
                    else {
                        it.findViewById<LinearLayout>(R.id.viewIdle).visibility = View.GONE
                    }

                    // The text is also emptied when hidden, so a later show cannot display another
                    // tracker's value.
                    if(trackerData.driverWork != null && trackerData.driverWork!!.continous_time > 0) {
                        it.findViewById<TextView>(R.id.txtContinousDrivingTime).text = DateTimeUtil.buidShortTimeString(trackerData.driverWork!!.continous_time.toDouble())
                        it.findViewById<LinearLayout>(R.id.viewDrivingTime).visibility = View.VISIBLE
                    }
                    else {
                        it.findViewById<LinearLayout>(R.id.viewDrivingTime).visibility = View.GONE
                        it.findViewById<TextView>(R.id.txtContinousDrivingTime).text = ""
                    }

                    it.findViewById<TextView>(R.id.txtDrivingTime).text = DateTimeUtil.buidShortTimeString(trackerData.carWork!!.work_time)

                    // Null or blank RFID hides the row.
                    if(trackerData.carWork!!.rfid != null && trackerData.carWork!!.rfid!!.isNotBlank()) {
                        it.findViewById<TextView>(R.id.txtRFID).text = trackerData.carWork!!.rfid!!
                        it.findViewById<LinearLayout>(R.id.viewRFID).visibility = View.VISIBLE
                    }
                    else {
                        it.findViewById<LinearLayout>(R.id.viewRFID).visibility = View.GONE
                    }
                    it.findViewById<LinearLayout>(R.id.viewCarwork).visibility = View.VISIBLE
                }
                else {
                    it.findViewById<LinearLayout>(R.id.viewRFID).visibility = View.GONE
                }

                // --------------------------------------
                // Driver
                // --------------------------------------
                dateFormat.applyPattern("dd/MM/yyyy")
                it.findViewById<LinearLayout>(R.id.viewDriver).visibility = View.GONE
                // The driver block stays hidden unless a driver with a non-blank name is attached.
                if(trackerData.driver != null && !trackerData.driver!!.driver_name!!.isBlank()) {
                    it.findViewById<TextView>(R.id.txtDriverName).text = trackerData.driver!!.driver_name

                    it.findViewById<TextView>(R.id.txtDriverPhoneNum).text = trackerData.driver!!.driver_phone

                    it.findViewById<TextView>(R.id.txtDriverLicense).text = trackerData.driver!!.driver_license
                    it.findViewById<TextView>(R.id.txtDriverLicenseType).text = trackerData.driver!!.driver_license_type

                    // A missing licence end date shows as empty text instead of keeping the
                    // previous tracker's date.
                    if(trackerData.driver!!.driver_license_end != null) {
                        it.findViewById<TextView>(R.id.txtDriverLicenseEndTime).text = dateFormat.format(trackerData.driver!!.driver_license_end!!)
                    }
                    else {
                        it.findViewById<TextView>(R.id.txtDriverLicenseEndTime).text = ""
                    }

                    it.findViewById<LinearLayout>(R.id.viewDriver).visibility = View.VISIBLE
                }

                // --------------------------------------
                // Expired Date
                // --------------------------------------
                it.findViewById<TextView>(R.id.txtExpiredDate).text = dateFormat.format(trackerData.tracker.expiredDatetime)
                // An expiry date that is still in the future is black; today or earlier is red.
                if(trackerData.tracker.expiredDatetime.after(Date())) {
                    it.findViewById<TextView>(R.id.txtExpiredDate).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                }
                else {
                    it.findViewById<TextView>(R.id.txtExpiredDate).setTextColor(ContextCompat.getColor(requireActivity(), R.color.red))
                }

                // --------------------------------------
                // Additional Data
                // --------------------------------------
                //Hiển thị phiên bản firmware nếu có
                if(trackerData.tracker.modelFirmwareVersion != null && !trackerData.tracker.modelFirmwareVersion!!.isBlank()) {
                    it.findViewById<TextView>(R.id.txtModel).text = String.format("%s (%s)", trackerData.tracker.modelName, trackerData.tracker.modelFirmwareVersion)
                }
                else {
                    it.findViewById<TextView>(R.id.txtModel).text = trackerData.tracker.modelName
                }
                // This text is what onCameraClick and onLiveAllCameraClick read back as the device
                // ID.
                it.findViewById<TextView>(R.id.txtDeviceID).text = trackerData.tracker.trackerSystemId
                it.findViewById<TextView>(R.id.txtDeviceSIM).text = trackerData.tracker.trackerPhone

                // Coordinates use six decimals, and direction and AD values are rounded to whole
                // numbers.
                it.findViewById<TextView>(R.id.txtLat).text = String.format("%.6f", trackerData.position!!.lat)
                it.findViewById<TextView>(R.id.txtLng).text = String.format("%.6f", trackerData.position!!.lng)
                it.findViewById<TextView>(R.id.txtOri).text = String.format("%s: %.0f", getString(R.string.ori), trackerData.position!!.ori)
                it.findViewById<TextView>(R.id.txtAD).text = String.format("%s: %.0f | %.0f", getString(R.string.ad), trackerData.position!!.ad.ad0, trackerData.position!!.ad.ad1)
            }
        }
    }
    //endregion

    //region Nghiệp vụ đổ dữ liệu lên UI

    internal fun initRealtimeMonitor():Boolean {
        if(viewModel.monitorTrackers != null && viewModel.monitorTrackers!!.isNotEmpty()) {
            // A fresh list replaces any previous models, so markers held by old models are no
            // longer tracked here.
            viewModel.userRealtimeData = arrayListOf()
            viewModel.monitorTrackers!!.forEach {
                viewModel.userRealtimeData!!.add(RealtimeDataModel(it))
            }
            isFocus = true
            // Cached positions are pushed through the same path as live data, so markers appear
            // before the first network answer.
            viewModel.initialGPS?.let {
                onPositionDataCome(it)
            }
            return true
        }

        //Clear danh sách thiết bị
        viewModel.userRealtimeData = null

        return false
    }

    /**
     * Requests positions for trackers that are not yet bound to a position. The job in
     * positionUpdateJob is cancelled first, including when this method is itself running inside
     * that job.
     */
    internal fun onPositionDataUpdate() {
        try {
            if (positionUpdateJob != null) {
                positionUpdateJob!!.cancel()
            }
        }
        catch (e:Exception) {
            LogUtil.e("RealtimeFragment > onPositionDataUpdate > positionUpdateJob >" + ": ${e.localizedMessage}")
        }

        val trackerIds = JsonArray()
        // Only trackers with isBindPostion false are sent. An empty id list is still sent as long
        // as the model list exists.
        viewModel.userRealtimeData?.forEach { model ->
            //Chỉ lấy vị trí cho các thiết bị chưa bind vị trí
            if(!model.tracker.isBindPostion) {
                trackerIds.add(model.tracker.id)
            }
        }

        if(viewModel.userRealtimeData != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                updatePositions(trackerIds)
            }
        }
    }

    /**
     * Ignores data when there is no model list or the fragment is detached. Otherwise it hands the
     * list, this fragment and the data to PositionDataComeRunnable on the UI thread, because
     * marker changes must run there.
     */
    internal fun onPositionDataCome(data: List<TBL_GPS_Data>) {
        if(viewModel.userRealtimeData == null || activity == null) {
            return
        }

        activity!!.runOnUiThread(PositionDataComeRunnable(viewModel.userRealtimeData!!, this, data))
    }

    /**
     * Cancels the previous QCVN job, then requests QCVN data for every tracker in the list.
     */
    internal fun onQCVNUpdate() {
        try {
            if (qcvnUpdateJob != null) {
                qcvnUpdateJob!!.cancel()
            }
        }
        catch (e:Exception) {
            LogUtil.e("RealtimeFragment > onQCVNUpdate > qcvnUpdateJob >" + ": ${e.localizedMessage}")
        }

        val trackerIds = JsonArray()
        viewModel.userRealtimeData?.forEach { model ->
            trackerIds.add(model.tracker.id)
        }

        if(viewModel.userRealtimeData != null) {
            // Cleared only when a request is actually sent.
            isFirstCallQCVN = false
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                updateQcvnData(trackerIds)
            }
        }
    }

    /**
     * Centres the map on the tracker, updates the address marker and refreshes or opens the panel.
     * Any exception, such as main_map not yet being initialised, is logged and swallowed.
     */
    internal fun focusToTracker(trackerData: RealtimeDataModel, enforceOpenInforWindow:Boolean) {
        try {
            // During an animation the destination marker sits at the new position while the car
            // marker is still moving, so the destination marker is preferred.
            if (trackerData.destinationMarker != null) {
                main_map.moveCamera(CameraUpdateFactory.newLatLng(trackerData.destinationMarker!!.position))
            }
            else if (trackerData.marker != null) {
                main_map.moveCamera(CameraUpdateFactory.newLatLng(trackerData.marker!!.position))
            }

            resolveAddress(trackerData)

            if (inforWindow != null) {
                // When the panel is not forced open, its data is updated only if the panel is
                // already visible, as setInforWindowData decides.
                if (enforceOpenInforWindow) {
                    showInforWindow(trackerData)
                } else {
                    setInforWindowData(trackerData)
                }
            }
        }
        catch (e:Exception) {
            LogUtil.e("RealTimeFragment > focusToTracker: ${e.localizedMessage}")
        }
    }

    /**
     * Resolves the address again only when the tracker has left a box of ±0.0009 degrees around
     * the last resolved point. Inside the box it just moves the existing marker, and it skips
     * positions without signal.
     */
    private fun resolveAddress(trackerData: RealtimeDataModel) {
        if (trackerData.position == null || !trackerData.position!!.sig) {
            return
        }

        var isResolveAddressAgain = true
        var newMarker = false
        if (adrMarker != null) {
            // Example: last resolved latitude 21.0500; a new latitude of 21.0508 is inside the box
            // and keeps the marker, while 21.0510 is outside and triggers a new lookup. adrLat and
            // adrLng keep the old centre until a lookup happens.
            if (adrLat >= (trackerData.position!!.lat) - 0.0009 && adrLat <= (trackerData.position!!.lat) + 0.0009 &&
                adrLng >= (trackerData.position!!.lng) - 0.0009 && adrLng <= (trackerData.position!!.lng) + 0.0009
            ) {
                isResolveAddressAgain = false
            }
        }

        if (isResolveAddressAgain) {
            adrLat = trackerData.position!!.lat
            adrLng = trackerData.position!!.lng

            // The old marker is removed from the map before the reference is dropped, so two
            // address markers never show at once.
            if (adrMarker != null) {
                adrMarker!!.remove()
            }
            adrMarker = null
            newMarker = true
        }

        if(!newMarker && adrMarker != null) {
            adrMarker!!.position = LatLng(trackerData.position!!.lat, trackerData.position!!.lng)
        }
        else {
            // A new marker is expected from resolveAddressOf, running off the main thread; until
            // then adrMarker is null.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                resolveAddressOf(trackerData)
            }
        }
    }

    /**
     * Stops both update jobs, wipes the map and the address marker, saves each tracker's last good
     * position to preferences for the next updateGUI, and hides the panel.
     */
    private fun clearRealtimeMap() {
        try {
            if (positionUpdateJob != null) {
                positionUpdateJob!!.cancel()
            }
        }
        catch (e:Exception) {
            LogUtil.e("RealtimeFragment > clearRealtimeMap positionUpdateJob >" + ": ${e.localizedMessage}")
        }
        try {
            if (qcvnUpdateJob != null) {
                qcvnUpdateJob!!.cancel()
            }
        }
        catch (e:Exception) {
            LogUtil.e("RealtimeFragment > clearRealtimeMap qcvnUpdateJob >" + ": ${e.localizedMessage}")
        }

        // main_map is lateinit, so clearing before the map callback would throw.
        if (isGoogleMapReady) {
            main_map.clear()
        }
        adrLat = 0.0
        adrLng = 0.0
        adrMarker = null
        // Trackers without a goodPosition are left out, so only trackers with a saved position are
        // seeded on the next start.
        if (viewModel.userRealtimeData != null) {
            val gpsList = arrayListOf<TBL_GPS_Data>()
            viewModel.userRealtimeData!!.forEach {
                if (it.goodPosition != null) {
                    gpsList.add(it.goodPosition!!)
                }
            }
            viewModel.sharedPref.initialGPS = gpsList.toList()
        }
        closeInforWindow()
    }

    //endregion

    //region Animation Marker

    internal fun stopMarkerAnimation() {
        try {
            //Huỷ kích hoạt job animation
            if(animationMarkerJob != null) {
                animationMarkerJob!!.cancel()
            }
            // Nulled even if cancel throws, so a later animation starts from a clean state.
            animationMarkerJob = null
        }
        catch (e:Exception) {
            LogUtil.e("RealtimeFragment > stopMarkerAnimation animationMarkerJob >" + ": ${e.localizedMessage}")
        }

        viewModel.userRealtimeData?.forEach { trackerData ->
            trackerData.animationCounter = 0

            //Xoá destination Marker
            if (trackerData.destinationMarker != null) {
                trackerData.destinationMarker!!.remove()
            }
            trackerData.destinationMarker = null

            //Trả lại thiết bị về vị trí cuối cùng
            if (trackerData.marker != null && trackerData.position != null && trackerData.position!!.sig) {
                trackerData.marker!!.position = LatLng(trackerData.position!!.lat, trackerData.position!!.lng)
            }
        }
    }

    /**
     * Advances each animating tracker by one step on the UI thread and cycles its destination
     * icon. When any tracker reaches 150 steps, or no tracker moved in this step, it stops the
     * whole animation.
     */
    internal fun onCarMarkerAnimationStep() {
        if(activity != null) {
            activity!!.runOnUiThread {
                // animationTracker is shared by all trackers in this step; once one tracker
                // reaches 150 steps, the trackers after it in the list are skipped for the rest of
                // the step.
                var animationTracker = viewModel.userRealtimeData != null
                if (viewModel.userRealtimeData != null) {
                    LogUtil.i("RealtimeFragment > onCarMarkerAnimationStep >" + "Call step")
                    var animatedCount = 0
                    viewModel.userRealtimeData!!.forEach {
                        try {
                            // A tracker animates only if it has both markers and an old and a new
                            // position, both with signal, and background work is not stopped.
                            if (!isStopAllBackgroundTask && animationTracker && it.destinationMarker != null && it.marker != null && it.oldPosition != null && it.position != null && it.oldPosition!!.sig && it.position!!.sig) {
                                //Chuyển động
                                val moveLat = (it.position!!.lat - it.oldPosition!!.lat) / 150.0
                                val moveLng = (it.position!!.lng - it.oldPosition!!.lng) / 150.0

                                it.marker!!.position = LatLng(it.marker!!.position.latitude + moveLat, it.marker!!.position.longitude + moveLng)
                                //Calculate imageIndex

                                var imageIndex = (it.destinationMarker!!.tag as Int) + 1
                                if (imageIndex > 13 || imageIndex <= 0) {
                                    imageIndex = 1
                                }

                                when (imageIndex) {
                                    1 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination01))
                                    2 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination02))
                                    3 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination03))
                                    4 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination04))
                                    5 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination05))
                                    6 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination06))
                                    7 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination07))
                                    8 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination08))
                                    9 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination09))
                                    10 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination10))
                                    11 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination11))
                                    12 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination12))
                                    13 -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination13))
                                    else -> it.destinationMarker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.destination01))
                                }
                                it.destinationMarker!!.tag = imageIndex

                                animatedCount++
                                it.animationCounter = it.animationCounter + 1
                                // After 150 steps the marker has reached its target, so the
                                // animation is ended for every tracker.
                                if (it.animationCounter >= 150) {
                                    animationTracker = false
                                }
                            }
                        }
                        catch (e:Exception) {
                            // A failure on one tracker is logged and the loop goes on with the
                            // next.
                            LogUtil.e("RealtimeFragment > onCarMarkerAnimationStep >" + "forEach")
                        }
                    }
                    //Không còn thiết bị nào chuyển động thì dừng animation
                    if (animatedCount == 0) {
                        // Nothing moved in this step, for example because all markers were
                        // removed, so the animation is stopped.
                        animationTracker = false
                    }
                }

                if(!animationTracker) {
                    stopMarkerAnimation()
                }
            }
        }
    }

    //endregion

    //region
    internal fun loadAdditionalInfor() {
        // Needs both a logged-in user and a selected user, like onRefreshClick.
        if (viewModel.currentUser != null && viewModel.trackUser.value != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                loadAdditionalInfoData()
            }
        }
    }

    /*
     Thông báo thiết bị sắp hết / đã hết hạn cho tài khoản khách hàng đang mở màn hình realtime
      */
    internal fun showExpiredNotification(expiredTrackers:List<TBL_Tracker_Infor>?) {
        // Only customer accounts with at least one listed tracker see the dialog, and only while
        // viewModel.isFirstNotification is still true, so at most once per view model.
        if(viewModel.currentUser != null && viewModel.currentUser!!.userType == USER_TYPE.USER_TYPE_CUSTOMER && expiredTrackers != null && expiredTrackers.isNotEmpty() && viewModel.isFirstNotification) {
            if (expiredDialog == null) {
                expiredDialog = buildExpiredNotificationDialog()
            }

            // Content is an HTML table with two trackers per row. For example, 3 trackers give
            // "<tr>" td td "</tr><tr>" td, then an empty cell and "</tr>" are added for the odd
            // count.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy")
            val now = Date()
            var content = ""
            expiredTrackers.forEachIndexed { index, tracker ->
                if (index == 0) {
                    content += "<tr>"
                } else if (index % 2 == 0) {
                    content += "</tr><tr>"
                }

                // A tracker whose expiry is still in the future is shown plainly; one already
                // expired is wrapped in red.
                if (tracker.expiredDatetime.after(now)) {
                    content += String.format("<td>%s(%s)</td>", tracker.trackerLicensePlate, dateFormat.format(tracker.expiredDatetime))
                }
                else {
                    content += String.format("<td><span style='color:#ff0000'>%s(%s)</span></td>", tracker.trackerLicensePlate, dateFormat.format(tracker.expiredDatetime))
                }
            }
            content = "<p style='margin-top:0; padding-top:0'><strong>Các thiết bị sau đã và sắp hết hạn dịch vụ</strong></p><table style='border:none'>${if(expiredTrackers.size % 2 == 1) "$content<td></td></tr>" else "$content</tr>"}</table>" +
                "<p style='text-align:justify;'><br/><span style='font-weight:bold; color:#ff0000'>Lưu ý:</span> Các thiết bị hết hạn sẽ không xem được giám sát trực tuyến, hành trình và báo cáo. Với thiết bị QCVN dữ liệu sẽ không được truyền lên tổng cục đường bộ và có thể ảnh hưởng tới hoạt động cấp phù hiệu tại các sở GTVT của đơn vị</p>" +
                "<p>Hãy liên hệ gia hạn dịch vụ để hoạt động quản lý của quý khách không bị gián đoạn</p>"

            if (txtExpiredTrackerContent != null) {
                // On API 24 and later the legacy mode flag is passed; older versions use the
                // one-argument form.
                txtExpiredTrackerContent!!.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                else
                    Html.fromHtml(content);
            }

            // The flag is cleared just before showing, so a failed build leaves the notification
            // pending.
            if (expiredDialog != null) {
                viewModel.isFirstNotification = false

                //Hiển thị dialog
                expiredDialog!!.show()
            }
        }
    }

    /**
     * Inflates the expiry layout, stores its text view and checkbox in fields for later use, and
     * stretches the dialog window to fill the screen.
     */
    private fun buildExpiredNotificationDialog():AlertDialog {
        // Inflated without a parent because AlertDialog supplies its own container through
        // setView.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_expired_tracker, null)

        // The close icon only dismisses the dialog; the acknowledgement is sent only by the OK
        // button.
        dialogView.findViewById<ImageView>(R.id.imgCancel).setOnClickListener {
            expiredDialog?.dismiss()
        }
        dialogView.findViewById<Button>(R.id.btnOKExpiredTracker).setOnClickListener {
            onOKExpiredTrackerDialogClick()
        }
        txtExpiredTrackerContent = dialogView.findViewById(R.id.txtExpiredTrackerContent)
        cbAcknowledgeExpired = dialogView.findViewById(R.id.cbAcknowledge)

        // sets the custom layout
        val builder = AlertDialog.Builder(requireActivity())
        builder.setCancelable(true)
        builder.setView(dialogView)

        val dialog = builder.create()

        // full-screen dialog
        if (dialog.window != null) {
            // Copies the current window attributes and changes only width and height to
            // MATCH_PARENT, keeping the other settings.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = layoutParams
        }
        return dialog
    }

    /**
     * Sends the acknowledgement for the selected user only when the checkbox is ticked, and
     * dismisses the dialog in every case.
     */
    fun onOKExpiredTrackerDialogClick() {
        if(cbAcknowledgeExpired != null && cbAcknowledgeExpired!!.isChecked && viewModel.trackUser.value != null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Runs on IO in viewModelScope, so it completes even after the dialog is gone.
                viewModel.repository.acknowledgeExpiredTracker(viewModel.trackUser.value!!)
            }
        }
        expiredDialog?.dismiss()
    }
    //endregion

    //region GEOFENCE
    internal fun drawGeofence(geofences: List<TBL_Geofence>) {
        // Colours are read once before the loop and shared by all polygons.
        val strokeColor = ContextCompat.getColor(requireActivity(), R.color.polygonStrokeColor)
        val fillColor = ContextCompat.getColor(requireActivity(), R.color.polygonFillColor)
        geofences.forEach { geofence ->
            if(geofence.isStation && geofence.points.size > 0) {
                createStationMarker(geofence.name, geofence.points[0].lat, geofence.points[0].lng)
            }
            else if(geofence.points.size > 2){
                val rectOptions = PolygonOptions()
                geofence.points.forEach { point ->
                    rectOptions.add(LatLng(point.lat, point.lng))
                }
                val polygon: Polygon = main_map.addPolygon(rectOptions)
                polygon.strokeColor = strokeColor
                polygon.fillColor = fillColor
            }
        }
    }
    //endregion

    //region Google Map Event Handle
    override fun onMapClick(point: LatLng) {
        // A tap on empty map clears focus, drops the address marker and hides the panel.
        isFocus = false
        adrLat = 0.0
        adrLng = 0.0
        if (adrMarker != null) {
            adrMarker!!.remove()
        }
        adrMarker = null
        closeInforWindow()
    }

    /**
     * Finds the model that owns the clicked marker, makes it the current tracker and opens its
     * panel. It returns true to consume the click, and false for address, station or destination
     * markers, so the map's default handling applies to those.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if(viewModel.userRealtimeData != null) {
            viewModel.userRealtimeData!!.forEach {
                if (it.marker == marker) {
                    this.isFocus = true
                    viewModel.currentMornitorTracker = it.tracker
                    this.focusToTracker(it, true)
                    // This return leaves onMarkerClick itself, because forEach is inline, so the
                    // search stops at the first match.
                    return true
                }
            }
        }
        return false
    }

    //endregion

    //region Createmarker

    internal fun setTrackerMarker(trackerData: RealtimeDataModel) {
        try {
            if (trackerData.position != null) {
                //Thực hiện thao tác Icon
                val imageRes = MapUtil.getRealtimeVehicleResForMarker(trackerData.tracker, trackerData.position!!)

                val view = LayoutInflater.from(context).inflate(R.layout.map_marker_realtime, null)
                view.findViewById<TextView>(R.id.txtTrackerPlate).text = trackerData.tracker.trackerLicensePlate
                view.findViewById<ImageView>(R.id.imgTrackerMarker).setImageResource(imageRes.first)
                // A rotation of -9999 means no rotation is applied; any other value turns the icon
                // by that many degrees.
                if (imageRes.second != -9999) {
                    view.findViewById<ImageView>(R.id.imgTrackerMarker).rotation = imageRes.second.toFloat()
                }
                val iconFactory = IconGenerator(context)
                // A null background removes the default speech-bubble frame, so only the inflated
                // view is drawn.
                iconFactory.setBackground(null)
                iconFactory.setContentView(view)

                if (trackerData.marker == null) {
                    //Update new
                    val markerOptions = MarkerOptions().position(LatLng(trackerData.position!!.lat, trackerData.position!!.lng))
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
                    trackerData.marker = main_map.addMarker(markerOptions)
                } else {
                    trackerData.marker!!.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
                }
            }
        }
        catch (e:Exception) {
            LogUtil.e("RealTimeFragment > setTrackerMarker: ${e.localizedMessage}")
        }
    }

    /**
     * Adds a destination marker at the tracker's current position, once per tracker, with frame
     * tag 0 so the first animation step shows frame 1.
     */
    internal fun createDestinationMarker(trackerData: RealtimeDataModel) {
        if (trackerData.destinationMarker != null)
            return

        try {
            //ADD
            if (trackerData.position != null) {
                val markerOptions = MarkerOptions().position(LatLng(trackerData.position!!.lat, trackerData.position!!.lng))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.destination01))
                trackerData.destinationMarker = main_map.addMarker(markerOptions)
                //Gán tag là imageIndex
                trackerData.destinationMarker?.tag = 0
            }
        }
        catch (e:Exception) {
            LogUtil.e("RealTimeFragment > createDestinationMarker: ${e.localizedMessage}")
        }
    }

    /// Tool Method
    private fun createStationMarker(name:String?, lat: Double, lng: Double) {
        try {
            val view = LayoutInflater.from(context).inflate(R.layout.map_marker_station, null)
            view.findViewById<TextView>(R.id.txtStationName).text = name
            val iconFactory = IconGenerator(context)
            iconFactory.setBackground(null)
            iconFactory.setContentView(view)

            val markerOptions = MarkerOptions().position(LatLng(lat, lng))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
            main_map.addMarker(markerOptions)
        }
        catch (e:Exception) {
            LogUtil.e("RealTimeFragment > createStationMarker: ${e.localizedMessage}")
        }
    }
    //endregion
}
