/*
 * Pairs a list of tracker records with a list of GPS records, built from JSON by Gson and carried
 * across Android Parcels. Each list is written as its size followed by every element in order. The
 * CREATOR reads the size first, then calls the element type's own creator that many times.
 * Trackers always come before GPS records, so writer and reader must keep that order.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import vn.quavavel.dinhvi.util.LogUtil

data class TrackerAndDataResponse(
    @SerializedName("trackers")
    val trackers: List<TBL_Tracker_Infor>,
    @SerializedName("gps")
    val gps: List<TBL_GPS_Data>
) : Parcelable {

    companion object {
        /**
         * Returns null instead of throwing when Gson fails; the error is only logged. A null input
         * also gives null.
         */
        fun readFromString(src: String?): TrackerAndDataResponse? {
            return try {
                Gson().fromJson(src, TrackerAndDataResponse::class.java)
            } catch (e: Throwable) {
                LogUtil.e("TrackerAndDataResponse > readFromString > EXCEPTION: $e")
                null
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TrackerAndDataResponse> =
            object : Parcelable.Creator<TrackerAndDataResponse> {
                override fun createFromParcel(parcel: Parcel): TrackerAndDataResponse {
                    // The constructor arguments are evaluated in source order, which makes the
                    // trackers block consume its part of the parcel before the gps block reads its
                    // size.
                    return TrackerAndDataResponse(
                        trackers = parcel.readInt().let { size ->
                            ArrayList<TBL_Tracker_Infor>(size)
                                .apply {
                                    // Example: a stored size of 2 reads exactly two tracker
                                    // records, which leaves the parcel positioned at the GPS size.
                                    repeat(size) {
                                        this.add(TBL_Tracker_Infor.CREATOR.createFromParcel(parcel))
                                    }
                                }
                        },
                        gps = parcel.readInt().let { size ->
                            ArrayList<TBL_GPS_Data>(size)
                                .apply {
                                    repeat(size) {
                                        this.add(TBL_GPS_Data.CREATOR.createFromParcel(parcel))
                                    }
                                }
                        }
                    )
                }

                override fun newArray(size: Int): Array<TrackerAndDataResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(trackers.size)
        // Elements get flags 0 rather than the incoming flags.
        trackers.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(gps.size)
        gps.forEach { it.writeToParcel(dest, 0) }
    }

}
