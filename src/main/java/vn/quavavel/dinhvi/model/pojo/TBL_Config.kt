/*
 * Holds one configuration record and round-trips it two ways: through an Android Parcel, and
 * through Gson as a JSON string. The parcel path keeps the same field order in writeToParcel and
 * CREATOR. The text path goes through writeToString and readFromString, which log a Throwable and
 * return an empty string or null instead of throwing.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import vn.quavavel.dinhvi.util.LogUtil

data class TBL_Config
    constructor( @SerializedName("_id")
 val id : String,
 @SerializedName("config_name")
 val configName : String,
 @SerializedName("lat")
 val lat : Double,
 @SerializedName("lng")
 val lng : Double,
 @SerializedName("server_key")
 val serverKey : String,
 @SerializedName("map_key")
 val mapKey : String,
 @SerializedName("domain")
 val domain : String,
 @SerializedName("mobile_support")
 val mobile_support : String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(configName)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(serverKey)
        parcel.writeString(mapKey)
        parcel.writeString(domain)
        parcel.writeString(mobile_support)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Gson names the keys from @SerializedName, so the output looks like
    // {"_id":...,"config_name":...}. Any Throwable is logged and yields an empty string.
    fun writeToString() : String{
        try {
            return Gson().toJson(this)
        }catch (e: Throwable){
            LogUtil.e( "TBL_Config > writeToString > EXCEPTION: ${e}")
            return ""
        }
    }

    companion object {
        /**
         * Malformed JSON or a type mismatch is caught and logged and gives null, so every caller
         * has to handle a null result.
         */
        fun readFromString(src: String?) : TBL_Config?{
            try {
                return Gson().fromJson(src, TBL_Config::class.java)
            }catch (e: Throwable){
                LogUtil.e( "TBL_Config > readFromString > EXCEPTION: ${e}")
                return null
            }
        }
        @JvmField
        val CREATOR: Parcelable.Creator<TBL_Config> = object : Parcelable.Creator<TBL_Config> {
            override fun createFromParcel(parcel: Parcel): TBL_Config {
                // This reads in writeToParcel's exact order: two strings, two doubles, then four
                // strings. Each !! expects a value that was written from a non-null property.
                return TBL_Config(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TBL_Config?> {
                return arrayOfNulls(size)
            }
        }
    }
}
