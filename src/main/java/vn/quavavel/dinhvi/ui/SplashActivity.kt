/*
 * Launch screen that decides where the app goes next. It binds the splash view model to the layout
 * and watches its auth status. On the first SUCCESS or FAIL it replaces itself with the main
 * screen or the login screen.
 */
package vn.quavavel.dinhvi.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ActivitySplashBinding
import vn.quavavel.dinhvi.model.AuthStatus
import vn.quavavel.dinhvi.viewmodel.SplashViewModel

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * Starts the splash screen and finishes the caller, so the splash replaces it in the back
         * stack instead of sitting above it.
         */
        fun open(activity: BaseActivity) {
            activity.startActivity(Intent(activity, SplashActivity::class.java))
            activity.finish()
        }
    }

    private val binding: ActivitySplashBinding by binding(R.layout.activity_splash)
    private val viewModel by viewModel<SplashViewModel> { parametersOf("hey") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.model = viewModel
        viewModel.status.observe(this, Observer {
            // Only the two final statuses navigate; any other status leaves the splash showing
            // until a later update arrives.
            when (it) {
                AuthStatus.SUCCESS -> {
                    MainActivity.open(this)
                    finish()
                }
                AuthStatus.FAIL -> {
                    LogInActivity.open(this)
                    finish()
                }
                else -> {
                }
            }
        })
        // Starts the saved-login check once the observer is registered; its outcome comes back
        // through status above.
        viewModel.checkSavedLogIn()
    }
}
