/*
 * Geocodes the fragment's adrLat/adrLng to text and shows it as an address marker on the UI
 * thread.
 */
package vn.quavavel.dinhvi.fragment

import vn.quavavel.dinhvi.model.RealtimeDataModel
import vn.quavavel.dinhvi.util.MapUtil

suspend fun RealtimeFragment.resolveAddressOf(trackerData: RealtimeDataModel) {
    val activity = requireActivity()
    val addressText = MapUtil.geoLocation(
        activity, viewModel.repository, adrLat, adrLng
    )
    // The text is dropped if work was stopped or the monitored tracker changed during the lookup.
    if (!isStopAllBackgroundTask && addressText != null && trackerData.tracker.id == viewModel.currentMornitorTracker?.id) {
        activity.runOnUiThread(AddressMarkerTask(this, activity, addressText))
    }
}
