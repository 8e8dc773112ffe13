/*
 * Holds one page of search history results, filled from JSON by Gson through the SerializedName
 * keys, and flattens itself into an Android Parcel so it can be passed between components.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order. The data list is stored as its size followed by each TBL_GPS_Data's own
 * writeToParcel output, which the constructor rebuilds through TBL_GPS_Data.CREATOR.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchHistoryResponse(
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
        @SerializedName("data")
        val data: List<TBL_GPS_Data>

) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: two ints, three strings, then the list.
     * Reordering either side misaligns every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { size ->
                // Element count followed by each element written without type markers
                ArrayList<TBL_GPS_Data>(size).apply {
                    repeat(size) {
                        add(TBL_GPS_Data.CREATOR.createFromParcel(parcel) as TBL_GPS_Data)
                    }
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(total)
        parcel.writeString(start)
        parcel.writeString(end)
        parcel.writeString(current)
        // The size goes first so the reader knows how many entries to rebuild; an empty list
        // writes just 0 and reads back as an empty ArrayList.
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the Parcel factory through a static field named CREATOR, so this companion
     * keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<SearchHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): SearchHistoryResponse {
            return SearchHistoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<SearchHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
