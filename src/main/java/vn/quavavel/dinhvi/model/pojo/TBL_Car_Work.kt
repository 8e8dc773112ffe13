/*
 * Holds one tracker's daily work and trip record, filled from JSON by Gson, where each
 * SerializedName names the key for its constructor property. The record also travels between
 * Android components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Nothing tags the fields, so adding,
 * removing or reordering a property means changing both methods together.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class TBL_Car_Work(
    @SerializedName("tracker_row_id") val tracker_row_id: String,
    @SerializedName("work_date") val work_date: Date,
    @SerializedName("rfid") val rfid: String?,
    @SerializedName("start_distance_report") val start_distance_report: Date,
    @SerializedName("end_distance_report") val end_distance_report: Date,
    @SerializedName("work_time_violent") val work_time_violent: Int,
    @SerializedName("work_time") val work_time: Double,
    @SerializedName("distance") val distance: Double,
    @SerializedName("distance_time") val distance_time: Double,
    @SerializedName("key4_distance") val key4_distance: Double,
    @SerializedName("key4_distance_time") val key4_distance_time: Double,
    @SerializedName("overspeed") val overspeed: Int,
    @SerializedName("overspeed_distance") val overspeed_distance: Double,
    @SerializedName("stop") val stop: Int,
    @SerializedName("stop_time") val stop_time: Double,
    @SerializedName("nosignal") val nosignal: Int,
    @SerializedName("nosignal_time") val nosignal_time: Double,
    @SerializedName("nosignal_distance") val nosignal_distance: Double,
    @SerializedName("engine_time") val engine_time: Double,
    @SerializedName("end_stop_time") val end_stop_time: Date?,
    @SerializedName("total_stop_time") val total_stop_time: Long?,
    @SerializedName("fuel_charge") val fuel_charge: Double,
    @SerializedName("fuel_consume") val fuel_consume: Double,
    @SerializedName("fuel_withdraw") val fuel_withdraw: Double,
    @SerializedName("fuel_start_block") val fuel_start_block: Double,
    @SerializedName("fuel_end_block") val fuel_end_block: Double
) : Parcelable {
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents() = 0
    // Numbers go in as raw ints, doubles and longs, while every Date, including the nullable
    // end_stop_time, goes through Java serialization, which can also carry null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tracker_row_id)
        dest.writeSerializable(work_date)
        dest.writeString(rfid)
        dest.writeSerializable(start_distance_report)
        dest.writeSerializable(end_distance_report)
        // Counts are written as ints and amounts as doubles, because the reader calls readInt and
        // readDouble at these exact positions and any width change shifts every later value.
        dest.writeInt(work_time_violent)
        dest.writeDouble(work_time)
        dest.writeDouble(distance)
        dest.writeDouble(distance_time)
        dest.writeDouble(key4_distance)
        dest.writeDouble(key4_distance_time)
        dest.writeInt(overspeed)
        dest.writeDouble(overspeed_distance)
        dest.writeInt(stop)
        dest.writeDouble(stop_time)
        dest.writeInt(nosignal)
        dest.writeDouble(nosignal_time)
        dest.writeDouble(nosignal_distance)
        dest.writeDouble(engine_time)
        dest.writeSerializable(end_stop_time)
        // Presence flag followed by the value for the nullable total_stop_time
        if (total_stop_time != null) {
            // For total_stop_time = 3600 the parcel gets int 1 then long 3600, but for null only
            // int 0 is written, and the reader sees 0 and returns null without reading a long.
            dest.writeInt(1)
            dest.writeLong(total_stop_time)
        } else {
            dest.writeInt(0)
        }
        // These five fuel doubles close the record and are the last values the reader consumes.
        dest.writeDouble(fuel_charge)
        dest.writeDouble(fuel_consume)
        dest.writeDouble(fuel_withdraw)
        dest.writeDouble(fuel_start_block)
        dest.writeDouble(fuel_end_block)
    }

    class Creator : Parcelable.Creator<TBL_Car_Work> {
        /**
         * Each argument is read in constructor order, so reads pair one for one with the writes,
         * and serialized values are cast back to Date, with end_stop_time allowed to be null.
         */
        override fun createFromParcel(source: Parcel): TBL_Car_Work = TBL_Car_Work(
            source.readString()!!,
            source.readSerializable() as Date,
            source.readString(),
            source.readSerializable() as Date,
            source.readSerializable() as Date,
            source.readInt(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readInt(),
            source.readDouble(),
            source.readInt(),
            source.readDouble(),
            source.readInt(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readSerializable() as Date?,
            if (source.readInt() != 0) source.readLong() else null,
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readDouble()
        )

        /**
         * Returns a null-filled array of the requested size for the platform to fill when it
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<TBL_Car_Work?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android locates the creator through a static field named CREATOR, and JvmField exposes
         * this companion property as that plain static field rather than a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TBL_Car_Work> = Creator()
    }
}
