/*
 * Drives the realtime map screen under Robolectric against the stub server. Each test first edits
 * the server's data inside synchronized(server.data), then logs in and waits in realtime() for a
 * RealtimeFragment whose map already has markers. It then checks what the screen shows: markers
 * and their icon bitmaps, the bottom sheet's texts and visibility, geofence polygons, expiry
 * dialogs and toasts. It also counts named calls in server.requests. Timing checks rely on the
 * screen's own polls, so waits such as the 30 s one are real waits and not looper skips.
 */
package vn.quavavel.dinhvi

import android.app.Dialog
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import stubserver.SHIFT
import vn.quavavel.dinhvi.fragment.RealtimeFragment
import vn.quavavel.dinhvi.fragment.RealtimeTrackerSelectFragment
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.util.Date
import java.util.Locale

class RealtimeTest : AppTest() {
    /** The platform geocoder finds nothing here; this one names every point, as a device's would. */
    @Implements(Geocoder::class)
    class NamingGeocoder {
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            listOf(Address(Locale.ROOT).apply { setAddressLine(0, "1 Nguyen Hue, Q1") })
    }

    /**
     * Defaults to the demo account with save on; tests pass save = false or another account where
     * the login itself matters.
     */
    private fun open(name: String = "demo", password: String = "123456", save: Boolean = true) = login(name, password, save)

    /**
     * Waits for a RealtimeFragment other than old whose map has at least one marker. Passing the
     * fragment that was left lets a caller wait for the new screen after navigating away and back.
     */
    private fun realtime(main: MainActivity, old: RealtimeFragment? = null): RealtimeFragment {
        waitFor("realtime map") {
            // runCatching turns any exception from reading main_map (for example before the map
            // exists) into false, so the wait just keeps polling.
            main.supportFragmentManager.fragments.any { it is RealtimeFragment && it !== old && runCatching { it.main_map.markers.isNotEmpty() }.getOrDefault(false) }
        }
        // Returns the first RealtimeFragment in the manager; the wait above only proves that a
        // matching one exists.
        return main.supportFragmentManager.fragments.first { it is RealtimeFragment } as RealtimeFragment
    }

