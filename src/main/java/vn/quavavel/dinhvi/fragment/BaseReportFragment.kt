/*
 * Base for report screens. On resume it reloads the tracked user from shared preferences and takes
 * a pending tracker selection, but only when this fragment's screen is the current one. It then
 * clears the report tracker if the user does not own it. A date picker writes the chosen day back
 * into fromDate or toDate as a short date string. Both lateinit fields must be assigned before
 * onResume runs.
 */
package vn.quavavel.dinhvi.fragment

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import vn.quavavel.dinhvi.model.DisplayScreen
import vn.quavavel.dinhvi.util.DateTimeUtil
import vn.quavavel.dinhvi.viewmodel.MainViewModel
import vn.quavavel.dinhvi.viewmodel.ReportFragmentViewModel
import java.util.Calendar

open class BaseReportFragment : Fragment() {

    /**
     * Stop all background task in current screen
     */
    var isStopAllBackgroundTask: Boolean = false

    lateinit var fragmentScreen: DisplayScreen

    /**
     * Resolved through Koin on first access, with one string parameter passed to the view model's
     * definition.
     */
    val reportFragmentViewModel: ReportFragmentViewModel by lazy {
        getViewModel<ReportFragmentViewModel> {
            parametersOf("hey")
        }
    }
    lateinit var viewModel: MainViewModel

    override fun onResume() {
        super.onResume()
        isStopAllBackgroundTask = false

        // The tracked user is refreshed first so that the ownership check below uses the stored
        // user.
        viewModel.trackUser.value = viewModel.sharedPref.trackUser
        if (viewModel.currentScreen.value == fragmentScreen) {
            // The pending selection is taken and then cleared from preferences, so it applies
            // once. A fragment that is not the current screen leaves it in place.
            if (viewModel.sharedPref.isSelectedTrackerChange) {
                reportFragmentViewModel.currentReportTracker.value =
                    viewModel.sharedPref.selectedTracker
                viewModel.sharedPref.selectedTracker = null
                viewModel.sharedPref.isSelectedTrackerChange = false
            }
        }

        // If trackUser or its ownTrackers is null, isTrackerExits stays false and the tracker is
        // cleared. return@forEach only ends the current lambda call, so the rest of the ids are
        // still visited.
        if (reportFragmentViewModel.currentReportTracker.value != null) {
            var isTrackerExits = false
            viewModel.trackUser.value?.ownTrackers?.forEach {
                if (it == reportFragmentViewModel.currentReportTracker.value!!.id) {
                    isTrackerExits = true
                    return@forEach
                }
            }

            if (!isTrackerExits) {
                reportFragmentViewModel.currentReportTracker.value = null
            }
        }

    }

    override fun onPause() {
        super.onPause()
        isStopAllBackgroundTask = true
    }

    /**
     * fromDate and toDate must already hold non-null strings that dateStringToCalendar can parse.
     * The picker only allows dates from the 1970 start date up to now, and postValue updates
     * observers asynchronously.
     */
    fun showDatePickerDialog(isFromDate: Boolean) {
        MaterialDialog(requireActivity()).show {
            datePicker(
                minDate = DateTimeUtil.dateStringToCalendar("01/01/1970"),
                maxDate = Calendar.getInstance(),
                currentDate = DateTimeUtil.dateStringToCalendar(
                    if (isFromDate) {
                        reportFragmentViewModel.fromDate.value!!
                    } else {
                        reportFragmentViewModel.toDate.value!!
                    }
                )
            ) { dialog, datetime ->
                dialog.hide()
                if (isFromDate) {
                    reportFragmentViewModel.fromDate.postValue(
                        DateTimeUtil.formatDateToShortString(
                            datetime.time
                        )
                    )
                } else {
                    reportFragmentViewModel.toDate.postValue(
                        DateTimeUtil.formatDateToShortString(
                            datetime.time
                        )
                    )
                }
            }
        }
    }

    /**
     * Empty hook that report subclasses override to run their search.
     */
    open fun onSearchClick() {}
}
