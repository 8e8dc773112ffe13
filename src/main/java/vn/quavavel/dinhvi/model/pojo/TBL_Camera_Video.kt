/*
 * Groups an id with its list of channel playback entries, filled from JSON by Gson and passed
 * through Parcels. The list is flattened as its size followed by each TBL_Channel_Playback's own
 * writeToParcel output. The Parcel constructor reads that count and then rebuilds that many
 * entries through TBL_Channel_Playback.CREATOR.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TBL_Camera_Video(
        @SerializedName("_id")
        val id: String,
        @SerializedName("channels")
        val channels: List<TBL_Channel_Playback>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let { size ->
                // Element count followed by each element written without type markers
                ArrayList<TBL_Channel_Playback>(size).apply {
                    repeat(size) {
                        add(TBL_Channel_Playback.CREATOR.createFromParcel(parcel) as TBL_Channel_Playback)
                    }
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Two channels, for example, write 2 and then both entries back to back. A count that
        // disagrees with the entries written would make the reader take or leave bytes that belong
        // to other data.
        parcel.writeInt(channels.size)
        for (playback in channels) {
            playback.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TBL_Camera_Video> {
        override fun createFromParcel(parcel: Parcel): TBL_Camera_Video {
            return TBL_Camera_Video(parcel)
        }

        override fun newArray(size: Int): Array<TBL_Camera_Video?> {
            return arrayOfNulls(size)
        }
    }
}
