package vn.quavavel.dinhvi

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.jsonOf
import vn.quavavel.dinhvi.fragment.PlaybackFragment
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.VLCActivity

/** A video camera's recordings, listed per day and channel, and their replay. */
class PlaybackTest : AppTest() {
    private lateinit var main: MainActivity
    private lateinit var f: PlaybackFragment

    /** A JC400's list is refreshed (update, 3 s wait, get), newest day first; Cam1/Cam2 switch it. */
    @Test
    fun refreshListsTheNewestDayOfTheChosenChannel() {
        synchronized(server.data) {
            server.data.recordings.add(jsonOf("tracker_row_id" to "trk_video", "channel" to 2,
                "start" to "2026-12-16T04:30:00Z", "end" to "2026-12-16T04:35:00Z", "filename" to "CH2_20261216_043000.mp4"))
        }
        openPlayback()
        viewWithText(f.requireView(), "51D-222.22")     // the first owned video tracker is chosen by itself
        assertEquals(View.GONE, view(R.id.btnDate).visibility)

        val started = System.currentTimeMillis()
        view(R.id.btnRefresh).performClick()
        assertRows("2026-12-16T06:00:00Z", "2026-12-16T02:00:00Z")
        assertTrue(System.currentTimeMillis() - started >= 3000)
        assertEquals(listOf("Camera/UpdatePlaybackList", "Camera/GetPlaybackList"), cameraCalls())
        assertEquals("16/12/2026", dateText())

        view(R.id.btnCam2).performClick()
        assertRows("2026-12-16T04:30:00Z")
        view(R.id.btnCam1).performClick()
        assertRows("2026-12-16T06:00:00Z", "2026-12-16T02:00:00Z")
        waitFor("loading to end") { !main.loadingDialog.isShowing }
    }

    /** The picker enables only the days with recordings; the chosen day is filtered locally. */
    @Test
    fun datePickerOffersOnlyRecordedDaysAndListsTheChosenOne() {
        openPlayback()
        view(R.id.btnRefresh).performClick()
        assertRows("2026-12-16T06:00:00Z", "2026-12-16T02:00:00Z")
        val calls = server.requests.size

        val grid = openPicker()
        assertEquals(listOf("15", "16"), dayCells(grid).filter { it.isEnabled }.map { it.text.toString() })
        chooseDay(grid, "15")
        assertRows("2026-12-15T05:00:00Z", "2026-12-15T03:00:00Z", "2026-12-15T01:00:00Z")
        assertEquals("15/12/2026", dateText())
        assertEquals(calls, server.requests.size)
    }

    /** S500: the calendar's newest day is chosen by itself and its file cut into <= 3-minute pieces. */
    @Test
    fun s500ListsTheNewestDayInPiecesThatPlayByChannelAndSpan() {
        onlyS500()
        openPlayback()
        viewWithText(f.requireView(), "51E-333.33")
        view(R.id.btnRefresh).performClick()
        // 03:10:00-03:16:40 gives 03:10:00-03:13:00 and 03:13:00-03:16:40 (a tail under a minute joins the last piece).
        assertRows("2026-12-16T03:13:00Z", "2026-12-16T03:10:00Z")
        assertEquals("16/12/2026", dateText())
        assertEquals(listOf("Camera/GetCalendar", "Camera/GetCalendarFilelist"), cameraCalls())
        waitFor("loading to end") { !main.loadingDialog.isShowing }

        tapRow("2026-12-16T03:13:00Z")
        val player = playerIntent()
        assertEquals(stream("860000000000003", "1/" + wall("2026-12-16T03:13:00Z", COMPACT) + "-" + wall("2026-12-16T03:16:40Z", COMPACT)),
            player.getStringExtra("VIDEO_LINK"))
        assertTrue(player.getBooleanExtra("IS_WAIT", false))
    }

    /** S500: another day from the picker is fetched from the server, per channel. */
    @Test
    fun s500DayFromThePickerIsFetchedAgain() {
        onlyS500()
        openPlayback()
        view(R.id.btnRefresh).performClick()
        assertRows("2026-12-16T03:13:00Z", "2026-12-16T03:10:00Z")

        chooseDay(openPicker(), "15")
        // 01:00:20-01:07:30: the first piece starts at the real second, the next ones on whole minutes.
        assertRows("2026-12-15T01:06:00Z", "2026-12-15T01:03:00Z", "2026-12-15T01:00:20Z")
        assertEquals(listOf("Camera/GetCalendar", "Camera/GetCalendarFilelist", "Camera/GetCalendarFilelist"), cameraCalls())
        view(R.id.btnCam2).performClick()
        assertRows("2026-12-15T02:03:00Z", "2026-12-15T02:00:00Z")
    }

