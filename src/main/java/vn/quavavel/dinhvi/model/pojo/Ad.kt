/*
 * Holds two Double values that Gson reads from the JSON keys "ad_1" and "ad_0", and lets them pass
 * between Android components as a Parcelable.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Ad(
    @SerializedName("ad_1") val ad1: Double,
    @SerializedName("ad_0") val ad0: Double
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Parcel is positional, so ad1 must be written before ad0 to match the two reads in
        // createFromParcel.
        parcel.writeDouble(ad1)
        parcel.writeDouble(ad0)
    }

    companion object CREATOR: Parcelable.Creator<Ad> {

        override fun createFromParcel(source: Parcel): Ad {
            // The first double read fills ad1 and the second fills ad0, in the order they were
            // written.
            return Ad(
                source.readDouble(),
                source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<Ad?> {
            return arrayOfNulls(size)
        }
    }
}
