/*
 * Carries one channel number with two optional playback lists and converts them to and from an
 * Android Parcel. writeToParcel writes the channel, then for each list a presence flag, and when
 * the flag is 1 also the size and each element's own parcel form. CREATOR reads that same sequence
 * back and hands element decoding to each element type's CREATOR. Gson fills only channel and
 * playbacks from JSON.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TBL_Channel_Playback
constructor(
    @SerializedName("channel")
    val channel: Int,
    @SerializedName("playbacks")
    val playbacks: List<TBL_Camera_Playback>?,
    val c43Playbacks: List<C43Playback>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channel)
        // The 1/0 flag separates null from empty: null writes only 0, while an empty list writes 1
        // and then size 0.
        if (playbacks != null) {
            parcel.writeInt(1)
            parcel.writeInt(playbacks.size)
            for (item in playbacks) {
                // Elements are written inline, so the element CREATOR must read exactly these
                // bytes before the next field.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        if (c43Playbacks != null) {
            parcel.writeInt(1)
            parcel.writeInt(c43Playbacks.size)
            for (item in c43Playbacks) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TBL_Channel_Playback> = object : Parcelable.Creator<TBL_Channel_Playback> {
            override fun createFromParcel(parcel: Parcel): TBL_Channel_Playback {
                // inbound order is important !!!
                val channel = parcel.readInt();

                // This first int is the presence flag, not the size; the variable holds the count
                // only after the read inside the branch.
                var playbackSize = parcel.readInt()
                var pTmps: ArrayList<TBL_Camera_Playback>? = arrayListOf<TBL_Camera_Playback>()
                if (playbackSize != 0) {
                    playbackSize = parcel.readInt()
                    for (i in 0 until playbackSize) {
                        pTmps!!.add(TBL_Camera_Playback.CREATOR.createFromParcel(parcel))
                    }
                } else {
                    // Flag 0 means the writer had null, so the pre-built list is dropped and no
                    // size is read.
                    pTmps = null
                }

                // The second list uses the same flag-then-size order; for example, flag 1 and size
                // 2 read two C43Playback records.
                playbackSize = parcel.readInt()
                var c43pTmps: ArrayList<C43Playback>? = arrayListOf<C43Playback>()
                if (playbackSize != 0) {
                    playbackSize = parcel.readInt()
                    for (i in 0 until playbackSize) {
                        c43pTmps!!.add(C43Playback.CREATOR.createFromParcel(parcel))
                    }
                } else {
                    c43pTmps = null
                }

                return TBL_Channel_Playback(
                   channel, pTmps, c43pTmps
                )
            }

            override fun newArray(size: Int): Array<TBL_Channel_Playback?> {
                return arrayOfNulls(size)
            }
        }
    }
}
