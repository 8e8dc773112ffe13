/*
 * Bundles a list of trackers and a list of geofences. It is built either from JSON through
 * readFromString or from a Parcel through CREATOR. Each list is written as an Int count followed
 * by its elements, each written by that element type's own writeToParcel. The creator reads the
 * same layout back in the same order, trackers first.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import vn.quavavel.dinhvi.util.LogUtil

data class ExpiredTrackerAndGeofenceResponse(
    @SerializedName("trackers") val trackers: List<TBL_Tracker_Infor>,
    @SerializedName("geofences") val geofences: List<TBL_Geofence>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many tracker records to read before the
        // geofence section starts.
        parcel.writeInt(trackers.size)
        trackers.forEach {
            // Elements are written inline with flags 0, so a tracker's fields sit directly between
            // the count and the next element.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(geofences.size)
        geofences.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * mechanism looks for a creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpiredTrackerAndGeofenceResponse> {

            override fun createFromParcel(source: Parcel): ExpiredTrackerAndGeofenceResponse {
                // With childSize 2, two tracker records are read, and the next Int is then taken
                // as the geofence count.
                val childSize = source.readInt()
                val childs = ArrayList<TBL_Tracker_Infor>(childSize)
                for (i in 0 until childSize) {
                    childs.add(TBL_Tracker_Infor.CREATOR.createFromParcel(source))
                }
                val geofenceSize = source.readInt()
                val geofences = ArrayList<TBL_Geofence>(geofenceSize)
                for (i in 0 until geofenceSize) {
                    geofences.add(TBL_Geofence.CREATOR.createFromParcel(source))
                }
                return ExpiredTrackerAndGeofenceResponse(childs, geofences)
            }

            override fun newArray(size: Int): Array<ExpiredTrackerAndGeofenceResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null when Gson throws for any reason, after logging the exception; a null src
         * also yields null, because Gson returns null for null input.
         */
        fun readFromString(src: String?) : ExpiredTrackerAndGeofenceResponse? {
            try {
                return Gson().fromJson(src, ExpiredTrackerAndGeofenceResponse::class.java)
            } catch (ex: Throwable) {
                LogUtil.e("ExpiredTrackerAndGeofenceResponse > readFromString > EXCEPTION: " + ex)
            }
            return null
        }
    }
}
