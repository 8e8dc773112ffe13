package vn.quavavel.dinhvi

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.slider.Slider
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import stubserver.jsonOf
import vn.quavavel.dinhvi.fragment.HistoryDetailFragment
import vn.quavavel.dinhvi.fragment.HistoryFragment
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.TrackerSelectActivity

/** The sidebar's History screen (GPS/History, GPS/SetAddress) and its point list. */
class HistoryTest : AppTest() {
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var map: GoogleMap

    /** Geocoder that knows one address per point (Robolectric's own returns none and can't be given any for the app's instance). */
    @Implements(Geocoder::class)
    class StreetGeocoder {
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            listOf(Address(Locale.US).apply { setAddressLine(0, street(lat, lng)) })
    }

    /** demo logs in (the test keeps the activity's controller, to pause and resume it) and opens History from the sidebar. */
    private fun openHistory(): HistoryFragment {
        main = controllerOf(login())
        (viewWithText(main.get().window.decorView, "Xem lại hành trình").parent as View).performClick()
        return history()
    }

    /** The History screen on show, once its map is ready. */
    private fun history(): HistoryFragment {
        var f: HistoryFragment? = null
        waitFor("history screen") { f = main.get().supportFragmentManager.fragments.firstOrNull { it is HistoryFragment && it.view != null } as HistoryFragment?; f != null }
        var m: GoogleMap? = null
        (f!!.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { m = it }
        waitFor("map") { m != null }
        map = m!!
        return f!!
    }

    /** Header tracker button -> picker -> the row of [plate]; back on the main screen it resumes. */
    private fun pickTracker(f: HistoryFragment, plate: String = "51C-111.11") {
        f.requireView().findViewById<View>(R.id.btnTracker).performClick()
        val select = follow(main.get(), TrackerSelectActivity::class.java)
        var row: View? = null
        waitFor("tracker row") { row = findView(select.window.decorView) { it.id == R.id.btnSelectTracker && findView(it) { t -> t is TextView && t.text.toString() == plate } != null }; row != null }
        row!!.performClick()
        waitFor("picker closes") { select.isFinishing }
        main.pause().resume()
    }

    /** Calendar button -> date and time dialog ("dd/MM/yyyy HH:mm" each end) -> OK or Cancel. */
    private fun chooseRange(f: HistoryFragment, from: String, to: String, ok: Boolean = true) {
        f.requireView().findViewById<View>(R.id.calendar_button).performClick()
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        d.findViewById<TextView>(R.id.btnFromDate).text = from.substringBefore(" ")
        d.findViewById<TextView>(R.id.btnFromTime).text = from.substringAfter(" ")
        d.findViewById<TextView>(R.id.btnToDate).text = to.substringBefore(" ")
        d.findViewById<TextView>(R.id.btnToTime).text = to.substringAfter(" ")
        d.findViewById<View>(if (ok) R.id.btnOK else R.id.btnCancel).performClick()
        assertFalse(d.isShowing)
    }

    private fun click(f: HistoryFragment, id: Int) = f.requireView().findViewById<View>(id).performClick()
    private fun shown(f: HistoryFragment) = f.requireView().findViewById<TextView>(R.id.widget_map).text.toString()
    private fun slider(f: HistoryFragment) = f.requireView().findViewById<Slider>(R.id.animateSlider)
    private fun waitShown(f: HistoryFragment, text: String) = waitFor("point $text") { shown(f) == text }
    private fun vehicle(): Marker = map.markers.single { it.icon.bitmap != null && it.anchorV == 0.5f }
    private fun routeMarkers() = map.markers.count { it.icon.resourceId == R.drawable.destination01 }
    private fun historyCalls() = server.requests.count { it == "GPS/History" }
    private fun playIcon(f: HistoryFragment) =
        shadowOf((f.requireView().findViewById<LinearLayout>(R.id.play_history_button).getChildAt(0) as ImageView).drawable).createdFromResId

    @Test
    fun loadShowsTheDaysRouteFocusedOnItsFirstPointAndAnEmptyDaySaysSo() {
        val f = openHistory()
        // No tracker yet: applying a range asks nothing.
        chooseRange(f, "15/12/2026 00:00", "16/12/2026 23:59")
        settle()
        assertEquals(0, historyCalls())

        pickTracker(f)
        waitFor("plate in header") { viewWithText(f.requireView(), "51C-111.11").isShown }
        chooseRange(f, "15/12/2026 00:00", "16/12/2026 23:59")
        waitShown(f, "15/12/2026 08:00:00   0 km/h")
        assertEquals(8, routeMarkers())
        assertEquals(LatLng(10.7769, 106.7009), vehicle().position)
        assertEquals(LatLng(10.7769, 106.7009), map.cameraPosition.target)
        assertEquals(7f, slider(f).valueTo)
        assertEquals(0f, slider(f).value)

        // Previous day (14/12) has no GPS: the old route goes and the message shows.
        click(f, R.id.previous_button)
        waitFor("no data toast") { latestToast() == "Không có dữ liệu lịch sử" }
        assertEquals(listOf<Marker>(), map.markers)
        assertEquals("", shown(f))
        assertEquals(2, historyCalls())
    }

    @Test
    fun previousAndNextPageThroughTheRangeAndTheDialogAppliesOnlyAValidRange() {
        val f = openHistory()
        pickTracker(f)
        chooseRange(f, "15/12/2026 10:00", "16/12/2026 12:00")
        waitShown(f, "15/12/2026 10:10:00   45 km/h")
        assertEquals(6, routeMarkers())

        // First day of the range: previous is not offered, so nothing is asked.
        click(f, R.id.previous_button)
        settle()
        assertEquals(1, historyCalls())

        click(f, R.id.next_button)
        waitShown(f, "16/12/2026 08:00:00   0 km/h")
        assertEquals(4, routeMarkers()) // 08:00 to 11:15, the range ends at 12:00
        click(f, R.id.next_button) // last day: no next
        settle()
        assertEquals(2, historyCalls())

        click(f, R.id.previous_button)
        waitShown(f, "15/12/2026 10:10:00   45 km/h")

        // The dialog opens on the range in use; Cancel and a reversed range ask nothing.
        f.requireView().findViewById<View>(R.id.calendar_button).performClick()
        val d = ShadowDialog.getLatestDialog()
        assertEquals(listOf("15/12/2026", "10:00", "16/12/2026", "12:00"),
            listOf(R.id.btnFromDate, R.id.btnFromTime, R.id.btnToDate, R.id.btnToTime).map { d.findViewById<TextView>(it).text.toString() })
        d.findViewById<View>(R.id.btnCancel).performClick()
        chooseRange(f, "16/12/2026 10:00", "15/12/2026 12:00")
        settle()
        assertEquals(3, historyCalls())
        assertEquals("15/12/2026 10:10:00   45 km/h", shown(f))
    }

    @Test
    fun playStepsAtTheChosenSpeedTheSliderFollowsAndCanBeDraggedAndPauseStops() {
        val f = openHistory()
        pickTracker(f)
        chooseRange(f, "16/12/2026 00:00", "16/12/2026 23:59")
        waitShown(f, "16/12/2026 08:00:00   0 km/h")
        val speed = f.requireView().findViewById<TextView>(R.id.history_speed_control)
        repeat(3) { speed.performClick() }
        assertEquals("x8", speed.text.toString())

        // x8: five steps of 125 ms (x1 would take 5 s); the slider and the vehicle follow, then play stops.
        val t0 = System.currentTimeMillis()
        click(f, R.id.play_history_button)
        assertEquals(android.R.drawable.ic_media_pause, playIcon(f))
        waitFor("replay end") { playIcon(f) == android.R.drawable.ic_media_play }
        val took = System.currentTimeMillis() - t0
        assertTrue("replay took $took ms", took in 600..4500)
        assertEquals(5f, slider(f).value)
        assertEquals("16/12/2026 13:25:00   0 km/h", shown(f))
        assertEquals(LatLng(10.8069, 106.7159), vehicle().position)

        // Back to x1; play from the last point starts over at the first and steps at once; pause stops it there.
        speed.performClick()
        assertEquals("x1", speed.text.toString())
        click(f, R.id.play_history_button)
        assertEquals(1f, slider(f).value)
        click(f, R.id.play_history_button)
        assertEquals(android.R.drawable.ic_media_play, playIcon(f))
        Thread.sleep(1300)
        waitFor("idle") { true }
        assertEquals(1f, slider(f).value)
        assertEquals("16/12/2026 09:05:00   40 km/h", shown(f))

        // Dragging the slider moves the vehicle to that point.
        slider(f).value = 3f
        assertEquals("16/12/2026 11:15:00   50 km/h", shown(f))
        assertEquals(LatLng(10.7989, 106.7099), vehicle().position)
        assertEquals(LatLng(10.7989, 106.7099), map.cameraPosition.target)
        assertEquals(0, server.requests.count { it == "GPS/SetAddress" }) // the plain Geocoder found nothing
    }

    @Test
    @Config(shadows = [StreetGeocoder::class])
    fun theShownPointsAddressIsResolvedMarkedAndSentToTheServer() {
        val f = openHistory()
        pickTracker(f)
        chooseRange(f, "15/12/2026 00:00", "15/12/2026 23:59")
        waitFor("first address sent") { synchronized(server.data) { server.data.addresses["10.776900,106.700900"] } == street(10.7769, 106.7009) }
        waitFor("address marker") { addressMarker()?.position == LatLng(10.7769, 106.7009) }

        // Another point: its address replaces the first one's marker.
        slider(f).value = 2f
        waitFor("second address sent") { synchronized(server.data) { server.data.addresses["10.784900,106.706900"] } == street(10.7849, 106.7069) }
        waitFor("address marker moved") { addressMarker()?.position == LatLng(10.7849, 106.7069) }
        assertEquals(1, map.markers.count { it.anchorU == 0.3f })
        assertEquals(2, server.requests.dropWhile { it != "GPS/History" }.count { it == "GPS/SetAddress" }) // realtime sent one before
    }

    private fun addressMarker() = map.markers.singleOrNull { it.anchorU == 0.3f && it.anchorV == 0f && it.icon.bitmap != null }

    @Test
    fun pointListShowsFilteredOrAllPointsAndATapReturnsToTheMapAtThatPoint() {
        // A no-signal record at 08:30 (shown) among the 15/12 points.
        synchronized(server.data) {
            server.data.gps.add(jsonOf("_id" to "trk_image", "time" to "2026-12-15T01:30:00Z", "lat" to 10.779, "lng" to 106.702,
                "spd" to 0.0, "ori" to 0.0, "sig" to false, "fuel" to 0.0, "battery" to 90.0,
                "io" to jsonOf("i1" to false, "i2" to false, "i4" to false, "i5" to false), "ad" to jsonOf("ad_0" to 0.0, "ad_1" to 0.0)))
        }
        val f = openHistory()
        pickTracker(f)
        chooseRange(f, "15/12/2026 00:00", "15/12/2026 23:59")
        waitShown(f, "15/12/2026 08:00:00   0 km/h")
        assertEquals(8, routeMarkers()) // the no-signal point is not drawn

        click(f, R.id.history_config_button)
        var detail: HistoryDetailFragment? = null
        waitFor("point list") { detail = main.get().supportFragmentManager.fragments.firstOrNull { it is HistoryDetailFragment } as HistoryDetailFragment?; detail?.view != null }
        val root = detail!!.requireView()
        val list = findView(root) { it is RecyclerView } as RecyclerView
        waitFor("filtered points") { list.adapter?.itemCount == 8 }
        assertTrue(viewWithText(root, "51C-111.11").isShown)

        // Settings: "filtered only" is ticked; untick + OK lists all points, the no-signal one not tappable.
        root.findViewById<View>(R.id.btnSettings).performClick()
        val d = ShadowDialog.getLatestDialog()
        val onlyFiltered = d.findViewById<CheckBox>(R.id.cbHistoryDetailSetting)
        assertTrue(onlyFiltered.isChecked)
        onlyFiltered.isChecked = false
        d.findViewById<View>(R.id.btnOK).performClick()
        waitFor("all points") { list.adapter?.itemCount == 9 }
        waitFor("rows laid out") { findView(root) { it is TextView && it.text.toString() == "15/12/2026 11:15:00" } != null }
        assertFalse((viewWithText(root, "15/12/2026 08:30:00").parent as View).isClickable)
        root.findViewById<View>(R.id.btnSettings).performClick()
        assertFalse(onlyFiltered.isChecked)
        d.findViewById<View>(R.id.btnCancel).performClick()

        // Tapping 11:15 goes back to the map on that point.
        val row = viewWithText(root, "15/12/2026 11:15:00").parent as View
        assertTrue(row.isClickable)
        row.performClick()
        val back = history()
        waitShown(back, "15/12/2026 11:15:00   50 km/h")
        assertEquals(3f, slider(back).value)
        assertEquals(LatLng(10.7889, 106.7099), vehicle().position)
        assertEquals(8, routeMarkers())
    }
}

private fun street(lat: Double, lng: Double) = String.format(Locale.ROOT, "Street at %.4f,%.4f", lat, lng)
