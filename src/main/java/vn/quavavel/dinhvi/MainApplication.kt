package vn.quavavel.dinhvi

import android.app.Activity
import android.app.Application
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import vn.quavavel.dinhvi.di.appModule
import vn.quavavel.dinhvi.di.sharedPrefModule
import vn.quavavel.dinhvi.di.viewModelModule

class MainApplication : Application() {

    companion object {
        private lateinit var instance: MainApplication

        fun get(): MainApplication {
            return instance
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // A new Application (as under Robolectric) replaces any Koin graph started before.
        stopKoin()
        startKoin {
            androidContext(this@MainApplication)
            modules(listOf(appModule, sharedPrefModule, viewModelModule))
        }
    }

    /**
     * The loading dialog: a spinner the user cannot dismiss; the screen that shows it dismisses it.
     */
    fun setProgressDialog(activity: Activity): AlertDialog {
        return AlertDialog.Builder(activity)
            .setView(ProgressBar(activity))
            .setCancelable(false)
            .create()
    }
}
