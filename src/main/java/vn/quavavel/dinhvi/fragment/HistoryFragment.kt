package vn.quavavel.dinhvi.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import com.google.maps.android.ui.IconGenerator
import java.util.Date
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.asset.DatetimeControlListener
import vn.quavavel.dinhvi.databinding.FragmentHistoryBinding
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.TrackerSelectActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity
import vn.quavavel.dinhvi.util.CommonUtil
import vn.quavavel.dinhvi.util.DateTimeUtil
import vn.quavavel.dinhvi.util.MapUtil
import vn.quavavel.dinhvi.viewmodel.HistoryFragmentViewModel
import vn.quavavel.dinhvi.viewmodel.MainViewModel

/**
 * Route history of one tracker: the chosen day's points are drawn on the map and replayed by a
 * marker that the slider follows. The route and the selected point live in MainViewModel, so the
 * point list (HistoryDetailFragment) shares them and the map returns to the point picked there.
 */
class HistoryFragment : BaseFragment(), DatetimeControlListener {

    internal lateinit var binding: FragmentHistoryBinding
    val fViewModel: HistoryFragmentViewModel by lazy(HistoryFragmentViewModelLambda(this, null, FViewModelParameters))

    internal lateinit var main_map: GoogleMap
    private var isGoogleMapReady = false
    // The vehicle marker that the replay moves from point to point.
    internal var main_marker: Marker? = null

    // Point whose address is shown, and the address marker.
    internal var adrLat = 0.0
    internal var adrLng = 0.0
    internal var adrMarker: Marker? = null

