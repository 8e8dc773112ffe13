/*
 * Reloads the tracked user's trackers and initial GPS from the repository, caches them in the view
 * model and shared preferences, then reports success or failure on the UI thread.
 */
package vn.quavavel.dinhvi.fragment

suspend fun RealtimeFragment.refreshTrackers() {
    val result = viewModel.repository.getTrackerAndDataOfUserForOwner(
        viewModel.trackUser.value!!,
        viewModel.currentUser!!
    )
    if (result.success && !isStopAllBackgroundTask && result.data != null) {

        viewModel.userTrackers = result.data!!.trackers
        viewModel.initialGPS = result.data!!.gps
        viewModel.monitorTrackers = viewModel.userTrackers?.toMutableList()

        viewModel.sharedPref.userTrackers = result.data!!.trackers

        requireActivity().runOnUiThread(RefreshSuccessTask(RefreshClickAction(this)))

    } else if (!isStopAllBackgroundTask) {
        requireActivity().runOnUiThread(RefreshFailureTask(RefreshClickAction(this), result))
    }

    // Loading is cleared on every path, even when background work was stopped.
    viewModel.isLoading.postValue(false)
}
