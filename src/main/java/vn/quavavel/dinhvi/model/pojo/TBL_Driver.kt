/*
 * Holds one driver record that Gson fills from the JSON keys named in @SerializedName, and that
 * can also be passed through an Android Parcel. writeToParcel writes the five strings and then the
 * licence expiry date, and CREATOR reads them back in the same order, so the two lists must change
 * together.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class TBL_Driver(
    @SerializedName("_id") val id:String,
    @SerializedName("driver_name") val driver_name: String,
    @SerializedName("driver_phone") val driver_phone: String,
    @SerializedName("driver_license") val driver_license: String,
    @SerializedName("driver_license_type") val driver_license_type: String,
    @SerializedName("driver_license_end") val driver_license_end: Date?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(driver_name)
        parcel.writeString(driver_phone)
        parcel.writeString(driver_license)
        parcel.writeString(driver_license_type)
        // The expiry date may be null, and writeSerializable and readSerializable carry null
        // through, which is why the read casts to Date? and not to Date.
        parcel.writeSerializable(driver_license_end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TBL_Driver> {
        override fun createFromParcel(parcel: Parcel): TBL_Driver {
            // Each string is read with !!, so a null string in the parcel throws here.
            return TBL_Driver(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<TBL_Driver?> {
            return arrayOfNulls(size)
        }
    }


}
