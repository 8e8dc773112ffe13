/*
 * Holds one latitude and longitude pair read by Gson from "lat" and "lng", which can be passed
 * through a Parcel as two doubles.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeofencePoint(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Latitude is written first and longitude second, and createFromParcel relies on that
        // order.
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    companion object CREATOR: Parcelable.Creator<GeofencePoint> {

        override fun createFromParcel(source: Parcel): GeofencePoint {
            // Reading into named locals makes the lat-then-lng order explicit before the
            // constructor call.
            val lat = source.readDouble()
            val lng = source.readDouble()
            return GeofencePoint(
                lat = lat,
                lng = lng
            )
        }

        override fun newArray(size: Int): Array<GeofencePoint?> {
            return arrayOfNulls(size)
        }
    }
}
