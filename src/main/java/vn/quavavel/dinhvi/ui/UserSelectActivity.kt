/*
 * Screen where the user picks a user, opened for a result. It follows the tracker picker's
 * pattern: the view model observes this activity's lifecycle and is bound to the layout, and the
 * refresh button hides while loading. The screen finishes with RESULT_OK when the view model
 * reports a selection.
 */
package vn.quavavel.dinhvi.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ActivityUserSelectBinding
import vn.quavavel.dinhvi.viewmodel.UserSelectViewModel

class UserSelectActivity : BaseActivity() {

    companion object {
        /**
         * Opens for a result under request code 2106; the calling activity stays open beneath it.
         */
        fun open(activity: BaseActivity) {
            val intent = Intent(activity, UserSelectActivity::class.java)
            activity.startActivityForResult(intent, 2106)
        }
    }

    private val binding: ActivityUserSelectBinding by binding(R.layout.activity_user_select)
    private val viewModel by viewModel<UserSelectViewModel> { parametersOf("hey") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)

        binding.lifecycleOwner = this
        binding.model = viewModel
        binding.btnBack.setOnClickListener {
            onBackPressed()
            finish()
        }
        binding.cvBtnRefresh.btnRefresh.setOnClickListener {
            viewModel.onRefresh()
        }
        viewModel.isLoading.observe(this, Observer {
            // A null loading value is treated as not loading, leaving the refresh button visible.
            binding.cvBtnRefresh.btnRefresh.visibility = (if (it == true) View.GONE else View.VISIBLE)
        })
        viewModel.onUserSelected.observe(this, Observer {
            // False leaves the screen open; no data intent is returned with RESULT_OK.
            if (it) {
                setResult(RESULT_OK)
                finish()
            }
        })
    }
}
