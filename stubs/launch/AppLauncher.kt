// Starts the app in its host here: the stand-in server on loopback and SplashActivity under
// Robolectric, logging in as -Daccount / -Dpassword when the login screen shows; prints the screen
// reached. Run: mvn test -Dtest=AppLauncher -Daccount=demo -Dpassword=123456
package vn.quavavel.dinhvi

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import vn.quavavel.dinhvi.ui.LogInActivity
import vn.quavavel.dinhvi.ui.MainActivity

class AppLauncher : AppTest() {
    @Test
    fun startApp() {
        println("Stand-in server at ${server.baseUrl}")
        var screen: Activity = launch()
        waitFor("the splash to finish", 20000) { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).peekNextStartedActivity()!!.component!!.className
        if (next == LogInActivity::class.java.name) {
            val login = follow(screen, LogInActivity::class.java)
            fillLogin(login, System.getProperty("account", "demo"), System.getProperty("password", "123456"))
            waitFor("login", 20000) { latestToast() != null || shadowOf(login).peekNextStartedActivity() != null }
            screen = if (shadowOf(login).peekNextStartedActivity() != null) follow(login, MainActivity::class.java) else login
        } else screen = follow(screen, MainActivity::class.java)
        waitFor("the screen to settle", 20000) { true }
        println("Screen reached: ${screen.javaClass.simpleName}" +
            ((screen as? MainActivity)?.supportFragmentManager?.fragments?.joinToString(prefix = " showing ") { it.javaClass.simpleName } ?: ""))
        latestToast()?.let { println("Message: $it") }
        println("Texts on screen: " + texts(screen.window.decorView).joinToString(" | "))
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
