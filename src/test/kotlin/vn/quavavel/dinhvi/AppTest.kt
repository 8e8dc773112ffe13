package vn.quavavel.dinhvi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import vn.quavavel.dinhvi.data.SharedPrefService
import vn.quavavel.dinhvi.data.local.VGLDatabase
import vn.quavavel.dinhvi.ui.LogInActivity
import vn.quavavel.dinhvi.ui.MainActivity
import vn.quavavel.dinhvi.ui.SplashActivity
import vn.quavavel.dinhvi.util.ToastUtil

/**
 * Base of the job tests: a fresh stand-in server on the port of R.string.base_url for each test, a
 * fresh Room instance, and helpers that drive the app from its launcher the way a user does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        clearToast()
        resetDatabase()
        server = StubServer().start()
    }

    private val controllers = mutableListOf<ActivityController<*>>()

    /** Brings an activity up and keeps its controller, so the test's end can close it. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }

    /** The controller of an activity brought up here, to pause, stop and resume it around a picker. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> controllerOf(activity: T): ActivityController<T> =
        controllers.first { it.get() === activity } as ActivityController<T>

    @After
    fun stopServer() {
        // Closing the activities stops their screens' polling, which would reach the next test.
        controllers.asReversed().forEach { c ->
            runCatching {
                val state = (c.get() as LifecycleOwner).lifecycle.currentState
                if (state.isAtLeast(Lifecycle.State.RESUMED)) c.pause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop()
                if (state.isAtLeast(Lifecycle.State.CREATED)) c.destroy()
            }
        }
        server.stop()
        resetDatabase()
    }

    /** VGLDatabase keeps one instance per process; each test has its own Application and files. */
    fun resetDatabase() {
        val field = VGLDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as VGLDatabase?)?.close()
        field.set(null, null)
    }

    /** Runs the main looper until [condition] holds; network calls run on their own threads. */
    fun waitFor(what: String, timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Lets answers already on their way land. */
    fun settle() { Thread.sleep(400); waitFor("idle") { true } }

    fun prefs() = GlobalContext.get().koin.get<SharedPrefService>()

    /** Waits for [from] to start an activity of class [cls] and brings that activity up. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        var intent: Intent? = null
        waitFor("${cls.simpleName} to start") {
            intent = intent ?: shadowOf(from).nextStartedActivity
            intent != null
        }
        assertEquals(cls.name, intent!!.component!!.className)
        return start(cls, intent).get()
    }

    fun launch(): SplashActivity = start(SplashActivity::class.java).get()

    /** From the launcher through the login screen to the main screen. */
    fun login(name: String = "demo", password: String = "123456", save: Boolean = true): MainActivity {
        val login = follow(launch(), LogInActivity::class.java)
        fillLogin(login, name, password, save)
        return enterMain(login)
    }

    /** Waits for [from] to start the main screen, brings it up and lets its first answers land. */
    fun enterMain(from: Activity): MainActivity {
        val before = server.requests.size
        return follow(from, MainActivity::class.java).also { settleRealtime(before) }
    }

    /**
     * Lets the realtime screen's first answers land while it is shown: the app checks that a screen
     * is still up on the answer's thread, then touches it on the main thread, so a test that leaves
     * at once would meet a detached RealtimeFragment.
     */
    private fun settleRealtime(before: Int) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && !server.requests.toList().drop(before).containsAll(listOf("GPS/QCVN", "User/GetExpiredTrackerAndGeofence"))) idle()
        repeat(15) { idle() }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    fun fillLogin(login: LogInActivity, name: String, password: String, save: Boolean = true) {
        login.findViewById<TextView>(R.id.edtAccountName).text = name
        login.findViewById<TextView>(R.id.edtAccountPassword).text = password
        login.findViewById<android.widget.CheckBox>(R.id.cbSaveLogin).isChecked = save
        viewWithText(login.window.decorView, "Đăng nhập").performClick()
    }

    /**
     * The text of the toast ToastUtil made last. Robolectric's Toast.makeText gives a toast without a
     * view, which ToastUtil then doesn't show, so the text is read from the toast it made.
     */
    fun latestToast(): String? = (toastField.get(null) as Toast?)?.let { toastText.get(Shadow.extract(it)) as String? }

    fun clearToast() = toastField.set(null, null)

    private val toastField = ToastUtil::class.java.getDeclaredField("toast").apply { isAccessible = true }
    private val toastText = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }

    /** The first view under [root] whose text is [text] (views the code binds without an id). */
    fun viewWithText(root: View, text: String): View =
        findView(root) { it is TextView && it.text.toString() == text } ?: throw AssertionError("no view with text $text")

    fun findView(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), match)?.let { return it }
        return null
    }
}
