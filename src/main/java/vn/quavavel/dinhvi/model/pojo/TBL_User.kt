/*
 * Holds one user record, parsed from JSON under the serialized names below, and moves it between
 * JSON text (via Gson) and Android Parcels. The Parcel path writes the seven fields in a fixed
 * order, and CREATOR reads them back in that same order, so the two sides must change together.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import vn.quavavel.dinhvi.model.USER_TYPE
import vn.quavavel.dinhvi.util.LogUtil

/**
 * isSelect has no SerializedName, so Gson reads and writes it under its own property name.
 */
data class TBL_User(
    var isSelect: Boolean,
    @SerializedName("user_name")
    val userName: String,
    @SerializedName("owner_username")
    val ownerUsername: String,
    @SerializedName("ownTrackers")
    val ownTrackers: List<String>,
    @SerializedName("user_type")
    val userType: USER_TYPE,
    @SerializedName("allow_view_sim")
    val allowViewSim: Boolean,
    @SerializedName("_id")
    val id: String,
): Parcelable {

    /**
     * Serializes every field, isSelect included, using a new Gson instance. Any failure is logged
     * and turns into an empty string instead of an exception.
     */
    fun writeToString(): String {
        return try {
            Gson().toJson(this)
        } catch (e: Throwable) {
            LogUtil.e("TBL_User > writeToString > EXCEPTION: $e")
            ""
        }
    }

    companion object {
        /**
         * Returns null when parsing throws. Gson also gives null for a null input, so callers must
         * handle null either way.
         */
        fun readFromString(src: String?): TBL_User? {
            return try {
                Gson().fromJson(src, TBL_User::class.java)
            } catch (e: Throwable) {
                LogUtil.e("TBL_User > readFromString > EXCEPTION: $e")
                null
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TBL_User> = object : Parcelable.Creator<TBL_User> {
            override fun createFromParcel(parcel: Parcel): TBL_User {
                // Reads in the writeToParcel order. Each !! throws if a null string was stored,
                // and valueOf throws for a name that no USER_TYPE constant has.
                return TBL_User(
                    isSelect = parcel.readInt() != 0,
                    userName = parcel.readString()!!,
                    ownerUsername = parcel.readString()!!,
                    ownTrackers = parcel.createStringArrayList()!!,
                    userType = USER_TYPE.valueOf(parcel.readString()!!),
                    allowViewSim = parcel.readInt() != 0,
                    id = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TBL_User?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0. createFromParcel treats any non-zero int as true.
        dest.writeInt(if (isSelect) 1 else 0)
        dest.writeString(userName)
        dest.writeString(ownerUsername)
        dest.writeStringList(ownTrackers)
        // The type travels as its name, which createFromParcel turns back into a value with
        // USER_TYPE.valueOf.
        dest.writeString(userType.name)
        dest.writeInt(if (allowViewSim) 1 else 0)
        dest.writeString(id)
    }

}
