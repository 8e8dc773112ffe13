/*
 * Pairs a playback time with a file name, filled from JSON by Gson and sent through Parcels as a
 * serialized Date followed by a string.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class TBL_Camera_Playback(
        @SerializedName("time")
        val time: Date,
        @SerializedName("filename")
        val filename: String
) : Parcelable {
    /**
     * Reads in writeToParcel's order; a null filename in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Date,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(time)
        parcel.writeString(filename)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TBL_Camera_Playback> {
        override fun createFromParcel(parcel: Parcel): TBL_Camera_Playback {
            return TBL_Camera_Playback(parcel)
        }

        override fun newArray(size: Int): Array<TBL_Camera_Playback?> {
            return arrayOfNulls(size)
        }
    }
}
