/*
 * Describes a live camera response, which holds an optional link, an integer player_type, an
 * integer isWait and a list of link strings. The values are written to a Parcel and read back in
 * that same order.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LiveCameraInforResponse(
    @SerializedName("link") val link: String?,
    @SerializedName("player_type") val player_type: Int,
    @SerializedName("isWait") val isWait: Int,
    @SerializedName("links") val links: List<String>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The link may be null, and writeString and readString carry a null through the Parcel
        // unchanged.
        parcel.writeString(link)
        parcel.writeInt(player_type)
        parcel.writeInt(isWait)
        // writeStringList writes the element count and then each string, and createStringArrayList
        // reads back that count and builds a new ArrayList from it.
        parcel.writeStringList(links)
    }

    companion object CREATOR: Parcelable.Creator<LiveCameraInforResponse> {

        override fun createFromParcel(source: Parcel): LiveCameraInforResponse {
            // The reads must follow the write order link, player_type, isWait, links, because the
            // Parcel keeps no field names.
            return LiveCameraInforResponse(
                link = source.readString(),
                player_type = source.readInt(),
                isWait = source.readInt(),
                links = source.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<LiveCameraInforResponse?> {
            return arrayOfNulls(size)
        }
    }
}