    /** A JC400 recording is asked for by file name and played from the address given. */
    @Test
    fun tappingARecordingOpensThePlayerWithItsAddress() {
        openPlayback()
        view(R.id.btnRefresh).performClick()
        assertRows("2026-12-16T06:00:00Z", "2026-12-16T02:00:00Z")

        tapRow("2026-12-16T02:00:00Z")
        val player = playerIntent()
        assertEquals(stream("860000000000002", "CH1_20261216_020000.mp4"), player.getStringExtra("VIDEO_LINK"))
        assertFalse(player.getBooleanExtra("IS_WAIT", true))
        assertEquals("Camera/RequestPlayback", cameraCalls().last())
        waitFor("loading to end") { !main.loadingDialog.isShowing }
    }

    /** Refusals and an empty calendar: no player, no date, and the loading dialog goes away. */
    @Test
    fun refusedPlaybackAndEmptyCalendarEndTheLoading() {
        onlyS500()
        openPlayback()
        view(R.id.btnRefresh).performClick()
        assertRows("2026-12-16T03:13:00Z", "2026-12-16T03:10:00Z")
        waitFor("loading to end") { !main.loadingDialog.isShowing }
        synchronized(server.data) { server.data.recordings.removeIf { it.get("tracker_row_id").asString == "trk_s500" } }

        tapRow("2026-12-16T03:10:00Z")
        waitFor("the refusal") { cameraCalls().last() == "Camera/GetPlaybackURL" && !main.loadingDialog.isShowing }
        assertNull(shadowOf(main).nextStartedActivity)

        view(R.id.btnRefresh).performClick()
        waitFor("the empty calendar") { cameraCalls().count { it == "Camera/GetCalendar" } == 2 && !main.loadingDialog.isShowing }
        assertEquals(View.GONE, view(R.id.btnDate).visibility)
        assertEquals(listOf<String>(), rows())
    }

    // ---- helpers ----

    private fun openPlayback() {
        main = login()
        main.findViewById<View>(R.id.sidebarPlaybackLink).performClick()
        waitFor("playback screen") {
            main.supportFragmentManager.fragments.filterIsInstance<PlaybackFragment>().firstOrNull()?.view != null
        }
        f = main.supportFragmentManager.fragments.filterIsInstance<PlaybackFragment>().first()
    }

    /** trk_video loses its video camera, so trk_s500 is the first the demo account owns. */
    private fun onlyS500() = synchronized(server.data) { server.data.tracker("trk_video")!!.addProperty("camera_state", 0) }

    private fun view(id: Int): View = f.requireView().findViewById(id)

    private fun dateText() = ((view(R.id.btnDate) as ViewGroup).getChildAt(0) as TextView).text.toString()

    private fun cameraCalls() = server.requests.filter { it.startsWith("Camera/") }

    private fun rowViews(): List<View> {
        val rv = view(R.id.rvVideoPlayback) as RecyclerView
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun rows() = rowViews().map { it.findViewById<TextView>(R.id.item_playback_title).text.toString() }

    /** The rows show the start times (device zone) of these server times, in this order. */
    private fun assertRows(vararg times: String) {
        val want = times.map { wall(it) }
        runCatching { waitFor("rows $want") { rows() == want } }
        assertEquals(want, rows())
    }

    private fun tapRow(time: String) =
        rowViews().first { it.findViewById<TextView>(R.id.item_playback_title).text == wall(time) }
            .findViewById<View>(R.id.btn_select_playback).performClick()

    private fun playerIntent(): Intent {
        var intent: Intent? = null
        waitFor("the player") { intent = shadowOf(main).nextStartedActivity; intent != null }
        assertEquals(VLCActivity::class.java.name, intent!!.component!!.className)
        return intent!!
    }

    /** Opens the date picker from the date button and returns its month grid. */
    private fun openPicker(): GridView {
        view(R.id.btnDate).performClick()
        var grid: GridView? = null
        waitFor("date picker") {
            val picker = f.childFragmentManager.findFragmentByTag("PLAYBACK_DATE_PICKER") as MaterialDatePicker<*>?
            grid = picker?.dialog?.window?.decorView?.let { d -> findView(d) { it.javaClass.simpleName == "MaterialCalendarGridView" && dayCells(it).isNotEmpty() } } as GridView?
            grid != null
        }
        return grid!!
    }

    private fun dayCells(grid: View) = (0 until (grid as GridView).childCount).map { grid.getChildAt(it) }
        .filterIsInstance<TextView>().filter { it.text.isNotBlank() }

    /** Taps the day in the picker's grid, then its OK button. */
    private fun chooseDay(grid: GridView, day: String) {
        val cell = dayCells(grid).first { it.text == day }
        grid.performItemClick(cell, grid.getPositionForView(cell), 0)
        grid.rootView.findViewById<View>(R.id.confirm_button).performClick()
        waitFor("the picker to close") { f.childFragmentManager.findFragmentByTag("PLAYBACK_DATE_PICKER") == null }
    }

    private fun stream(imei: String, tail: String) = "rtsp://127.0.0.1:8554/$imei/playback/$tail"

    private fun wall(iso: String, pattern: String = "yyyy-MM-dd HH:mm:ss") = SimpleDateFormat(pattern).format(Date.from(Instant.parse(iso)))

    private companion object {
        const val COMPACT = "yyyyMMddHHmmss"
    }
}
