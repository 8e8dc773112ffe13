/*
 * Represents a report that runs between a start and an end time, with optional addresses and
 * totals for distance, time and maximum speed. Gson maps the JSON keys onto the fields. The parcel
 * write and CREATOR use the same field order, with the dates carried as Serializable objects and
 * the two addresses allowed to be null.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class TBL_Distance_Report
constructor(
    @SerializedName("_id")
    val id : String,
    @SerializedName("start_time")
    val start_time : Date,
    @SerializedName("end_time")
    val end_time : Date,
    @SerializedName("start_address")
    val start_address : String?,
    @SerializedName("end_address")
    val end_address : String?,
    @SerializedName("total_distance")
    val total_distance : Double,
    @SerializedName("total_time")
    val total_time : Double,
    @SerializedName("max_speed")
    val max_speed : Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Each Date goes through Java serialization rather than a long, so the reader has to call
        // readSerializable and cast the result back to Date.
        parcel.writeSerializable(start_time)
        parcel.writeSerializable(end_time)
        // Parcel.writeString records null and readString gives it back, so these nullable
        // addresses need no separate presence flag.
        parcel.writeString(start_address)
        parcel.writeString(end_address)
        parcel.writeDouble(total_distance)
        parcel.writeDouble(total_time)
        parcel.writeDouble(max_speed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TBL_Distance_Report> = object : Parcelable.Creator<TBL_Distance_Report> {
            override fun createFromParcel(parcel: Parcel): TBL_Distance_Report {
                // The arguments follow writeToParcel's order. Because the three trailing doubles
                // share a type, reordering them would mix the values without any error.
                return TBL_Distance_Report(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<TBL_Distance_Report?> {
                return arrayOfNulls(size)
            }
        }
    }
}
