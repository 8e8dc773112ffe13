/*
 * Holds a driver's work figures, tied to a driver by driver_row_id, as Gson-mapped fields that can
 * also travel through a Parcel. writeToParcel writes the String, the Int and the Double in that
 * order, and createFromParcel must read them back in exactly that order.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TBL_Driver_Work(
    @SerializedName("driver_row_id") val driver_row_id: String,
    @SerializedName("continous_time") val continous_time: Int,
    @SerializedName("work_time") val work_time: Double
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driver_row_id)
        parcel.writeInt(continous_time)
        parcel.writeDouble(work_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TBL_Driver_Work> {
        override fun createFromParcel(parcel: Parcel): TBL_Driver_Work {
            return TBL_Driver_Work(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<TBL_Driver_Work?> {
            return arrayOfNulls(size)
        }
    }


}
