/*
 * Bundles trackers, GPS records, one user, one config and a list of further users that the JSON
 * holds under the key users. Gson builds it from text in readFromString, and the Parcelable code
 * copies it field by field. writeToParcel lays out trackers, GPS, user, config and sub-users in
 * that order, with each list prefixed by its size. The CREATOR reads them back in exactly that
 * sequence and hands each element to its type's creator.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import vn.quavavel.dinhvi.util.LogUtil

data class UserLogInResponse(
    @SerializedName("trackers")
    val trackers: List<TBL_Tracker_Infor>,
    @SerializedName("gps")
    val gps: List<TBL_GPS_Data>,
    @SerializedName("user")
    val user: TBL_User,
    @SerializedName("config")
    val config: TBL_Config,
    @SerializedName("users")
    val subUsers: List<TBL_User>
): Parcelable {
    companion object {
        /**
         * Logs and returns null when Gson throws. A null input also yields null.
         */
        fun readFromString(src: String?): UserLogInResponse? {
            return try {
                Gson().fromJson(src, UserLogInResponse::class.java)
            } catch (e: Throwable) {
                LogUtil.e("UserLogInResponse > readFromString > EXCEPTION: $e")
                null
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UserLogInResponse> =
            object : Parcelable.Creator<UserLogInResponse> {
                override fun createFromParcel(parcel: Parcel): UserLogInResponse {
                    // Single objects (user, config) carry no size prefix, so reading relies purely
                    // on position. A field added to one side only would shift every later read.
                    return UserLogInResponse(
                        trackers = parcel.readInt().let { size ->
                            ArrayList<TBL_Tracker_Infor>(size)
                                .apply {
                                    repeat(size) {
                                        this.add(TBL_Tracker_Infor.CREATOR.createFromParcel(parcel))
                                    }
                                }
                        },
                        gps = parcel.readInt().let { size ->
                            ArrayList<TBL_GPS_Data>(size)
                                .apply {
                                    repeat(size) {
                                        this.add(TBL_GPS_Data.CREATOR.createFromParcel(parcel))
                                    }
                                }
                        },
                        user = TBL_User.CREATOR.createFromParcel(parcel),
                        config = TBL_Config.CREATOR.createFromParcel(parcel),
                        subUsers = parcel.readInt().let { size ->
                            ArrayList<TBL_User>(size)
                                .apply {
                                    // Example: with a stored size of 0 the loop runs zero times
                                    // and subUsers becomes an empty list.
                                    repeat(size) {
                                        this.add(TBL_User.CREATOR.createFromParcel(parcel))
                                    }
                                }
                        }
                    )
                }

                override fun newArray(size: Int): Array<UserLogInResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(trackers.size)
        trackers.forEach { it.writeToParcel(dest, 0) }
        dest.writeInt(gps.size)
        gps.forEach { it.writeToParcel(dest, 0) }
        // user and config are written inline, between the GPS list and the sub-user count, to
        // match the reader.
        user.writeToParcel(dest, 0)
        config.writeToParcel(dest, 0)
        // The count must come before the sub-users so that the reader knows how many TBL_User
        // records follow.
        dest.writeInt(subUsers.size)
        subUsers.forEach { it.writeToParcel(dest, 0) }
    }
}