    internal var isAnimate = false
    internal var animationJob: Deferred<Unit>? = null
    // One step per second at speedMode 1.
    internal val defaultAnimationTime = 1000L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)

        binding.appHeader.btnSidebarMenu.setOnClickListener {
            activity?.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(Gravity.RIGHT)
        }
        binding.appHeader.btnUser.setOnClickListener {
            UserSelectActivity.open(activity as MainActivity)
        }
        binding.appHeader.btnTracker.setOnClickListener {
            TrackerSelectActivity.open(activity as MainActivity, false)
        }
        binding.dtPicker.datetimeControlDelegate = this

        // These act through the picker's own buttons, so its paging rules and its dialog apply.
        binding.previousButton.setOnClickListener { onDatetimeControlClick(R.id.btnPrevious) }
        binding.nextButton.setOnClickListener { onDatetimeControlClick(R.id.btnNext) }
        binding.calendarButton.setOnClickListener { onDatetimeControlClick(R.id.btnChooseDatetime) }

        binding.playHistoryButton.setOnClickListener { onPlayHistoryClick() }
        binding.historySpeedControl.setOnClickListener {
            fViewModel.nextSpeedMode()
            binding.historySpeedControl.text = "x${fViewModel.speedMode}"
        }
        binding.historyConfigButton.setOnClickListener {
            viewModel.currentScreen.postValue(DisplayScreen.HistoryDetailScreen)
        }
        // Fires for drags and for the replay's steps alike. A value set together with
        // selectedViewGpsDataIndex (a reset) moves nothing.
        binding.animateSlider.addOnChangeListener { _, value, _ ->
            if (value.toInt() != viewModel.selectedViewGpsDataIndex) {
                showPoint(value.toInt())
            }
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // MainViewModel is scoped to the activity and shared with the point list.
        viewModel = ViewModelProvider(activity!!).get(MainViewModel::class.java)

        binding.model = viewModel
        binding.handler = this
        binding.lifecycleOwner = this

        viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            val loadingDialog = (requireActivity() as MainActivity).loadingDialog
            if (isLoading) {
                loadingDialog.show()
            } else if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        })

        binding.historySpeedControl.text = "x${fViewModel.speedMode}"

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync {
            main_map = it
            // Same starting view as the realtime map, used until a route is drawn.
            main_map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(21.05063, 105.78404), 16f))
            isGoogleMapReady = true
            // Back from the point list, the route loaded before is drawn again at the point picked
            // there.
            if (viewModel.historyData != null) {
                drawHistory()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads the user from preferences and drops the tracker if that user no longer owns it.
        viewModel.trackUser.value = viewModel.sharedPref.trackUser
        if (viewModel.currentHistoryTracker.value != null) {
            if (viewModel.trackUser.value?.ownTrackers?.find { it == viewModel.currentHistoryTracker.value!!.id } == null) {
                viewModel.currentHistoryTracker.value = null
            }
        }

        // The tracker picked in the select screen is handed over once through shared preferences.
        if (viewModel.sharedPref.isSelectedTrackerChange) {
            viewModel.currentHistoryTracker.value = viewModel.sharedPref.selectedTracker
            viewModel.sharedPref.selectedTracker = null
            viewModel.sharedPref.isSelectedTrackerChange = false
        }
    }

    override fun onPause() {
        super.onPause()
        stopAnimateHistory(false)
    }

    //IMPL: DatetimeControlListener
    override fun onDatetimeControlAction(start: Date, end: Date, page: Int) {
        // Needs a tracker; a range whose start is after its end sends no request.
        if (viewModel.currentHistoryTracker.value != null && !start.after(end)) {
            // The route shown so far belongs to another day, so it goes before the new one loads.
            clearHistory()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.isLoading.postValue(true)
                loadDatetimeHistory(start, end, page)
            }
        }
    }

    private fun onDatetimeControlClick(buttonId: Int) {
        val button = binding.dtPicker.findViewById<LinearLayout>(buttonId)
        // A button the picker hides (e.g. next on today) is not available here either.
        if (button.visibility == View.VISIBLE) {
            button.performClick()
        }
    }

    /**
     * Takes a loaded day: every point goes to the list, the points with signal to the map and the
     * replay, and the first point is focused.
     */
    internal fun processData(data: List<TBL_GPS_Data>) {
        viewModel.historyData = data
        viewModel.viewGPSData = data.filter { it.sig }
        viewModel.selectedPositionIndex = 0
        if (isGoogleMapReady) {
            drawHistory()
        }
    }

    /**
     * Draws a marker at each point of viewGPSData and puts the vehicle on the selected point.
     * selectedPositionIndex is an index into historyData; the map, slider and replay use
     * viewGPSData, so the first point with signal at or after it is taken.
     */
    private fun drawHistory() {
        stopAnimateHistory(false)
        clearHistoryMap()

        viewModel.viewGPSData.forEach { point ->
            main_map.addMarker(
                MarkerOptions()
                    .position(LatLng(point.lat, point.lng))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.destination01))
            )
        }

        val selected = viewModel.historyData?.getOrNull(viewModel.selectedPositionIndex)
        var index = if (selected == null) 0 else viewModel.viewGPSData.indexOfFirst { !it.time.before(selected.time) }
        if (index < 0) {
            index = viewModel.viewGPSData.size - 1
        }
        if (index < 0) {
            // No point has signal, so there is nothing to show or replay.
            return
        }

        // The slider runs over the indices of viewGPSData. It needs valueTo above valueFrom, so a
        // single point still gets a range of 1 and the slider is disabled.
        binding.animateSlider.valueTo = maxOf(1, viewModel.viewGPSData.size - 1).toFloat()
        viewModel.selectedViewGpsDataIndex = index
        binding.animateSlider.value = index.toFloat()
        binding.animateSlider.isEnabled = viewModel.viewGPSData.size > 1
        showPoint(index)

        val point = viewModel.viewGPSData[index]
        main_map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(point.lat, point.lng), 16f))
    }

    private fun clearHistory() {
        stopAnimateHistory(false)
        viewModel.historyData = null
        viewModel.viewGPSData = ArrayList()
        if (isGoogleMapReady) {
            clearHistoryMap()
        }
    }

    private fun clearHistoryMap() {
        main_map.clear()
        // clear() has already taken the markers off the map, so only the references are dropped.
        main_marker = null
        adrMarker = null
        adrLat = 0.0
        adrLng = 0.0
        binding.widgetMap.text = ""
        viewModel.selectedViewGpsDataIndex = 0
        binding.animateSlider.value = 0f
        binding.animateSlider.isEnabled = false
    }

    /**
     * Moves the vehicle marker and the camera to a point of viewGPSData and shows its time and
     * speed. The address is looked up only when the replay is not running.
     */
    private fun showPoint(index: Int) {
        val point = viewModel.viewGPSData.getOrNull(index) ?: return
        viewModel.selectedViewGpsDataIndex = index

        val view = LayoutInflater.from(requireContext()).inflate(R.layout.map_marker_realtime, null)
        view.findViewById<TextView>(R.id.txtTrackerPlate).text = viewModel.searchHistoryTracker?.trackerLicensePlate
        val imageRes = viewModel.searchHistoryTracker?.let { MapUtil.getHistoryVehicleResForMarker(it, point) } ?: Pair(R.drawable.icon_car_nosignal, -9999)
        view.findViewById<ImageView>(R.id.imgTrackerMarker).setImageResource(imageRes.first)
        // When the second value is -9999, the icon keeps its layout rotation.
        if (imageRes.second != -9999) {
            view.findViewById<ImageView>(R.id.imgTrackerMarker).rotation = imageRes.second.toFloat()
        }
        val iconFactory = IconGenerator(requireContext())
        iconFactory.setBackground(null)
        iconFactory.setContentView(view)
        val icon = BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())

        if (main_marker == null) {
            main_marker = main_map.addMarker(
                MarkerOptions()
                    .position(LatLng(point.lat, point.lng))
                    .anchor(0.5f, 0.5f)
                    .icon(icon)
            )
        } else {
            main_marker!!.position = LatLng(point.lat, point.lng)
            main_marker!!.setIcon(icon)
        }
        main_map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(point.lat, point.lng)))

        binding.widgetMap.text = DateTimeUtil.formatDateToString(Date(point.time.time + 7*60*60*1000)) + "   " + CommonUtil.formatNumberNoFraction(point.spd) + " km/h"

        if (!isAnimate) {
            showAddress()
        }
    }

    /**
     * Resolves the address of the selected point (ResolveAddress.kt), unless it is the point
     * already shown or being resolved.
     */
    private fun showAddress() {
        val point = viewModel.viewGPSData.getOrNull(viewModel.selectedViewGpsDataIndex) ?: return
        if (adrLat == point.lat && adrLng == point.lng) {
            return
        }
        if (adrMarker != null) {
            adrMarker!!.remove()
        }
        adrMarker = null
        adrLat = point.lat
        adrLng = point.lng
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            resolveAddress()
        }
    }

    private fun onPlayHistoryClick() {
        if (isAnimate) {
            stopAnimateHistory()
        } else if (isGoogleMapReady && viewModel.viewGPSData.size > 1) {
            isAnimate = true
            (binding.playHistoryButton.getChildAt(0) as ImageView).setImageResource(android.R.drawable.ic_media_pause)
            // The address of a stopped point would be wrong once the vehicle moves.
            if (adrMarker != null) {
                adrMarker!!.remove()
            }
            adrMarker = null
            adrLat = 0.0
            adrLng = 0.0
            // From the last point, play starts again at the first one.
            if (viewModel.selectedViewGpsDataIndex >= viewModel.viewGPSData.size - 1) {
                binding.animateSlider.value = 0f
            }
            AnimateStepRunnable(this).run()
        }
    }

    /**
     * Called on the IO thread by the job AnimateStepRunnable starts. Each step replaces that job,
     * so a speed change applies from the next step.
     */
    internal fun animateStep() {
        animationJob?.cancel()
        activity?.runOnUiThread(AnimateStepRunnable(this))
    }

    /**
     * Stops the replay where it is and, unless told otherwise, shows the address of that point.
     */
    internal fun stopAnimateHistory(isShowAddress: Boolean = true) {
        isAnimate = false
        animationJob?.cancel()
        animationJob = null
        (binding.playHistoryButton.getChildAt(0) as ImageView).setImageResource(android.R.drawable.ic_media_play)
        if (isShowAddress && isGoogleMapReady) {
            showAddress()
        }
    }
}
