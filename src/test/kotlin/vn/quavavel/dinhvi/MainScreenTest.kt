/*
 * Checks the main screen's navigation and account actions: the right-hand sidebar switching
 * fragments in the main content zone, which feature links a user sees, the order in which back
 * walks out, logging out, the saved all-cameras setting and changing the password. Each screen
 * change is confirmed by showing, which polls the fragment in R.id.mainContentZone and casts it,
 * so open is a sidebar click followed by that wait. The stub server's data and request log show
 * which actions reach the server. The drawer test draws frames by hand because the drawer
 * animation advances only while drawn.
 */
package vn.quavavel.dinhvi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.quavavel.dinhvi.data.local.VGLDatabase
import vn.quavavel.dinhvi.fragment.ChangePasswordFragment
import vn.quavavel.dinhvi.fragment.DistanceReportFragment
import vn.quavavel.dinhvi.fragment.FuelReportFragment
import vn.quavavel.dinhvi.fragment.GeneralReportFragment
import vn.quavavel.dinhvi.fragment.HistoryFragment
import vn.quavavel.dinhvi.fragment.ImageFragment
import vn.quavavel.dinhvi.fragment.PlaybackFragment
import vn.quavavel.dinhvi.fragment.RealtimeFragment
import vn.quavavel.dinhvi.fragment.SupportFragment
import vn.quavavel.dinhvi.ui.LogInActivity
import vn.quavavel.dinhvi.ui.MainActivity
import java.time.Duration

class MainScreenTest : AppTest() {

    /** Clicks the sidebar link labelled [text] (the label's row holds the click). */
    private fun sidebar(main: MainActivity, text: String) =
        (viewWithText(main.findViewById(R.id.navViewRight), text).parent as View).performClick()

    /**
     * Returns the shown fragment so a test can reach its view.
     */
    private fun <T : Fragment> open(main: MainActivity, link: String, cls: Class<T>): T {
        sidebar(main, link)
        return showing(main, cls)
    }

    private fun <T : Fragment> showing(main: MainActivity, cls: Class<T>): T {
        // Polls until the content zone holds an instance of cls, then looks it up again to cast
        // it.
        waitFor("${cls.simpleName} shown") { cls.isInstance(main.supportFragmentManager.findFragmentById(R.id.mainContentZone)) }
        return cls.cast(main.supportFragmentManager.findFragmentById(R.id.mainContentZone))!!
    }

    /** Robolectric draws no frames by itself, and the drawer slides only while drawn: a second of frames. */
    private fun frames(main: MainActivity) {
        // Any bitmap works as a target; only the draw pass matters.
        val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        // Ten 100 ms steps, each followed by a draw, make one second.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); main.window.decorView.draw(canvas) }
    }

    /**
     * GONE and INVISIBLE both count as hidden.
     */
    private fun visible(main: MainActivity, id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun sidebarOpensEachScreenAndShowsOnlyTheFeaturesTheUserHas() {
        val main = login(save = false)
        showing(main, RealtimeFragment::class.java)
        // The default user has all three feature links.
        assertTrue(visible(main, R.id.sidebarImageLink) && visible(main, R.id.sidebarPlaybackLink) && visible(main, R.id.sidebarFuelReportLink))
        // Each link is clicked in turn and must show its own fragment class; the last link leads
        // back to the realtime screen.
        listOf("Xem lại hành trình" to HistoryFragment::class.java, "Hình ảnh" to ImageFragment::class.java,
            "Xem lại video" to PlaybackFragment::class.java, "Báo cáo tổng hợp" to GeneralReportFragment::class.java,
            "Báo cáo quãng đường" to DistanceReportFragment::class.java, "Báo cáo nhiên liệu" to FuelReportFragment::class.java,
            "Đổi mật khẩu" to ChangePasswordFragment::class.java, "Hỗ trợ" to SupportFragment::class.java,
            "Giám sát trực tuyến" to RealtimeFragment::class.java).forEach { (link, cls) -> open(main, link, cls) }

        // A customer whose only tracker has no camera and the all-zero fuel id sees none of the three.
        val nocam = login("nocam", "123456", save = false)
        // None of the three may be visible.
        assertFalse(visible(nocam, R.id.sidebarImageLink) || visible(nocam, R.id.sidebarPlaybackLink) || visible(nocam, R.id.sidebarFuelReportLink))

        // Each link follows its own feature: an image camera shows Image only.
        synchronized(server.data) { server.data.tracker("trk_nocam")!!.addProperty("tracker_camera_state", 1) }
        // A new login picks up the changed tracker; the list below is Image, Playback, Fuel in
        // that order.
        val imageOnly = login("nocam", "123456", save = false)
        assertEquals(listOf(true, false, false), listOf(R.id.sidebarImageLink, R.id.sidebarPlaybackLink, R.id.sidebarFuelReportLink).map { visible(imageOnly, it) })
    }

    @Test
    fun backClosesTheDrawerThenWalksBackThroughScreensThenLeaves() {
        val main = login(save = false)
        val realtime = showing(main, RealtimeFragment::class.java)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The realtime fragment's own menu button opens the drawer.
        realtime.requireView().findViewById<View>(R.id.btnSidebarMenu).performClick()
        frames(main)
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT))
        // The first back only closes the drawer.
        main.onBackPressed()
        frames(main)
        assertFalse(drawer.isDrawerVisible(Gravity.RIGHT))
        // The same instance, not a new fragment, so closing the drawer left the screen alone.
        assertTrue(showing(main, RealtimeFragment::class.java) === realtime)

