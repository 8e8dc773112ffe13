/*
 * Holds four Boolean flags read by Gson from the keys i1, i2, i4 and i5, and writes each one to a
 * Parcel as an Int.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Io(
    @SerializedName("i1") val i1: Boolean,
    @SerializedName("i2") val i2: Boolean,
    @SerializedName("i4") val i4: Boolean,
    @SerializedName("i5") val i5: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is stored as 1 for true or 0 for false, four Ints in total in the order i1,
        // i2, i4, i5.
        parcel.writeInt(if (i1) 1 else 0)
        parcel.writeInt(if (i2) 1 else 0)
        parcel.writeInt(if (i4) 1 else 0)
        parcel.writeInt(if (i5) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<Io> {

        override fun createFromParcel(source: Parcel): Io {
            // Any nonzero Int reads back as true, so a stored 1 gives true and 0 gives false,
            // taken in the same order as written.
            return Io(
                i1 = source.readInt() != 0,
                i2 = source.readInt() != 0,
                i4 = source.readInt() != 0,
                i5 = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Io?> {
            return arrayOfNulls(size)
        }
    }
}