    /**
     * Compares LatLng with exact doubles and throws NoSuchElementException when nothing matches,
     * so a bare call also works as an assertion.
     */
    private fun markerAt(map: GoogleMap, lat: Double, lng: Double): Marker = map.markers.first { it.position == LatLng(lat, lng) }
    /**
     * The Robolectric bitmap shadow's description carries the drawable name, so tests match on
     * substrings such as icon_car_ignition.
     */
    private fun icon(m: Marker) = shadowOf(m.icon.bitmap).description
    /**
     * Counts exact entries in the server's request log, so repeated calls of the same endpoint all
     * count.
     */
    private fun count(call: String) = server.requests.count { it == call }
    private fun text(f: RealtimeFragment, id: Int) = f.view!!.findViewById<TextView>(id).text.toString()
    private fun shown(f: RealtimeFragment, id: Int) = f.view!!.findViewById<View>(id).visibility == View.VISIBLE
    private fun sheetState(f: RealtimeFragment) = BottomSheetBehavior.from(f.view!!.findViewById<View>(R.id.dlgTrackerDetail)).state
    private fun color(main: MainActivity, id: Int) = ContextCompat.getColor(main, id)
    private fun expiryDialogs() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.txtExpiredTrackerContent) != null }
    /**
     * Fixes the stub server's clock, so expiry dates such as 2026-12-01 (past) and 2027-01-05
     * (near) compare the same way on every run.
     */
    private fun pinServerDay() = synchronized(server.data) { server.data.clock = { Instant.parse("2026-12-16T05:00:00Z") } }
    /**
     * Gives the server-side time a record needs in order to look current, moved back by
     * agoSeconds. For example, fresh(3600) makes a point an hour old, which the map draws as no
     * signal.
     */
    private fun fresh(agoSeconds: Long = 0) = Instant.now().minus(SHIFT).minusSeconds(agoSeconds)

    @Test
    fun mapShowsEachTrackerByTypeAndStateAndMovesItAtTheNextPoll() {
        synchronized(server.data) {
            server.data.addGps("trk_video", 10.80, 106.70, ignition = true)
            server.data.addGps("trk_s500", 10.79, 106.69, time = fresh(3600))
        }
        // Taken before login, so the later 19 s check measures from before the screen started.
        val started = System.currentTimeMillis()
        val main = open()
        val f = realtime(main)
        val map = f.main_map
        // Seven markers means the six trackers plus the station marker.
        waitFor("six trackers and the station") { map.markers.size == 7 }
        val car = markerAt(map, 10.80, 106.70)
        assertTrue(icon(car).contains("icon_car_ignition"))
        assertTrue(icon(markerAt(map, 10.79, 106.69)).contains("icon_cam_nosignal"))
        assertTrue(icon(markerAt(map, 10.768, 106.706)).contains("icon_ship_idle"))

        waitFor("QCVN at start") { text(f, R.id.txtDriverName) == "Nguyen Van An" }

        // A newer record is picked up by the poll 20 s after the screen starts, and only then; the
        // answer neither polls again at once nor asks QCVN again (its turn is at 60 s).
        synchronized(server.data) {
            server.data.addGps("trk_video", 10.82, 106.72)
            server.data.drivers.first { it.get("_id").asString == "drv_1" }.addProperty("driver_name", "Le Van Moi")
        }
        // Allows up to 30 s, because the move only comes with the poll 20 s after the screen
        // starts.
        waitFor("the next poll", 30000) { car.position == LatLng(10.82, 106.72) }
        // Checks 19 s rather than 20 s to leave about a second of slack for when started was
        // taken.
        assertTrue(System.currentTimeMillis() - started >= 19000)
        // The second record was added without ignition = true, so the same marker now shows the
        // idle car icon.
        assertTrue(icon(car).contains("icon_car_idle"))
        synchronized(server.data) { server.data.addGps("trk_video", 10.84, 106.74) }
        // A real sleep followed by an idle wait: had the poll answer triggered another poll at
        // once, the marker would have moved to 10.84,106.74.
        Thread.sleep(1500)
        waitFor("idle") { true }
        assertEquals(LatLng(10.82, 106.72), car.position)
        // The server's driver name changed before the 20 s poll, yet the sheet keeps the old one:
        // the QCVN poll was not rerun.
        assertEquals("Nguyen Van An", text(f, R.id.txtDriverName))

        // Leaving the screen clears the map and stops both polls.
        f.view!!.findViewById<View>(R.id.btnRealtimeTracker).performClick()
        // Tapping the tracker-list button leaves the realtime screen; the map's markers are
        // cleared and both job handles end up cancelled.
        waitFor("map cleared") { map.markers.isEmpty() }
        assertTrue(f.positionUpdateJob!!.isCancelled)
        assertTrue(f.qcvnUpdateJob!!.isCancelled)
    }

    @Test
    @Config(shadows = [NamingGeocoder::class])
    fun tappingAMarkerFillsTheSheetAndTappingTheMapClosesIt() {
        // Pins the server clock so that the 2026-12-01 expiry set below is already past and is
        // drawn in red.
        pinServerDay()
        val time = fresh()
        synchronized(server.data) {
            server.data.tracker("trk_fuel")!!.addProperty("expired_datetime", "2026-12-01T00:00:00Z")
            // The speed, fuel and io flags set here are exactly what the speed, fuel, engine, door
            // and air-conditioning rows are checked against below.
            server.data.addGps("trk_fuel", 10.81, 106.71, spd = 42.0, time = time).apply {
                addProperty("fuel", 55.0)
                getAsJsonObject("io").addProperty("i1", false)
                getAsJsonObject("io").addProperty("i2", true)
            }
        }
        val main = open()
        val f = realtime(main)
        // At start the sheet shows the first tracker; its service runs to 2030, so in black.
        waitFor("first tracker's sheet and address") { text(f, R.id.txtPlate) == "51C-111.11" && f.main_map.markers.any { it.anchorV == 0f } }
        assertEquals(color(main, R.color.black), f.view!!.findViewById<TextView>(R.id.txtExpiredDate).currentTextColor)

        f.main_map.clickMarker(markerAt(f.main_map, 10.81, 106.71))
        waitFor("driver from QCVN") { text(f, R.id.txtPlate) == "51F-444.44" && text(f, R.id.txtDriverName) == "Nguyen Van An" }
        // Expects the record's instant moved 7 hours later and formatted in the device zone.
        assertEquals(SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date(time.toEpochMilli() + 7 * 3600 * 1000)), text(f, R.id.txtDate))
        assertEquals("42km/h", text(f, R.id.txtSpeed))
        assertEquals(main.getString(R.string.fuel) + ": 55L", text(f, R.id.txtFuel))
        assertEquals(main.getString(R.string.on), text(f, R.id.txtEngineStatus))
        assertEquals(main.getString(R.string.open), text(f, R.id.txtDoorOpenStatus))
        assertEquals(main.getString(R.string.off), text(f, R.id.txtAirConditionalStatus))
        assertEquals("61 km", text(f, R.id.txtDistance))
        assertEquals(main.getString(R.string.dialog_tracker_detail_stop_times) + ": 5", text(f, R.id.txtStopTimes))
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(Date.from(Instant.parse("2026-12-01T00:00:00Z"))), text(f, R.id.txtExpiredDate))
        assertEquals(color(main, R.color.red), f.view!!.findViewById<TextView>(R.id.txtExpiredDate).currentTextColor)
        assertEquals("860000000000004", text(f, R.id.txtDeviceID))
        assertEquals("0900000004", text(f, R.id.txtDeviceSIM))
        // Demo may see SIMs but not the staff-only device ID and model rows; the next test checks
        // the other two account kinds.
        assertTrue(shown(f, R.id.viewDeviceSim))       // demo may see SIMs
        assertFalse(shown(f, R.id.viewDeviceID))       // device ID and model rows are for staff
        // The address of the point is put on the map and written back to the server.
        waitFor("address stored") { synchronized(server.data) { server.data.addresses["10.810000,106.710000"] } == "1 Nguyen Hue, Q1" }
        waitFor("address marker") { f.main_map.markers.any { it.position == LatLng(10.81, 106.71) && it.anchorV == 0f } }

        f.main_map.clickMap(LatLng(10.0, 106.0))
        // Runs two seconds of main-looper time so the sheet's hide and the marker removal finish
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState(f))
        assertFalse(f.main_map.markers.any { it.anchorV == 0f })
    }

    @Test
    fun sheetRowsFollowTheUsersRightsAndOnlyCustomersGetTheExpiryNotice() {
        val sub = realtime(open("demo_sub", save = false))
        // Also waits for the expiry request, so that any notice the sub account would get has had
        // its chance to appear.
        waitFor("sheet") { text(sub, R.id.txtPlate).isNotEmpty() && server.requests.contains("User/GetExpiredTrackerAndGeofence") }
        assertFalse(shown(sub, R.id.viewDeviceSim))
        assertFalse(shown(sub, R.id.viewDeviceID))

        val admin = realtime(open("admin", "admin123"))
        // Admin sees demo's single geofence as one polygon.
        waitFor("geofences of demo") { admin.main_map.polygons.size == 1 }
        assertTrue(shown(admin, R.id.viewDeviceSim) && shown(admin, R.id.viewDeviceID) && shown(admin, R.id.viewModel))
        // No expiry dialog was shown for either login, demo_sub or admin.
        assertEquals(listOf<Dialog>(), expiryDialogs())
    }

    @Test
    fun refreshReloadsTrackersAndShowsTheServerMessageOnFailure() {
        val main = open()
        val f = realtime(main)
        // Waits until the QCVN job exists so that both job handles can be captured before the
        // refresh.
        waitFor("markers and QCVN") { f.main_map.markers.size == 7 && f.qcvnUpdateJob != null }
        val (positions, qcvn) = f.positionUpdateJob!! to f.qcvnUpdateJob!!
        synchronized(server.data) { server.data.addGps("trk_video", 10.83, 106.73) }
        val refresh = f.view!!.findViewById<View>(R.id.appHeader).findViewById<View>(R.id.btnRefresh)
        refresh.performClick()
        waitFor("reloaded marker") { f.main_map.markers.any { it.position == LatLng(10.83, 106.73) } }
        // Exactly one tracker-list request is in the log after the refresh.
        assertEquals(1, count("Tracker/ListWithDataByUser"))
        // The monitor starts again: new polls in place of the cancelled ones, geofences asked again.
        waitFor("monitor restarted") { f.qcvnUpdateJob !== qcvn && count("User/GetExpiredTrackerAndGeofence") == 2 }
        // The handles taken before the refresh are cancelled while a new position job runs.
        assertTrue(positions.isCancelled && qcvn.isCancelled && f.positionUpdateJob!!.isActive)
        waitFor("refresh shown again") { refresh.visibility == View.VISIBLE }

        // Renaming the user on the server makes the next refresh fail, and the server's message is
        // shown as a toast.
        synchronized(server.data) { server.data.user("usr_demo")!!.addProperty("user_name", "renamed") }
        refresh.performClick()
        waitFor("message") { latestToast() == "Unknown user" }
        waitFor("refresh shown again") { refresh.visibility == View.VISIBLE }
    }

    @Test
    fun mapTypeTogglesBetweenNormalAndSatellite() {
        val f = realtime(open())
        val button = f.view!!.findViewById<ImageView>(R.id.btnChangeMapType)
        button.performClick()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, f.main_map.mapType)
        // The button shows the icon of the other map type: in satellite mode it offers the plain
        // map.
        assertEquals(R.drawable.icon_map, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, f.main_map.mapType)
        assertEquals(R.drawable.icon_globe, shadowOf(button.drawable).createdFromResId)
    }

    @Test
    fun geofencesAndTheExpiryNoticeWhichTheServerForgetsOnceAcknowledged() {
        pinServerDay()
        val f = realtime(open(save = false))
        // Waits for both the one geofence polygon and exactly one expiry dialog.
        waitFor("geofences") { f.main_map.polygons.size == 1 && expiryDialogs().size == 1 }
        assertEquals(listOf(LatLng(10.758, 106.728), LatLng(10.758, 106.738), LatLng(10.75, 106.738), LatLng(10.75, 106.728)),
            f.main_map.polygons[0].points)
        // Throws if the station marker is missing, which is the check here.
        markerAt(f.main_map, 10.7725, 106.698)     // the station
        val dialog = expiryDialogs()[0]
        val content = dialog.findViewById<TextView>(R.id.txtExpiredTrackerContent).text.toString()
        val dmy = SimpleDateFormat("dd/MM/yyyy")
        // With the pinned clock, one tracker is near expiry (2027-01-05) and one is already
        // expired (2026-12-01); both are listed with their date, and 51C-111.11, valid to 2030, is
        // not.
        assertTrue(content, content.contains("51D-222.22(" + dmy.format(Date.from(Instant.parse("2027-01-05T00:00:00Z"))) + ")"))
        assertTrue(content, content.contains("51G-555.55(" + dmy.format(Date.from(Instant.parse("2026-12-01T00:00:00Z"))) + ")"))
        assertFalse(content.contains("51C-111.11"))

        dialog.findViewById<CheckBox>(R.id.cbAcknowledge).isChecked = true
        dialog.findViewById<View>(R.id.btnOKExpiredTracker).performClick()
        assertFalse(dialog.isShowing)
        waitFor("acknowledged") { count("User/AcknowledgeExpiredTracker") == 1 }

        // At the next login the server leaves those trackers out: no notice.
        val again = realtime(open())
        waitFor("geofences") { again.main_map.polygons.size == 1 }
        // Robolectric's shown-dialog list still holds the first notice, so a size of 1 means the
        // second login showed no new one.
        assertEquals(1, expiryDialogs().size)
    }

    @Test
    fun trackerListFiltersByPlateAndPickingOneFocusesTheMapOnIt() {
        val main = open()
        val f = realtime(main)
        f.view!!.findViewById<View>(R.id.btnRealtimeTracker).performClick()
        waitFor("tracker list") { main.supportFragmentManager.fragments.any { it is RealtimeTrackerSelectFragment && it.view != null } }
        val list = main.supportFragmentManager.fragments.first { it is RealtimeTrackerSelectFragment }
        val rv = list.view!!.findViewById<RecyclerView>(R.id.realtimeTrackerRv)
        waitFor("six rows") { rv.adapter?.itemCount == 6 }
        // Lower-case "51d" still leaves 51D-222.22, so the filter ignores case.
        list.view!!.findViewById<EditText>(R.id.edtFilter).setText("51d")
        waitFor("one row") { rv.adapter?.itemCount == 1 && rv.childCount == 1 }
        viewWithText(rv, "51D-222.22")
        rv.getChildAt(0).findViewById<View>(R.id.btnSelectTracker).performClick()

        // Passes the old fragment so the wait is for the realtime screen rebuilt after the pick.
        val back = realtime(main, f)
        waitFor("sheet of the picked tracker") { text(back, R.id.txtPlate) == "51D-222.22" }
        // The camera is centred exactly on the picked tracker's position.
        assertEquals(LatLng(10.8411, 106.6357), back.main_map.cameraPosition.target)
        assertTrue(sheetState(back) != BottomSheetBehavior.STATE_HIDDEN)
    }

    @Test
    fun trackerListOfAnAccountWithoutTrackersShowsNone() {
        synchronized(server.data) {
            // Clones demo_sub under a new id and name with an empty ownTrackers array, giving an
            // account with no trackers.
            server.data.users.add(server.data.user("usr_demo_sub")!!.deepCopy().apply {
                addProperty("_id", "usr_empty"); addProperty("user_name", "demo_empty"); add("ownTrackers", JsonArray())
            })
        }
        val main = open()
        realtime(main).view!!.findViewById<View>(R.id.btnRealtimeTracker).performClick()
        waitFor("tracker list") { main.supportFragmentManager.fragments.any { it is RealtimeTrackerSelectFragment && it.view != null } }
        val list = main.supportFragmentManager.fragments.first { it is RealtimeTrackerSelectFragment }
        val rv = list.view!!.findViewById<RecyclerView>(R.id.realtimeTrackerRv)
        // Before the switch the list still shows demo's six trackers.
        waitFor("six rows") { rv.adapter?.itemCount == 6 }

        // The account is chosen in the picker over the list; back on the list, it shows none of demo's trackers.
        list.view!!.findViewById<View>(R.id.btn_user).performClick()
        val picker = follow(main, UserSelectActivity::class.java)
        // Pauses main while the picker is on top and resumes it once the picker is finishing, as
        // when the picker covers the list and then closes.
        controllerOf(main).pause()
        waitFor("demo_empty in the picker") { findView(picker.window.decorView) { it is TextView && it.text.toString() == "demo_empty" } != null }
        var row: View = viewWithText(picker.window.decorView, "demo_empty")
        // Walks up from the name's TextView to the row's btnSelectUser view, which takes the
        // click.
        while (row.id != R.id.btnSelectUser) row = row.parent as View
        row.performClick()
        waitFor("picker closes") { picker.isFinishing }
        controllerOf(main).resume()
        waitFor("no trackers listed") { rv.adapter?.itemCount == 0 }
    }
}
