package vn.quavavel.dinhvi

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.evrencoskun.tableview.TableView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vn.quavavel.dinhvi.model.pojo.ReportGeneralResponse
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.util.DateTimeUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel

/** The general, distance and fuel reports and their detail screens. */
class ReportTest : AppTest() {
    @Test
    fun generalReportShowsEachTrackersTotalsAndARowOpensItsDays() {
        val main = login()
        val report = open(main, "Báo cáo tổng hợp", "GeneralReportFragmentTag")
        search(report, "14/12/2026", "16/12/2026")
        // Five rows cover every tracker of the account with work days in the range; trk_bound has
        // none and gets no row.
        waitFor("general rows") { rows(report).size == 5 }
        // No tracker chosen: every tracker of the account with work days; trk_bound has none.
        assertEquals(listOf("51C-111.11", "51D-222.22", "51E-333.33", "51F-444.44", "51G-555.55"), rows(report).map { it[0] })
        assertEquals(listOf("51C-111.11", "90", "2", "92", "7h 30'", "12", "2h", "3", "5'"), rows(report)[0])

        // An entry without a tracker shows no row, and the rows after it still open their own tracker.
        val model = ViewModelProvider(main).get(MainViewModel::class.java)
        // Puts an entry with an empty data list in front of the live data. The table still has
        // five rows, and row 1 still opens 51D-222.22, so the index shift does not reach the
        // row-to-tracker mapping.
        model.generalReportData.value = listOf(Gson().fromJson("{\"data\":[]}", ReportGeneralResponse::class.java)) + model.generalReportData.value!!
        waitFor("rows rebuilt") { rows(report).size == 5 }
        cell(report, 1, 0).performClick()
        val detail = shown(main, "GeneralDetailReportTag")
        waitFor("detail rows") { rows(detail).size == 3 }
        viewWithText(detail.view!!.findViewById(R.id.appHeader), "51D-222.22")
        assertEquals(listOf("14/12/2026", "08:00", "17:30", "27", "0", "27", "2h", "3", "30'", "0", "0'"), rows(detail)[0])
        assertEquals(listOf("15/12/2026", "08:00", "17:30", "37", "2", "39", "2h 30'", "4", "40'", "1", "5'"), rows(detail)[1])
        // The days come from the list's data: no second request.
        assertEquals(1, server.requests.count { it == "Report/General" })

        detail.view!!.findViewById<View>(R.id.btnBack).performClick()
        waitFor("back on the list") { main.supportFragmentManager.findFragmentByTag("GeneralDetailReportTag") == null }
        assertEquals(5, rows(report).size)
    }

    @Test
    fun distanceReportTotalsAndItsDetailPagesOnScrollingToTheEnd() {
        val main = login()
        val report = open(main, "Báo cáo quãng đường", "DistanceReportFragmentTag")
        search(report, "15/12/2026", "16/12/2026")
        waitFor("distance rows") { rows(report).size == 5 }
        // The total is distance plus no-signal distance, as its header says.
        assertEquals(listOf("51C-111.11", "70", "2", "72"), rows(report)[0])

        rowHeader(report, 0).performClick()
        val detail = shown(main, "DistanceDetailReportTag")
        val list = table(detail).cellRecyclerView
        // The first page holds 20 trips and the second adds 5, reaching 25.
        waitFor("first page") { list.adapter!!.itemCount == 20 }
        assertEquals(listOf("51C-111.11", "2026-12-15 08:00:00", "10 Nguyen Hue, Q1", "2026-12-15 08:15:00", "11 Le Loi, Q1",
            "3.50", "15'", "40"), rows(detail)[0])

        dragToEnd(list)
        waitFor("second page") { list.adapter!!.itemCount == 25 }
        // Scrolls to the last index so its row is attached and readable by rows().
        list.scrollToPosition(24)
        waitFor("last trip shown") { rows(detail).lastOrNull()?.get(1) == "2026-12-16 11:00:00" }
        assertEquals(listOf("51C-111.11", "2026-12-16 11:00:00", "40 Nguyen Hue, Q1"), rows(detail).last().take(3))

        // The third page is empty and ends the paging: a further drag asks nothing.
        dragToEnd(list)
        // The third request returns an empty page; the next drag must add none.
        waitFor("empty page") { server.requests.count { it == "Report/DistanceDetail" } == 3 }
        settle()
        dragToEnd(list)
        settle()
        assertEquals(3, server.requests.count { it == "Report/DistanceDetail" })
        assertEquals(25, list.adapter!!.itemCount)

        // A new search pages again, and a drag to the end asks for one page, not one per search.
        viewWithText(detail.view!!, "Tìm kiếm").performClick()
        // Search makes a fourth request and resets the list to one page of 20. One drag then makes
        // only the fifth request.
        waitFor("first page again") { server.requests.count { it == "Report/DistanceDetail" } == 4 && list.adapter!!.itemCount == 20 }
        dragToEnd(list)
        waitFor("second page again") { list.adapter!!.itemCount == 25 }
        settle()
        assertEquals(5, server.requests.count { it == "Report/DistanceDetail" })
        assertEquals(25, list.adapter!!.itemCount)
    }

