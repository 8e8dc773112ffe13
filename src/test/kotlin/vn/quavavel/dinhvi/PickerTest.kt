/*
 * Tests the account picker (UserSelectActivity) and the tracker picker (TrackerSelectActivity) and
 * how a choice gets back to the screen that opened it. Screens are driven through
 * ActivityController: open taps a header button, pauses and stops the screen and takes the started
 * picker, and choose taps a row, waits for the picker to finish, destroys it and restarts and
 * resumes the screen. That lifecycle is run by hand and in that order, because the screens pick up
 * a choice on their way back. Header titles, map markers, report rows and prefs are then checked
 * for the choice. Lists are read with texts, which lays the view out first so RecyclerView rows
 * exist.
 */
package vn.quavavel.dinhvi

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import vn.quavavel.dinhvi.fragment.RealtimeFragment
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.TrackerSelectActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity

/** The account and tracker pickers and how their choice reaches the screens. */
class PickerTest : AppTest() {
    /**
     * The default account's six plates in list order; the all-trackers report expects every one
     * but the last.
     */
    private val demoPlates = listOf("51C-111.11", "51D-222.22", "51E-333.33", "51F-444.44", "51G-555.55", "SG-6666")

    @Test
    fun accountPickerListsManagedAccountsAndMakesTheChoiceTheTrackedAccount() {
        val main = enter("admin", "admin123")
        // The admin's realtime header starts on demo.
        waitFor("realtime header") { accountTitle(main.get()) == "demo" }
        val picker = open(main, UserSelectActivity::class.java, R.id.btnUser)
        val list = picker.get().findViewById<View>(R.id.userRv)
        waitFor("accounts") { texts(list) == listOf("demo", "demo_sub", "nocam") }
        // This color marks the tracked account's row.
        val highlight = ContextCompat.getColor(picker.get(), R.color.listSelectedHightLight)
        assertEquals(highlight, (viewWithText(list, "demo") as TextView).currentTextColor)

        // Refresh asks the server again and shows what it manages now.
        synchronized(server.data) {
            // Adds a fourth managed account copied from nocam's record with its own id and name;
            // deepCopy leaves nocam's record unchanged.
            server.data.users.add(server.data.user("usr_nocam")!!.deepCopy().apply { addProperty("_id", "usr_fleet"); addProperty("user_name", "fleet") })
        }
        picker.get().findViewById<View>(R.id.btnRefresh).performClick()
        waitFor("refreshed accounts") { texts(list) == listOf("demo", "demo_sub", "nocam", "fleet") }
        assertTrue("User/GetUserTrackerManageByOwner" in server.requests)

        // The filter ignores case: "NOC" matches nocam.
        picker.get().findViewById<EditText>(R.id.edtFilter).setText("NOC")
        waitFor("filtered accounts") { texts(list) == listOf("nocam") }
        choose(main, picker, R.id.userRv, "nocam")
        // The choice is stored as the tracked user in prefs.
        assertEquals("usr_nocam", prefs().trackUser!!.id)
        waitFor("realtime header") { accountTitle(main.get()) == "nocam" }
        waitFor("nocam's marker") { markers(main.get()).any { it.latitude == 21.0465 && it.longitude == 105.8602 } }
        // No marker below latitude 11 is left on the map.
        assertTrue(markers(main.get()).none { it.latitude < 11 })

        // Refreshing keeps the tracked account marked, not the first one listed.
        val again = open(main, UserSelectActivity::class.java, R.id.btnUser)
        val rows = again.get().findViewById<View>(R.id.userRv)
        waitFor("accounts") { "nocam" in texts(rows) }
        again.get().findViewById<View>(R.id.btnRefresh).performClick()
        // The wait ends when the second request is logged; settle lets the list update before it
        // is read.
        waitFor("refreshed") { server.requests.count { it == "User/GetUserTrackerManageByOwner" } == 2 }
        settle()
        assertEquals(listOf("demo", "demo_sub", "nocam", "fleet"), texts(rows))
        assertEquals(highlight, (viewWithText(rows, "nocam") as TextView).currentTextColor)
        // Only the tracked account is highlighted.
        assertNotEquals(highlight, (viewWithText(rows, "demo") as TextView).currentTextColor)
        choose(main, again, R.id.userRv, "nocam")

        // Another screen's tracker picker now lists only that account's tracker.
        sidebar(main.get(), "Báo cáo tổng hợp")
        val trackers = open(main, TrackerSelectActivity::class.java, R.id.btnTracker)
        // The list starts with the All row, then the account's one tracker.
        waitFor("nocam's trackers") { texts(trackers.get().findViewById(R.id.trackerRv)) == listOf("Tất cả", "59X1-777.77") }
    }

