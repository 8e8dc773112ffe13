/*
 * Builds an address label icon and adds it to the fragment's map at adrLat/adrLng, saving the
 * marker in adrMarker. It touches views and the map, so it runs as a Runnable posted to the UI
 * thread.
 */
package vn.quavavel.dinhvi.fragment

import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator

import vn.quavavel.dinhvi.R

class AddressMarkerTask(
    private val fragment: RealtimeFragment,
    private val activity: FragmentActivity,
    private val text: String
) :
    Runnable {
    override fun run() {
        val markerView = LayoutInflater.from(activity).inflate(R.layout.map_marker_address, null)
        val txtAddress = markerView.findViewById<TextView>(R.id.txtAddress)
        txtAddress.text = text

        val iconFactory = IconGenerator(activity)
        // Clearing the background leaves only the inflated layout in the icon, without the
        // generator's default bubble.
        iconFactory.setBackground(null)
        iconFactory.setContentView(markerView)

        val adrMarkerOptions = MarkerOptions()
            .position(
                LatLng(
                    fragment.adrLat,
                    fragment.adrLng
                )
            )
            .anchor(0.3f, 0.0f)
            .icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))

        fragment.adrMarker = fragment.main_map.addMarker(adrMarkerOptions)
    }

}