    @Test
    fun fuelChargeOrWithdrawCellOpensThatDaysEventsOfThatKind() {
        val main = login()
        val report = open(main, "Báo cáo nhiên liệu", "FuelReportFragmentTag")
        search(report, "14/12/2026", "16/12/2026")
        waitFor("fuel rows") { rows(report).size == 3 }
        // Only the fuel tracker, one row per day.
        assertEquals(listOf("51F-444.44", "15/12/2026", "150", "70", "12", "15", "53", "2h 30'", "193"), rows(report)[1])

        // Other columns open nothing.
        cell(report, 1, 4).performClick()
        settle()
        assertNull(main.supportFragmentManager.findFragmentByTag("FuelDetailReportTag"))

        cell(report, 1, 2).performClick()
        var detail = shown(main, "FuelDetailReportTag")
        waitFor("charges of 15/12") { rows(detail).size == 2 }
        assertEquals(listOf("51F-444.44", "2026-12-15 09:00:00", "2026-12-15 09:08:00", "Tram xang 1, Thu Duc", "40.00"), rows(detail)[0])
        assertEquals("Tram xang 2, Thu Duc", rows(detail)[1][3])
        // After a second search, a drag to the end asks for one more page, not one per search.
        viewWithText(detail.view!!, "Tìm kiếm").performClick()
        waitFor("searched again") { server.requests.count { it == "Report/FuelDetail" } == 2 }
        settle()
        dragToEnd(table(detail).cellRecyclerView)
        settle()
        // One request on opening, one for the search and one for the drag make three; the extra
        // page adds no rows.
        assertEquals(3, server.requests.count { it == "Report/FuelDetail" })
        assertEquals(2, rows(detail).size)
        detail.view!!.findViewById<View>(R.id.btnBack).performClick()
        waitFor("back on the list") { main.supportFragmentManager.findFragmentByTag("FuelDetailReportTag") == null }

        cell(report, 1, 3).performClick()
        detail = shown(main, "FuelDetailReportTag")
        waitFor("withdrawals of 15/12") { rows(detail).size == 1 }
        assertEquals(listOf("51F-444.44", "2026-12-15 15:00:00", "2026-12-15 15:08:00", "Tram xang 3, Thu Duc", "12.00"), rows(detail)[0])
    }

    @Test
    fun aRangeWithoutDataEmptiesTheTableAndItsHeaders() {
        val main = login()
        val report = open(main, "Báo cáo tổng hợp", "GeneralReportFragmentTag")
        search(report, "16/12/2026", "16/12/2026")
        waitFor("rows") { rows(report).size == 5 }
        // A range with data shows eight column headers.
        assertEquals(8, texts(table(report), R.id.column_header_textView).size)

        search(report, "01/12/2026", "02/12/2026")
        waitFor("no rows") { rows(report).isEmpty() }
        assertEquals(listOf<String>(), texts(table(report), R.id.column_header_textView))
        // With no data the column headers are removed; only the corner label stays.
        assertEquals(listOf("Biển số"), texts(table(report), R.id.txtCorner))
    }

    @Test
    fun doubleTapOnAColumnHeaderIsIgnored() {
        val main = login()
        val report = open(main, "Báo cáo tổng hợp", "GeneralReportFragmentTag")
        search(report, "14/12/2026", "16/12/2026")
        waitFor("rows") { rows(report).size == 5 }
        // The header row is the parent of the first column header container.
        val header = views(table(report)) { it.id == R.id.column_header_container }[0].parent as View
        val t = SystemClock.uptimeMillis()
        for ((at, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP,
                150L to MotionEvent.ACTION_DOWN, 200L to MotionEvent.ACTION_UP)) {
            // The second tap's down time is 150 ms after the first's, so the events form two taps
            // 150 ms apart, which is a double tap.
            val downAt = if (at < 150) t else t + 150
            header.dispatchTouchEvent(MotionEvent.obtain(downAt, t + at, action, 5f, 5f, 0))
        }
        settle()
        // Five rows remain after the double tap.
        assertEquals(5, rows(report).size)
    }