    @Test
    fun trackerPickerListsTheScreensKindOfCameraAndTheChoiceBecomesTheScreensTracker() {
        val main = enter()
        sidebar(main.get(), "Xem lại video")
        waitFor("playback header") { trackerTitle(main.get()) == "51D-222.22" }
        val picker = open(main, TrackerSelectActivity::class.java, R.id.btnTracker)
        val list = picker.get().findViewById<View>(R.id.trackerRv)
        // Only two of the six plates qualify for this screen.
        waitFor("video trackers") { texts(list) == listOf("51D-222.22", "51E-333.33") }
        picker.get().findViewById<EditText>(R.id.edtFilter).setText("333")
        waitFor("filtered trackers") { texts(list) == listOf("51E-333.33") }
        choose(main, picker, R.id.trackerRv, "51E-333.33")
        waitFor("playback header") { trackerTitle(main.get()) == "51E-333.33" }
        // The choice is handed over once; the list came from the cache.
        assertFalse(prefs().isSelectedTrackerChange)
        assertNull(prefs().selectedTracker)
        // No tracker list request was made.
        assertFalse("Tracker/ListByUser" in server.requests)
    }

    @Test
    fun allOnAReportScreenReportsEveryTrackerOfTheAccount() {
        val main = enter()
        sidebar(main.get(), "Báo cáo tổng hợp")
        waitFor("report header") { trackerTitle(main.get()) == "Tất cả" }
        var picker = open(main, TrackerSelectActivity::class.java, R.id.btnTracker)
        // A report screen lists All first, then all six plates.
        waitFor("trackers with All") { texts(picker.get().findViewById(R.id.trackerRv)) == listOf("Tất cả") + demoPlates }
        choose(main, picker, R.id.trackerRv, "51D-222.22")
        waitFor("report header") { trackerTitle(main.get()) == "51D-222.22" }
        search(main.get())
        // A report for the chosen tracker gives one row, under its plate.
        waitFor("one tracker's report") { reportRows(main.get()) == listOf("51D-222.22") }

        picker = open(main, TrackerSelectActivity::class.java, R.id.btnTracker)
        choose(main, picker, R.id.trackerRv, "Tất cả")
        waitFor("report header") { trackerTitle(main.get()) == "Tất cả" }
        assertNull(prefs().selectedTracker)
        search(main.get())
        // The All report has rows for the first five plates; the last has none.
        waitFor("every tracker's report") { reportRows(main.get()) == demoPlates.dropLast(1) }
    }

    @Test
    fun anotherAccountDropsTheScreensTrackerItDoesNotOwnAndReportsItsOwn() {
        val main = enter()
        sidebar(main.get(), "Báo cáo tổng hợp")
        choose(main, open(main, TrackerSelectActivity::class.java, R.id.btnTracker), R.id.trackerRv, "51E-333.33")
        waitFor("report header") { trackerTitle(main.get()) == "51E-333.33" }
        choose(main, open(main, UserSelectActivity::class.java, R.id.btnUser), R.id.userRv, "demo_sub")
        // The chosen tracker is not demo_sub's, so the header falls back to All.
        waitFor("report header") { trackerTitle(main.get()) == "Tất cả" }
        search(main.get())
        // The report then covers demo_sub's two trackers.
        waitFor("demo_sub's report") { reportRows(main.get()) == listOf("51D-222.22", "51F-444.44") }
    }

