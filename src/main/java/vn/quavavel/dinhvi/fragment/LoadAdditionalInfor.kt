/*
 * Fetches geofence and tracker-expiry data for the tracked user, then draws geofences and shows
 * expiry notices on the UI thread.
 */
package vn.quavavel.dinhvi.fragment

suspend fun RealtimeFragment.loadAdditionalInfoData() {
    viewModel.repository.getUserGeofenceAndExpiredTracker(viewModel.trackUser.value!!).let {
        if (it.success && !isStopAllBackgroundTask && it.data != null) {
            requireActivity().runOnUiThread {
                drawGeofence(it.data!!.geofences)
                showExpiredNotification(it.data!!.trackers)
            }
        }
    }
}
