/*
 * Screen where the user picks a tracker, opened for a result by another activity. The companion
 * writes the options into intent extras, and onCreate reads them back into the view model's
 * feature filter and the binding's include-all flag. The view model is added as a lifecycle
 * observer, so it receives this activity's lifecycle events. The screen closes with RESULT_OK once
 * the view model reports a selection.
 */
package vn.quavavel.dinhvi.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.databinding.ActivityTrackerSelectBinding
import vn.quavavel.dinhvi.model.TrackerFeature
import vn.quavavel.dinhvi.viewmodel.TrackerSelectViewModel

class TrackerSelectActivity : BaseActivity() {

    companion object {
        /**
         * Opens the picker with no feature filter; 2105 is the request code the caller gets back
         * in onActivityResult.
         */
        fun open(activity: BaseActivity, isIncludeAll: Boolean) {
            val intent = Intent(activity, TrackerSelectActivity::class.java)
            intent.putExtra("IS_INCLUDE_ALL", isIncludeAll)
            intent.putExtra("IS_FEATURE_FILTER", false)
            activity.startActivityForResult(intent, 2105)
        }

        /**
         * Same as above but limits the list to one feature, passed by enum name so onCreate can
         * turn it back with valueOf.
         */
        fun open(activity: BaseActivity, isIncludeAll: Boolean, feature: TrackerFeature) {
            val intent = Intent(activity, TrackerSelectActivity::class.java)
            intent.putExtra("IS_INCLUDE_ALL", isIncludeAll)
            intent.putExtra("IS_FEATURE_FILTER", true)
            intent.putExtra("FEATURE_FILTER", feature.name)
            activity.startActivityForResult(intent, 2105)
        }
    }

    private val binding: ActivityTrackerSelectBinding by binding(R.layout.activity_tracker_select)
    private val viewModel by viewModel<TrackerSelectViewModel> { parametersOf("hey") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)

        val isIncludeAll = intent.getBooleanExtra("IS_INCLUDE_ALL", false)
        val isFeatureFilter = intent.getBooleanExtra("IS_FEATURE_FILTER", false)
        if (isFeatureFilter) {
            // A missing string falls back to NONE; a string that names no TrackerFeature constant
            // makes valueOf throw IllegalArgumentException.
            val filter = intent.getStringExtra("FEATURE_FILTER") ?: TrackerFeature.NONE.name
            viewModel.featureFilter = TrackerFeature.valueOf(filter)
        } else {
            viewModel.featureFilter = TrackerFeature.NONE
        }

        binding.lifecycleOwner = this
        binding.model = viewModel
        binding.isIncludeAll = isIncludeAll
        binding.btnBack.setOnClickListener {
            onBackPressed()
            finish()
        }
        binding.cvBtnRefresh.btnRefresh.setOnClickListener {
            viewModel.onRefresh()
        }
        binding.btnUser.setOnClickListener {
            // Launches user selection for a result with this activity as the caller, so its result
            // returns here.
            UserSelectActivity.open(this)
        }
        viewModel.isLoading.observe(this, Observer {
            // Hides refresh while loading; a null value counts as not loading, so the button
            // shows.
            binding.cvBtnRefresh.btnRefresh.visibility = (if (it == true) View.GONE else View.VISIBLE)
        })
        viewModel.onTrackerSelected.observe(this, Observer {
            // Only a true value finishes the screen, and the result carries RESULT_OK with no data
            // intent.
            if (it) {
                setResult(RESULT_OK)
                finish()
            }
        })
    }

}
