/*
 * Geocodes adrLat/adrLng and, unless background work was stopped, shows the address as a text
 * marker on the map.
 */
package vn.quavavel.dinhvi.fragment

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.util.MapUtil

suspend fun HistoryFragment.resolveAddress(){
    val act = requireActivity()
    val adr = MapUtil.geoLocation(act,viewModel.repository,adrLat,adrLng)
    if (!isStopAllBackgroundTask && adr != null && adr.isNotEmpty()) {
        // Inflation and addMarker touch views and the map, so they run on the UI thread.
        act.runOnUiThread {
            val adrView = LayoutInflater.from(act).inflate(R.layout.map_marker_address, null)
            adrView.findViewById<TextView>(R.id.txtAddress).text = adr
            val mIconGenerator = IconGenerator(act)
            // With a null background, the icon shows only the inflated layout.
            mIconGenerator.setBackground(null)
            mIconGenerator.setContentView(adrView)
            // Anchor (0.3, 0) pins the position to the icon's top edge, 30% from the left, so the
            // label hangs below the point.
            adrMarker = main_map.addMarker(
                MarkerOptions()
                    .position(LatLng(adrLat, adrLng))
                    .anchor(0.3f, 0.0f)
                    .icon(BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon()))
            )
        }
    }
}
