/*
 * Robolectric tests of how the app starts. Each test launches the splash, follows the activity it
 * starts, and checks three things: where it lands, the request paths the server recorded, and the
 * users saved in prefs(). fillLogin drives the login form, and waitFor holds each check until its
 * condition is met.
 */
package vn.quavavel.dinhvi

import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import vn.quavavel.dinhvi.ui.LogInActivity
import vn.quavavel.dinhvi.ui.MainActivity

class StartTest : AppTest() {
    @Test
    fun firstStartWithNothingSavedLeadsToLogin() {
        val splash = launch()
        follow(splash, LogInActivity::class.java)
        assertTrue(splash.isFinishing)
        // An empty request list shows the splash reached the login screen without calling the
        // server.
        assertEquals(listOf<String>(), server.requests)
    }

    @Test
    fun goodLoginShowsLoadingThenRealtimeAndSavesIt() {
        val login = follow(launch(), LogInActivity::class.java)
        fillLogin(login, "demo", "123456", save = true)
        waitFor("loading dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        // The loading dialog counts only if its view tree holds a ProgressBar.
        assertTrue(findView(ShadowDialog.getLatestDialog().window!!.decorView) { it is ProgressBar } != null)
        val main = follow(login, MainActivity::class.java)
        assertTrue(login.isFinishing)
        waitFor("realtime screen") { main.supportFragmentManager.fragments.any { it is vn.quavavel.dinhvi.fragment.RealtimeFragment } }
        // Saving the login stores usr_demo both as the current user and as the tracked user.
        assertEquals("usr_demo", prefs().currentUser!!.id)
        assertEquals("usr_demo", prefs().trackUser!!.id)

        // Next start: the splash logs in with the saved account by itself.
        val splash = launch()
        follow(splash, MainActivity::class.java)
        // The count is two because one login came from the form and the second from the splash
        // using the saved account. The filter keeps other calls out of the count.
        assertEquals(listOf("User/Login", "User/Login"), server.requests.filter { it == "User/Login" })

        // After the password changed on the server, the saved login fails and the login screen shows.
        synchronized(server.data) { server.data.user("usr_demo")!!.addProperty("password", "changed") }
        // The saved password "123456" no longer matches "changed", so the automatic login fails.
        follow(launch(), LogInActivity::class.java)
    }

    @Test
    fun wrongPasswordShowsTheServerMessageAndStays() {
        val login = follow(launch(), LogInActivity::class.java)
        fillLogin(login, "demo", "wrong")
        waitFor("toast") { latestToast() != null }
        assertEquals("Wrong user name or password", latestToast())
        assertFalse(login.isFinishing)
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun emptyNameOrPasswordMakesNoCall() {
        val login = follow(launch(), LogInActivity::class.java)
        fillLogin(login, "", "123456")
        fillLogin(login, "demo", "")
        // The pause leaves time for any call to be sent before the request list is checked.
        Thread.sleep(300)
        waitFor("idle") { true }
        assertEquals(listOf<String>(), server.requests)
        assertFalse(login.isFinishing)
    }

    @Test
    fun loginWithoutSavingIsNotRememberedAtNextStart() {
        val login = follow(launch(), LogInActivity::class.java)
        fillLogin(login, "demo", "123456", save = false)
        follow(login, MainActivity::class.java)
        // With save = false nothing is remembered, so the next launch lands on the login screen
        // again.
        follow(launch(), LogInActivity::class.java)
    }
}
