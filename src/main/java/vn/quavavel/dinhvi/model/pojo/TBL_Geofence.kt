/*
 * Holds a named geofence, made of a station flag and a list of points, that Gson fills from JSON
 * and that travels as a Parcel. The point list is written as a count followed by each point's own
 * parcel data. createFromParcel reads that count back and then reads exactly that many
 * GeofencePoint records, so the field order must match on both sides.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TBL_Geofence(

    @SerializedName("_id")
    val id: String,

    @SerializedName("isStation")
    val isStation: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("points")
    val points: List<GeofencePoint>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (isStation) 1 else 0)
        dest.writeString(name)
        // The count prefix tells the reader how many point records follow. An empty list writes 0
        // and reads back as an empty list.
        dest.writeInt(points.size)
        for (point in points) {
            point.writeToParcel(dest, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TBL_Geofence> = object : Parcelable.Creator<TBL_Geofence> {
            override fun createFromParcel(`in`: Parcel): TBL_Geofence {
                // A null string read here makes the !! throw NullPointerException.
                val id = `in`.readString()!!
                val isStation = `in`.readInt() != 0
                val name = `in`.readString()!!
                val count = `in`.readInt()
                // The list is presized to the count that was read, then filled in the order the
                // points were written.
                val points = ArrayList<GeofencePoint>(count)
                for (i in 0 until count) {
                    points.add(GeofencePoint.CREATOR.createFromParcel(`in`))
                }
                return TBL_Geofence(id, isStation, name, points)
            }

            override fun newArray(size: Int): Array<TBL_Geofence?> {
                return arrayOfNulls(size)
            }
        }
    }
}
