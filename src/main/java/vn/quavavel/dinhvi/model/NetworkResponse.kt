/*
 * Wraps a reply's success flag, code, message and payload, mapped by Gson through the
 * SerializedName keys. It is Parcelable, so it can be written to and rebuilt from a Parcel.
 */
package vn.quavavel.dinhvi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NetworkResponse<T>(@SerializedName("success") val success: Boolean,
                              @SerializedName("code") val code: Int,
                              @SerializedName("message") val message: String,
                              @SerializedName("data") var data: T?) : Parcelable{

    override fun toString(): String {
        return "NetworkResponse(success=$success, code=$code, message='$message', data=$data)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0 and read back as readInt() != 0; the write order here
        // must match the read order in createFromParcel.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(code)
        parcel.writeString(message)
        // writeValue tags the payload with its type so readValue can rebuild it.
        parcel.writeValue(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator is typed on Any?, so a rebuilt response has lost T and its data must be cast by
     * the caller.
     */
    companion object CREATOR : Parcelable.Creator<NetworkResponse<Any?>> {
        override fun createFromParcel(parcel: Parcel): NetworkResponse<Any?> {
            return NetworkResponse(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readValue(NetworkResponse::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<NetworkResponse<Any?>?> {
            return arrayOfNulls(size)
        }
    }

}
