/*
 * Represents one page of camera image search results as parsed by Gson: paging numbers, start, end
 * and current strings, a cdn string and the image records. The Parcelable implementation writes
 * the scalar fields first and the image list last, prefixed by its count, and the Parcel
 * constructor must read them back in that same order.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchCameraImageResponse(
    @SerializedName("page")
    val page: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("start")
    val start: String,
    @SerializedName("end")
    val end: String,
    @SerializedName("current")
    val current: String,
    @SerializedName("cdn")
    val cdn: String,
    @SerializedName("data")
    val data: List<TBL_Camera_Image>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<TBL_Camera_Image>().apply {
            // The count read here drives the loop, so a parcel written with two images yields
            // exactly two TBL_Camera_Image reads.
            var size = parcel.readInt()
            while (size != 0){
                this.add(TBL_Camera_Image.CREATOR.createFromParcel(parcel))
                size--
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(total)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(current)
        parcel.writeString(cdn)
        // The count must precede the items so the reader's loop knows how many records to consume.
        parcel.writeInt(data.size)
        for (i in data){
            i.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchCameraImageResponse> {
        override fun createFromParcel(parcel: Parcel): SearchCameraImageResponse {
            return SearchCameraImageResponse(parcel)
        }

        override fun newArray(size: Int): Array<SearchCameraImageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