    // ---- helpers

    /** Opens a sidebar report screen by its menu text. */
    private fun open(main: MainActivity, menu: String, tag: String): Fragment {
        (viewWithText(main.window.decorView, menu).parent as View).performClick()
        return shown(main, tag)
    }

    private fun shown(main: MainActivity, tag: String): Fragment {
        // Waits until the fragment with that tag is resumed, not just added.
        waitFor(tag) { main.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        return main.supportFragmentManager.findFragmentByTag(tag)!!
    }

    /** Sets the from and to dates through the header's date pickers, then taps Search. */
    private fun search(screen: Fragment, from: String, to: String) {
        pickDate(screen, "Từ ngày", from)
        pickDate(screen, "Đến ngày", to)
        viewWithText(screen.view!!, "Tìm kiếm").performClick()
    }

    private fun pickDate(screen: Fragment, hint: String, day: String) {
        // Finds the date field by its hint text; the cast fails if no TextView has that hint.
        val field = findView(screen.view!!) { it is TextView && it.hint?.toString() == hint } as TextView
        field.performClick()
        // The latest shown dialog is the one the field click just opened.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        (findView(dialog.window!!.decorView) { it is DatePicker } as DatePicker).setDate(DateTimeUtil.dateStringToCalendar(day))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // The field must show the day exactly as given, so the dd/MM/yyyy input round-trips
        // through DateTimeUtil.dateStringToCalendar.
        waitFor("date $day") { field.text.toString() == day }
    }

    private fun table(screen: Fragment): TableView = screen.view!!.findViewById(R.id.dataTable)

    /** The rows the table shows, in row order: the row header's text, then each cell's. */
    private fun rows(screen: Fragment): List<List<String>> {
        val list = table(screen).cellRecyclerView
        // Only attached children are read. They are sorted by adapter position because child order
        // need not follow row order after recycling.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { list.getChildAdapterPosition(it) }
            .map { texts(it, R.id.row_header_textview) + texts(it, R.id.cell_data) }
    }

    private fun rowView(screen: Fragment, row: Int): View {
        val list = table(screen).cellRecyclerView
        // Throws when that row is not attached, so the caller must make sure it is on screen.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildAdapterPosition(it) == row }
    }

    /**
     * The column index counts cell containers only, with the row header excluded.
     */
    private fun cell(screen: Fragment, row: Int, column: Int) = views(rowView(screen, row)) { it.id == R.id.cell_container }[column]

    private fun rowHeader(screen: Fragment, row: Int) = views(rowView(screen, row)) { it.id == R.id.row_header_container }[0]

    /**
     * Depth-first pre-order search that includes root itself when it matches.
     */
    private fun views(root: View, match: (View) -> Boolean): List<View> =
        (if (match(root)) listOf(root) else listOf()) +
            (if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), match) } else listOf())

    /**
     * Casts each match to TextView, so the id must belong only to text views.
     */
    private fun texts(root: View, id: Int) = views(root) { it.id == id }.map { (it as TextView).text.toString() }

    /** A finger drags the list up by far more than its height and lifts slowly (no fling). */
    private fun dragToEnd(list: View) {
        val t = SystemClock.uptimeMillis()
        val x = list.width / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, list.height - 1f, 0))
        // Ten moves of 1000 px, 100 ms apart, carry the finger 10000 px up, far more than the
        // list's height.
        for (i in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, list.height - 1f - i * 1000f, 0))
        // Lifting 4 s after the last move leaves almost no velocity, so no fling adds extra
        // scrolling.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, x, list.height - 1f - 10000f, 0))
        // Runs the main looper's pending work so any page load started by the scroll gets posted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}

/** DateTimeUtil.buidDateTimeString, the text of every report time column (plain JUnit). */
class ReportTimeTextTest {
    @Test
    fun daysHoursAndMinutesAreAllKept() {
        // 90061 s is 86400 + 3600 + 61, giving one day, one hour and one minute; the leftover
        // second is dropped.
        assertEquals("1 ngày 1h 1'", DateTimeUtil.buidDateTimeString(90061.0))
        // Zero hours and minutes are left out, so a whole day shows as just "1 ngày".
        assertEquals("1 ngày", DateTimeUtil.buidDateTimeString(86400.0))
        assertEquals("2h", DateTimeUtil.buidDateTimeString(7200.0))
        // Under a minute shows "0'" rather than an empty text.
        assertEquals("0'", DateTimeUtil.buidDateTimeString(59.0))
    }
}
