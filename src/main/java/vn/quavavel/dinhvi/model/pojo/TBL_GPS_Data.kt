/*
 * Holds one GPS record that Gson fills from JSON keys named in the SerializedName annotations, and
 * lets it travel between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Io and Ad are written inline
 * into the same parcel by their own writeToParcel and read back by their CREATORs, so their
 * formats must match too. The idx field is the only mutable property.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class TBL_GPS_Data(
    var idx: Int,

    @SerializedName("lat")
    val lat: Double,

    @SerializedName("lng")
    val lng: Double,

    @SerializedName("spd")
    val spd: Double,

    @SerializedName("fuel")
    val fuel: Double,

    @SerializedName("battery")
    val battery: Double,

    @SerializedName("io")
    val io: Io,

    @SerializedName("ad")
    val ad: Ad,

    @SerializedName("ori")
    val ori: Double,

    @SerializedName("sig")
    val sig: Boolean,

    @SerializedName("_id")
    val id: String,

    @SerializedName("time")
    val time: Date
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idx)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeDouble(spd)
        dest.writeDouble(fuel)
        dest.writeDouble(battery)
        // The nested object is written with no null marker, so the reader expects its data at
        // exactly this position.
        io.writeToParcel(dest, 0)
        ad.writeToParcel(dest, 0)
        dest.writeDouble(ori)
        // The Boolean is stored as 1 or 0, and createFromParcel treats any nonzero value as true.
        dest.writeInt(if (sig) 1 else 0)
        dest.writeString(id)
        // The Date is written with Java serialization and read back with a cast to Date.
        dest.writeSerializable(time)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TBL_GPS_Data> = object : Parcelable.Creator<TBL_GPS_Data> {
            override fun createFromParcel(`in`: Parcel): TBL_GPS_Data {
                // The arguments are read in the same positional order as writeToParcel wrote them.
                // Reordering either side shifts every later value, for example reading lng into
                // lat.
                return TBL_GPS_Data(
                    `in`.readInt(),
                    `in`.readDouble(),
                    `in`.readDouble(),
                    `in`.readDouble(),
                    `in`.readDouble(),
                    `in`.readDouble(),
                    Io.CREATOR.createFromParcel(`in`),
                    Ad.CREATOR.createFromParcel(`in`),
                    `in`.readDouble(),
                    `in`.readInt() != 0,
                    `in`.readString()!!,
                    `in`.readSerializable() as Date
                )
            }

            // The slots stay null until the platform fills them.
            override fun newArray(size: Int): Array<TBL_GPS_Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