        open(main, "Xem lại hành trình", HistoryFragment::class.java)
        open(main, "Báo cáo tổng hợp", GeneralReportFragment::class.java)
        // Back pops screens in reverse order of opening.
        main.onBackPressed()
        showing(main, HistoryFragment::class.java)
        main.onBackPressed()
        showing(main, RealtimeFragment::class.java)
        assertFalse(main.isFinishing)
        // Back on the first screen finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun logOutForgetsTheSavedLoginAndShowsLogin() {
        val main = login()
        showing(main, RealtimeFragment::class.java)
        // Request count before logging out.
        val calls = server.requests.size
        sidebar(main, "Đăng xuất")
        follow(main, LogInActivity::class.java)
        assertTrue(main.isFinishing)
        // Logging out makes no server call.
        assertEquals(calls, server.requests.size)
        // A fresh launch lands on login, so the saved login is gone.
        follow(launch(), LogInActivity::class.java)
    }

    @Test
    fun supportShowsConfigAndTheLastSavedLiveAllCamSettingIsReadAtNextLogin() {
        // Reopens the support screen each time, so the switch shows the setting as loaded then.
        fun switchOf(main: MainActivity) = open(main, "Hỗ trợ", SupportFragment::class.java).requireView().findViewById<Switch>(R.id.switchLiveAllCam)
        fun toggleAndWaitSaved(main: MainActivity, on: Boolean) {
            switchOf(main).performClick()
            val dao = VGLDatabase.getInstance(main).configDAO()
            // Polls the database for up to 5000 ms; a missing config gives null, which matches
            // neither value.
            waitFor("the setting saved last read back", 5000) { runBlocking { dao.getLocalConfig()?.isLiveAllCam } == on }
        }

        val main = login()
        val support = open(main, "Hỗ trợ", SupportFragment::class.java).requireView()
        viewWithText(support, "https://dinhvi.example.vn")
        viewWithText(support, "1900 0000")
        // The setting starts off.
        assertFalse(switchOf(main).isChecked)
        toggleAndWaitSaved(main, true)

        // The splash's auto-login reads it back.
        val second = enterMain(launch())
        assertTrue(switchOf(second).isChecked)
        toggleAndWaitSaved(second, false)

        // So does a login by hand after logging out.
        sidebar(second, "Đăng xuất")
        // After logging out, the login screen comes up and is filled by hand.
        val login = follow(second, LogInActivity::class.java)
        fillLogin(login, "demo", "123456")
        assertFalse(switchOf(enterMain(login)).isChecked)
    }

    /**
     * Fills the three fields and submits, either by the keyboard's Done on the confirm field or by
     * the first Button in the form, and returns the toast that follows.
     */
    private fun changePassword(main: MainActivity, old: String, new: String, confirm: String, imeDone: Boolean = false): String? {
        val view = showing(main, ChangePasswordFragment::class.java).requireView()
        view.findViewById<EditText>(R.id.txtOldPassword).setText(old)
        view.findViewById<EditText>(R.id.txtPassword).setText(new)
        view.findViewById<EditText>(R.id.txtConfirmPassword).setText(confirm)
        // Without this the previous toast would satisfy the wait at once.
        clearToast()
        if (imeDone) view.findViewById<EditText>(R.id.txtConfirmPassword).onEditorAction(EditorInfo.IME_ACTION_DONE)
        else findView(view) { it is Button }!!.performClick()
        waitFor("toast") { latestToast() != null }
        return latestToast()
    }

    @Test
    fun changePasswordSucceedsThenLogsOutAndTheNewPasswordLogsIn() {
        val main = login()
        open(main, "Đổi mật khẩu", ChangePasswordFragment::class.java)
        assertEquals("Đổi mật khẩu thành công", changePassword(main, "123456", "654321", "654321"))
        // The new-password field is emptied on success.
        assertEquals("", main.findViewById<EditText>(R.id.txtPassword).text.toString())
        // Logging out comes later: the screen is still open now, and the login screen is up after
        // 3 s of looper time.
        assertFalse(main.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val login = follow(main, LogInActivity::class.java)
        fillLogin(login, "demo", "654321")
        // The new password is accepted.
        follow(login, MainActivity::class.java)
    }

    @Test
    fun changePasswordRefusesWrongOldPasswordAndBadFields() {
        val main = login()
        open(main, "Đổi mật khẩu", ChangePasswordFragment::class.java)
        assertEquals("Mật khẩu cũ không đúng", changePassword(main, "wrong", "654321", "654321"))
        // Even after 4 s the screen stays open, so a failed change does not log out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(main.isFinishing)
        // The server still holds the old password.
        assertEquals("123456", server.data.user("usr_demo")!!.get("password").asString)

        // The form's own checks answer without a call.
        assertEquals("Vui lòng nhập đủ thông tin", changePassword(main, "", "654321", "654321"))
        // A five-character new password gets the same message as an empty field.
        assertEquals("Vui lòng nhập đủ thông tin", changePassword(main, "123456", "12345", "12345"))
        assertEquals("Mật khẩu nhập lại không khớp", changePassword(main, "123456", "654321", "654322", imeDone = true))
        // Only the wrong-old-password attempt reached the server.
        assertEquals(1, server.requests.count { it == "User/ChangePass" })
    }
}
