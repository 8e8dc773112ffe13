/*
 * Describes one camera image record (capture time, camera id, file path and coordinates), filled
 * from JSON by Gson and made Parcelable. writeToParcel and the Parcel constructor handle the
 * fields in the same fixed order. image_path is the only mutable field.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class TBL_Camera_Image(
        @SerializedName("_id")
        val id: String,
        @SerializedName("image_time")
        val image_time: Date,
        @SerializedName("image_camera_id")
        val image_camera_id: Int,
        @SerializedName("image_path")
        var image_path: String,
        @SerializedName("image_lat")
        val image_lat: Double,
        @SerializedName("image_lng")
        val image_lng: Double
) : Parcelable {
    /**
     * Order mirrors writeToParcel: string, serialized Date, int, string, then two doubles.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Date has no Parcel primitive, so it is written as a Serializable and cast back to Date
        // on read.
        parcel.writeSerializable(image_time)
        parcel.writeInt(image_camera_id)
        parcel.writeString(image_path)
        // Latitude is written before longitude. Swapping these two lines on only one side would
        // not fail, but it would transpose the coordinates, for example turning 21.0, 105.8 into
        // 105.8, 21.0.
        parcel.writeDouble(image_lat)
        parcel.writeDouble(image_lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TBL_Camera_Image> {
        override fun createFromParcel(parcel: Parcel): TBL_Camera_Image {
            return TBL_Camera_Image(parcel)
        }

        override fun newArray(size: Int): Array<TBL_Camera_Image?> {
            return arrayOfNulls(size)
        }
    }
}
