/*
 * Runs the login screen, bound to a LogInViewModel, and reacts to its live data. Messages become
 * toasts, the loading flag shows or hides a progress dialog, and a successful auth status opens
 * the main screen with a fade and closes this one. In onCreate, reading binding first sets the
 * content view. The view model and the observers are then attached, tied to this activity's
 * lifecycle.
 */
package vn.quavavel.dinhvi.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import vn.quavavel.dinhvi.MainApplication
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ActivityLoginBinding
import vn.quavavel.dinhvi.model.AuthStatus
import vn.quavavel.dinhvi.util.ToastUtil
import vn.quavavel.dinhvi.viewmodel.LogInViewModel

class LogInActivity : BaseActivity() {

    companion object {
        fun open(activity: BaseActivity) {
            val intent = Intent(activity, LogInActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val binding: ActivityLoginBinding by binding(R.layout.activity_login)
    private val viewModel: LogInViewModel by viewModel { parametersOf("hey") }
    /**
     * The dialog is built only when the loading observer first reads it.
     */
    private val loadingDialog: AlertDialog by lazy { MainApplication.get().setProgressDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lifecycle owner lets layout expressions observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.model = viewModel
        viewModel.run {
            message.observe(this@LogInActivity, Observer { ToastUtil.show(it) })
            loading.observe(this@LogInActivity, Observer {
                if (it) loadingDialog.show()
                else if (loadingDialog.isShowing) loadingDialog.dismiss()
            })
            authStatus.observe(this@LogInActivity, Observer {
                // Any status other than SUCCESS is ignored here.
                when (it) {
                    AuthStatus.SUCCESS -> {
                        MainActivity.open(this@LogInActivity)
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        // Finishing removes the login screen, so Back from the main screen does
                        // not return to it.
                        finish()
                    }
                    else -> {
                    }
                }
            })
        }
        binding.tvHotline.visibility = View.GONE
    }
}