    @Test
    fun accountChosenInsideTheTrackerPickerReloadsItsListAndRefreshAsksAgain() {
        val main = enter()
        sidebar(main.get(), "Báo cáo tổng hợp")
        val picker = open(main, TrackerSelectActivity::class.java, R.id.btnTracker)
        val list = picker.get().findViewById<View>(R.id.trackerRv)
        // Seven rows: All plus six plates.
        waitFor("demo's trackers") { texts(list).size == 7 }
        // The account picker is opened from the tracker picker, so the tracker picker is the
        // screen it returns to.
        choose(picker, open(picker, UserSelectActivity::class.java, R.id.btnUser), R.id.userRv, "demo_sub")
        waitFor("demo_sub's trackers") { texts(list) == listOf("Tất cả", "51D-222.22", "51F-444.44") }
        // The tracker picker's own account header follows the choice.
        assertEquals("demo_sub", (picker.get().findViewById<ViewGroup>(R.id.btnUser).getChildAt(0) as TextView).text.toString())
        // Changing the account made exactly one tracker list request so far.
        assertEquals(1, server.requests.count { it == "Tracker/ListByUser" })

        // Renames a tracker on the server; only a refresh can show the new plate.
        synchronized(server.data) { server.data.tracker("trk_fuel")!!.addProperty("tracker_license_plate", "51F-999.99") }
        picker.get().findViewById<View>(R.id.btnRefresh).performClick()
        waitFor("refreshed trackers") { texts(list) == listOf("Tất cả", "51D-222.22", "51F-999.99") }
    }

    // ---- helpers ----

    /** Like [follow], but keeps the controller so the activity can be paused and resumed. */
    private fun <T : Activity> started(from: Activity, cls: Class<T>): ActivityController<T> = controllerOf(follow(from, cls))

    /**
     * Waits for a RealtimeFragment to be attached after login before returning the controller.
     */
    private fun enter(name: String = "demo", password: String = "123456"): ActivityController<MainActivity> {
        return controllerOf(login(name, password)).also { main ->
            waitFor("realtime screen") { main.get().supportFragmentManager.fragments.any { it is RealtimeFragment } }
        }
    }

    /** Taps the header button [button] of [screen]; the picker comes up over it. */
    private fun <T : Activity> open(screen: ActivityController<*>, cls: Class<T>, button: Int): ActivityController<T> {
        screen.get().findViewById<View>(button).performClick()
        // Pausing and stopping stand for the screen going behind the picker; choose later restarts
        // it.
        screen.pause().stop()
        return started(screen.get(), cls)
    }

    /** Taps the row showing [row] in the picker's list; the picker closes and [screen] comes back. */
    private fun choose(screen: ActivityController<*>, picker: ActivityController<*>, list: Int, row: String) {
        val rv = picker.get().findViewById<View>(list)
        waitFor("row $row") { row in texts(rv) }
        tap(rv, row)
        waitFor("picker to close") { picker.get().isFinishing }
        // The picker is taken through to destroy before the screen is restarted and resumed, the
        // order a real return runs in.
        picker.pause().stop().destroy()
        screen.restart().resume()
        waitFor("idle") { true }
    }

    private fun tap(root: View, text: String) {
        var v = viewWithText(root, text)
        // Climbs from the text to the nearest ancestor with a click listener; with none the climb
        // ends in an exception.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun sidebar(main: MainActivity, link: String) {
        tap(main.findViewById(R.id.drawer_layout), link)
        // The screen counts as open once it has a tracker button.
        waitFor("screen $link") { main.findViewById<View>(R.id.btnTracker) != null }
    }

    private fun search(main: MainActivity) = viewWithText(main.window.decorView, "Tìm kiếm").performClick()

    /** Texts shown under [root] (a list is laid out first, so its rows exist). */
    private fun texts(root: View): List<String> {
        // An exact 1080 by 1920 measure and layout, so the list binds its rows before they are
        // read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Empty TextViews are skipped, depth-first in child order.
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun accountTitle(main: MainActivity) = (main.findViewById<ViewGroup>(R.id.btnUser).getChildAt(0) as TextView).text.toString()

    /**
     * Null when the screen has no tracker button.
     */
    private fun trackerTitle(main: MainActivity) =
        main.findViewById<ViewGroup>(R.id.btnTracker)?.let { (it.getChildAt(0) as TextView).text.toString() }

    private fun reportRows(main: MainActivity): List<String> {
        val table = main.findViewById<View>(R.id.dataTable)
        // Called only to lay the table out; its result is not used.
        texts(table)
        val rows = mutableListOf<String>()
        // The visitor returns false for every view, so the search never matches and every row
        // header is collected in order.
        findView(table) { v ->
            if (v.id == R.id.row_header_textview) rows += (v as TextView).text.toString()
            false
        }
        return rows
    }

    private fun markers(main: MainActivity): List<com.google.android.gms.maps.model.LatLng> {
        val realtime = main.supportFragmentManager.fragments.first { it is RealtimeFragment }
        var map: GoogleMap? = null
        (realtime.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitFor("map") { map != null }
        // The map's markers are read as their positions only.
        return map!!.markers.map { it.position }
    }
}
