/*
 * Carries a start string, an end string and an integer chl read by Gson, and writes them to a
 * Parcel in that order so the creator can rebuild them by position.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class C43Playback(
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("chl") val chl: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeInt(chl)
    }

    companion object CREATOR: Parcelable.Creator<C43Playback> {

        override fun createFromParcel(source: Parcel): C43Playback {
            // Reads must follow the write order start, end, chl, and each !! throws a
            // NullPointerException if the string read back is null.
            return C43Playback(
                start = source.readString()!!,
                end = source.readString()!!,
                chl = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<C43Playback?> {
            return arrayOfNulls(size)
        }
    }
}
