/*
 * Carries a tid plus driver, car-work and driver-work records, filled from JSON by Gson through
 * the SerializedName keys and passable between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, because the nested
 * records are written inline with no type tags or lengths.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QCVNResponse(
    @SerializedName("tid")
    val tid: String,
    @SerializedName("driver")
    val driver: TBL_Driver,
    @SerializedName("carWork")
    val carWork: TBL_Car_Work,
    @SerializedName("driverWork")
    val driverWork: TBL_Driver_Work
) : Parcelable {
    /**
     * readString()!! throws if the parcel held a null tid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        TBL_Driver.CREATOR.createFromParcel(parcel),
        TBL_Car_Work.CREATOR.createFromParcel(parcel),
        TBL_Driver_Work.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tid)
        driver.writeToParcel(parcel, 0)
        carWork.writeToParcel(parcel, 0)
        driverWork.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QCVNResponse> {
        override fun createFromParcel(parcel: Parcel): QCVNResponse {
            return QCVNResponse(parcel)
        }

        override fun newArray(size: Int): Array<QCVNResponse?> {
            return arrayOfNulls(size)
        }
    }
}
