package vn.quavavel.dinhvi

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.jsonOf
import vn.quavavel.dinhvi.asset.DatetimeControlView
import vn.quavavel.dinhvi.fragment.ImageFragment
import vn.quavavel.dinhvi.fragment.ImageFullScreenFragment
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.TrackerSelectActivity
import vn.quavavel.dinhvi.ui.UserSelectActivity

/** Camera snapshots, the grid and the full-screen viewer. Native graphics: pictures really decode. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageTest : AppTest() {

    @Test
    fun gridShowsTheDaysSnapshotsAndPreviousNextChangeTheDay() {
        val main = login()
        val image = openImageScreen(main)
        assertEquals("51C-111.11", header(image))
        // Portrait gives two columns; the landscape test expects four from the same grid.
        assertEquals(2, (grid(image).layoutManager as GridLayoutManager).spanCount)

        // The range covers 15 and 16 Dec, but the grid shows only the first day; btnNext and
        // btnPrevious then move one day at a time.
        chooseRange(image, "15/12/2026", "00:00", "16/12/2026", "23:59")
        waitFor("15 Dec") { titles(image) == listOf("2026-12-15 09:10:00", "2026-12-15 10:10:00", "2026-12-15 11:10:00", "2026-12-15 12:10:00") }
        // Pictures land after the titles, so they get their own wait.
        waitFor("its pictures") { (0..3).map { picture(thumb(image, it)) } == listOf("red", "green", "blue", "red") }
        waitFor("loading dialog closes") { !main.loadingDialog.isShowing }

        click(image, R.id.btnNext)
        waitFor("16 Dec") { titles(image) == listOf("2026-12-16 09:10:00", "2026-12-16 11:10:00", "2026-12-16 13:10:00") }
        click(image, R.id.btnPrevious)
        waitFor("15 Dec again") { titles(image).size == 4 }
        click(image, R.id.btnPrevious)
        // Going back from 15 Dec asks for 14 Dec even though the range starts on the 15th.
        waitFor("no-data toast for 14 Dec") { latestToast() == main.getString(R.string.msg_no_history_data) }
        waitFor("empty grid") { titles(image).isEmpty() }
        // Four searches: 15 Dec, 16 Dec, 15 Dec again and 14 Dec; returning to a day asks the
        // server again.
        assertEquals(4, server.requests.count { it == "Camera/Img" })
    }

    @Test
    fun snapshotOpensFullScreenSwipesWrapAndSwipeDownReturnsToTheGrid() {
        val main = login()
        val image = openImageScreen(main)
        chooseRange(image, "16/12/2026", "00:00", "16/12/2026", "23:59")
        waitFor("16 Dec") { titles(image).size == 3 }

        (thumb(image, 1).parent as View).performClick()
        waitFor("full screen") { fullScreen(main)?.isResumed == true }
        val full = fullScreen(main)!!.requireView()
        // Waits for both the title and the decoded picture, since they update separately after a
        // swipe.
        fun shows(time: String, color: String) = waitFor("$time in $color") {
            full.findViewById<TextView>(R.id.tvTitle).text.toString() == time && picture(full.findViewById(R.id.ivFullscreenImage)) == color
        }
        shows("2026-12-16 11:10:00", "green")

        swipe(full, -200f, 0f) // left: next
        shows("2026-12-16 13:10:00", "blue")
        swipe(full, -200f, 0f) // past the last wraps to the first
        shows("2026-12-16 09:10:00", "red")
        swipe(full, 200f, 0f) // right: previous, before the first wraps to the last
        shows("2026-12-16 13:10:00", "blue")

        // A downward swipe closes the viewer; the grid keeps its three items and the image screen
        // is resumed again.
        swipe(full, 0f, 300f) // down: closes
        waitFor("back to the grid") { fullScreen(main) == null }
        assertEquals(3, titles(image).size)
        assertTrue(image.isResumed)
    }

    @Test
    fun headerPickersReloadTheScreenForTheNewChoice() {
        synchronized(server.data) {
            // The picker lists only trackers with a camera state, so after this change it shows a
            // second row, SG-6666.
            server.data.tracker("trk_bound")!!.addProperty("tracker_camera_state", 1)
            // An image_time of 03:00Z is shown as 2026-12-16 10:00:00, seven hours later.
            server.data.images.add(jsonOf("_id" to "img_bound", "tracker_row_id" to "trk_bound", "image_time" to "2026-12-16T03:00:00Z",
                "image_camera_id" to 1, "image_path" to "blue.png", "image_lat" to 10.7, "image_lng" to 106.7))
        }
        val main = login()
        val image = openImageScreen(main)
        assertEquals("51C-111.11", header(image))

        // The tracker picker offers only image cameras; the one picked is searched.
        image.requireView().findViewById<LinearLayout>(R.id.btnTracker).performClick()
        awayAndBack(main) {
            val picker = follow(main, TrackerSelectActivity::class.java)
            waitFor("image trackers") { rowTexts(picker) == listOf("51C-111.11", "SG-6666") }
            clickRow(picker, "SG-6666")
            waitFor("picker closes") { picker.isFinishing }
        }
        waitFor("header") { header(image) == "SG-6666" }
        chooseRange(image, "16/12/2026", "00:00", "16/12/2026", "23:59")
        waitFor("its snapshot") { titles(image) == listOf("2026-12-16 10:00:00") }

        // demo_sub doesn't own SG-6666 and the app knows no image camera of theirs: it asks the server.
        synchronized(server.data) { server.data.tracker("trk_video")!!.addProperty("tracker_camera_state", 1) }
        // Counting the calls made before the user switch lets the check below attribute exactly
        // one Tracker/ListByUser call to that switch.
        val asked = server.requests.count { it == "Tracker/ListByUser" }
        image.requireView().findViewById<View>(R.id.btnUser).performClick()
        awayAndBack(main) {
            val picker = follow(main, UserSelectActivity::class.java)
            waitFor("users") { rowTexts(picker) == listOf("demo", "demo_sub") }
            clickRow(picker, "demo_sub")
            waitFor("picker closes") { picker.isFinishing }
        }
        waitFor("demo_sub's image camera") { header(image) == "51D-222.22" }
        assertEquals(asked + 1, server.requests.count { it == "Tracker/ListByUser" })
    }

    @Test
    fun reversedRangeAsksNothingAndARefusedSearchEmptiesTheGrid() {
        val main = login()
        val image = openImageScreen(main)
        chooseRange(image, "16/12/2026", "00:00", "16/12/2026", "23:59")
        waitFor("16 Dec") { titles(image).size == 3 }
        // Reversed range (16 Dec 12:00 to 15 Dec 12:00): no further Camera/Img call, and the grid
        // keeps its three items.
        chooseRange(image, "16/12/2026", "12:00", "15/12/2026", "12:00")
        waitFor("idle") { true }
        assertEquals(1, server.requests.count { it == "Camera/Img" })
        assertEquals(3, titles(image).size)

        // Without trk_image the server refuses the search; the screen shows the no-data toast and
        // empties the grid.
        synchronized(server.data) { server.data.trackers.remove(server.data.tracker("trk_image")) } // "Unknown tracker"
        chooseRange(image, "16/12/2026", "00:00", "16/12/2026", "23:59")
        waitFor("no-data toast") { latestToast() == main.getString(R.string.msg_no_history_data) }
        waitFor("grid emptied") { titles(image).isEmpty() }
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheGridHasFourColumnsAndFullScreenHidesTheTime() {
        val main = login()
        val image = openImageScreen(main)
        assertEquals(4, (grid(image).layoutManager as GridLayoutManager).spanCount)
        chooseRange(image, "16/12/2026", "00:00", "16/12/2026", "23:59")
        waitFor("16 Dec") { titles(image).size == 3 }
        (thumb(image, 0).parent as View).performClick()
        waitFor("full screen") { fullScreen(main)?.isResumed == true }
        val full = fullScreen(main)!!.requireView()
        waitFor("its picture") { picture(full.findViewById(R.id.ivFullscreenImage)) == "red" }
        // In landscape the viewer hides the title and shows only the picture.
        assertEquals(View.GONE, full.findViewById<TextView>(R.id.tvTitle).visibility)
    }

    // ---- helpers ----

    private fun openImageScreen(main: MainActivity): ImageFragment {
        main.findViewById<View>(R.id.sidebarImageLink).performClick()
        // Waits for the fragment to be resumed, not just added, so its view and header exist.
        waitFor("image screen") { imageFragment(main)?.isResumed == true }
        return imageFragment(main)!!
    }

    /**
     * Both screens are looked up by tag; a null result means the screen is not shown.
     */
    private fun imageFragment(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("ImageFragmentTag") as ImageFragment?
    private fun fullScreen(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("ImageFullScreenFragmentTag") as ImageFullScreenFragment?

    private fun header(f: Fragment) = (f.requireView().findViewById<LinearLayout>(R.id.btnTracker).getChildAt(0) as TextView).text.toString()

    /**
     * Previous and next are buttons inside the DatetimeControlView, not in the fragment's own
     * layout.
     */
    private fun click(f: Fragment, id: Int) = f.requireView().findViewById<DatetimeControlView>(R.id.dtPicker).findViewById<View>(id).performClick()

    /** The custom range dialog; its date and time buttons get the text their pickers would write. */
    private fun chooseRange(f: Fragment, fromDate: String, fromTime: String, toDate: String, toTime: String) {
        val picker = f.requireView().findViewById<DatetimeControlView>(R.id.dtPicker)
        picker.findViewById<View>(R.id.btnChooseDatetime).performClick()
        // dialogView is set only once btnChooseDatetime has opened the dialog. Writing the button
        // texts stands in for the date and time pickers.
        val dialog = picker.dialogView!!
        dialog.findViewById<TextView>(R.id.btnFromDate).text = fromDate
        dialog.findViewById<TextView>(R.id.btnFromTime).text = fromTime
        dialog.findViewById<TextView>(R.id.btnToDate).text = toDate
        dialog.findViewById<TextView>(R.id.btnToTime).text = toTime
        dialog.findViewById<View>(R.id.btnOK).performClick()
    }

    private fun grid(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.rvGalleryImage)
    /**
     * Reads only the rows laid out as children. An empty grid gives an empty list, and rows not
     * yet laid out are missing.
     */
    private fun titles(f: Fragment) = grid(f).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.item_image_title).text.toString() } }
    private fun thumb(f: Fragment, i: Int): ImageView = grid(f).getChildAt(i).findViewById(R.id.item_image_gallery)

    /** Which of the stand-in's pictures (red, green, blue) Glide has put in [view]; null before that. */
    private fun picture(view: ImageView): String? {
        // Null until Glide has set a BitmapDrawable, so a waitFor can poll it.
        val bitmap = (view.drawable as? BitmapDrawable)?.bitmap ?: return null
        val c = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        // Channels are sorted by strength. A channel names the colour only if it beats the next by
        // more than 60: a centre pixel of (200, 30, 30) gives red, but (120, 100, 20) gives null.
        val rgb = listOf("red" to Color.red(c), "green" to Color.green(c), "blue" to Color.blue(c)).sortedByDescending { it.second }
        return rgb[0].first.takeIf { rgb[0].second - rgb[1].second > 60 }
    }

    private fun swipe(view: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            // DOWN, MOVE and UP are 50 ms apart, and the finger moves half the distance per event:
            // dx of -200 puts x at centre, centre - 100, then centre - 200.
            val e = MotionEvent.obtain(t, t + 50L * i, action, x + dx * i / 2, y + dy * i / 2, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
        // Runs the main looper so the fragment's reaction to the gesture is processed before the
        // next check.
        waitFor("swipe handled") { true }
    }

    private fun rowTexts(a: Activity): List<String> {
        // Takes the first RecyclerView in the picker and, from each laid-out row, the first
        // TextView.
        val rv = findView(a.window.decorView) { it is RecyclerView } as RecyclerView
        return (0 until rv.childCount).map { (findView(rv.getChildAt(it)) { v -> v is TextView } as TextView).text.toString() }
    }

    private fun clickRow(a: Activity, text: String) {
        var v: View = viewWithText(a.window.decorView, text)
        // Climbs from the text to its nearest clickable ancestor, which is the row that takes the
        // tap.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /** [main] pauses and stops while a picker runs in [away], then comes back to the front. */
    private fun awayAndBack(main: Activity, away: () -> Unit) {
        // Mirrors how MainActivity goes to the background when a picker starts over it. The
        // restart().resume() after the picker is what delivers the chosen row back to the screen.
        controllerOf(main).pause().stop()
        away()
        controllerOf(main).restart().resume()
        waitFor("main resumed") { true }
    }
}
