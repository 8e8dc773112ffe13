/*
 * Holds one fuel report for a tracker: a time span, an optional address, a fuel amount and
 * coordinates. Gson fills it from JSON, and it can also be passed through a Parcel. Fields are
 * written and read in one fixed order, and the two dates go through Java serialization.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class TBL_Fuel_Report(
    @SerializedName("_id") val id:String,
    @SerializedName("tracker_row_id") val tracker_row_id: String,
    @SerializedName("start_time") val start_time: Date,
    @SerializedName("end_time") val end_time: Date,
    @SerializedName("address") val address: String?,
    @SerializedName("fuel") val fuel: Double,
    @SerializedName("lat") val lat:Double,
    @SerializedName("lng") val lng:Double
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tracker_row_id)
        // The reader casts both dates with as Date, not as Date?, so the two timestamps must never
        // be null.
        parcel.writeSerializable(start_time)
        parcel.writeSerializable(end_time)
        parcel.writeString(address)
        parcel.writeDouble(fuel)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TBL_Fuel_Report> {
        override fun createFromParcel(parcel: Parcel): TBL_Fuel_Report {
            // Unlike the ids, address is read without !! to match its nullable type, because
            // writeString and readString carry null through.
            return TBL_Fuel_Report(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<TBL_Fuel_Report?> {
            return arrayOfNulls(size)
        }
    }


}
