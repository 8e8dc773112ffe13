/*
 * Holds a tracker's summary report as deserialized by Gson: tracker info, its list of car-work
 * records, and seven Double totals for distance, stops, overspeed, lost signal and engine time. It
 * also round-trips through a Parcel, where writeToParcel and the Parcel constructor must agree
 * field by field on order: tracker, list count, list items, then the totals.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReportGeneralResponse(
    @SerializedName("tracker")
    val tracker: TBL_Tracker_Infor,
    @SerializedName("data")
    val data: List<TBL_Car_Work>,
    @SerializedName("totalDistance")
    val totalDistance: Double,
    @SerializedName("totalLostSignalDistance")
    val totalLostSignalDistance: Double,
    @SerializedName("totalStopTimes")
    val totalStopTimes: Double,
    @SerializedName("totalStopTime")
    val totalStopTime: Double,
    @SerializedName("totalOverspeedTimes")
    val totalOverspeedTimes: Double,
    @SerializedName("totalLostSignalTime")
    val totalLostSignalTime: Double,
    @SerializedName("totalEngineTime")
    val totalEngineTime: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        TBL_Tracker_Infor.CREATOR.createFromParcel(parcel),
        arrayListOf<TBL_Car_Work>().apply {
            // Reads the element count written first, then builds that many records; for a count of
            // 3 the loop adds three items and stops at zero, and an empty list reads as 0 with no
            // items.
            var size = parcel.readInt()
            while (size != 0) {
                this.add(TBL_Car_Work.CREATOR.createFromParcel(parcel))
                size--
            }
        },
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        tracker.writeToParcel(parcel, 0)
        // Writing the size before the items is what lets the reader know where the list ends and
        // the totals begin.
        parcel.writeInt(data.size)
        for (i in data) {
            i.writeToParcel(parcel, 0)
        }
        parcel.writeDouble(totalDistance)
        parcel.writeDouble(totalLostSignalDistance)
        parcel.writeDouble(totalStopTimes)
        parcel.writeDouble(totalStopTime)
        parcel.writeDouble(totalOverspeedTimes)
        parcel.writeDouble(totalLostSignalTime)
        parcel.writeDouble(totalEngineTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportGeneralResponse> {
        override fun createFromParcel(parcel: Parcel): ReportGeneralResponse {
            return ReportGeneralResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReportGeneralResponse?> {
            return arrayOfNulls(size)
        }
    }
}
