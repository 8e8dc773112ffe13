/*
 * Holds one tracker's record and carries it two ways: as JSON through Gson, keyed by the
 * @SerializedName names, and as an Android Parcel. writeToString and readFromString form the JSON
 * round trip; on any failure they log through LogUtil and return "" or null, never throwing.
 * writeToParcel and CREATOR form the Parcel round trip, and CREATOR must read the fields in
 * exactly the order writeToParcel writes them.
 */
package vn.quavavel.dinhvi.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Date
import vn.quavavel.dinhvi.util.LogUtil

/**
 * JSON keys come from the annotations, not the property names, so renaming a property leaves the
 * JSON format unchanged.
 */
data class TBL_Tracker_Infor(
        @SerializedName("tracker_license_plate")
        val trackerLicensePlate: String,

        @SerializedName("manager_id")
        val managerId: String,

        @SerializedName("owner_id")
        val ownerId: String,

        @SerializedName("owner_username")
        val ownerUsername: String,

        @SerializedName("tracker_imei_serial")
        val trackerImeiSerial: String,

        @SerializedName("vehicle_type_row_id")
        val vehicleTypeRowId: String,

        @SerializedName("model_name")
        val modelName: String,

        @SerializedName("model_firmware_version")
        val modelFirmwareVersion: String,

        @SerializedName("isPathwayByKey4")
        val isPathwayByKey4: Boolean,

        @SerializedName("expired_datetime")
        val expiredDatetime: Date,

        @SerializedName("tracker_fuel_infor_row_id")
        val trackerFuelInforRowId: String,

        @SerializedName("tracker_phone")
        val trackerPhone: String,

        @SerializedName("accessories")
        val accessories: String?,

        @SerializedName("isBindPostion")
        val isBindPostion: Boolean,

        @SerializedName("lat")
        val lat: Double,

        @SerializedName("lng")
        val lng: Double,

        @SerializedName("tracker_system_id")
        val trackerSystemId: String,

        @SerializedName("default_driver_id")
        val defaultDriverId: String,

        @SerializedName("tracker_qcvn_state")
        val trackerQcvnState: Int,

        @SerializedName("tracker_camera_state")
        val trackerImageState: Int,

        @SerializedName("camera_state")
        val trackerCameraState: Int,

        @SerializedName("_id")
        val id: String

) : Parcelable {

    // Any Throwable from Gson is logged and turned into an empty string. readFromString maps an
    // empty string to null, so a failed write reads back as null.
    fun writeToString(): String {
        val json = try {
            Gson().toJson(this)
        } catch (e : Throwable) {
            LogUtil.e("TBL_Tracker_Infor > writeToString > EXCEPTION: $e")

            ""
        }

        return json
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackerLicensePlate)
        parcel.writeString(managerId)
        parcel.writeString(ownerId)
        parcel.writeString(ownerUsername)
        parcel.writeString(trackerImeiSerial)
        parcel.writeString(vehicleTypeRowId)
        parcel.writeString(modelName)
        parcel.writeString(modelFirmwareVersion)
        // Booleans are written as 1 or 0, and createFromParcel turns them back with readInt() !=
        // 0.
        parcel.writeInt(if (isPathwayByKey4) 1 else 0)

        // The Date goes in as a Serializable, and createFromParcel casts it back with
        // readSerializable() as Date.
        parcel.writeSerializable(expiredDatetime)
        parcel.writeString(trackerFuelInforRowId)
        parcel.writeString(trackerPhone)
        // accessories is the only nullable String, so it is the only one read back without !!.
        parcel.writeString(accessories)
        parcel.writeInt(if (isBindPostion) 1 else 0)

        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(trackerSystemId)
        parcel.writeString(defaultDriverId)

        // The three state Ints are written in this order, and createFromParcel reads them back
        // positionally into the same three parameters.
        parcel.writeInt(trackerQcvnState)
        parcel.writeInt(trackerImageState)
        parcel.writeInt(trackerCameraState)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Returns null for null or empty input and for JSON that Gson cannot parse. Gson fills
         * fields directly instead of calling the constructor, so keys absent from the JSON can
         * leave non-null properties holding null.
         */
        fun readFromString(src: String?): TBL_Tracker_Infor?  {
            var infor: TBL_Tracker_Infor? = null

            if (src != null && src.isNotEmpty()) {
                try {
                    infor = Gson().fromJson(src, TBL_Tracker_Infor::class.java)
                } catch (e : Throwable) {
                    LogUtil.e("TBL_Tracker_Infor > readFromString > EXCEPTION: $e")
                }
            }

            return infor
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TBL_Tracker_Infor> {
            // Arguments follow writeToParcel's order one for one. Any added or moved field must
            // change both methods together. Each !! throws if a String read back is null.
            override fun createFromParcel(parcel: Parcel): TBL_Tracker_Infor {
                return TBL_Tracker_Infor(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readSerializable() as Date,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readInt() != 0, parcel.readDouble(),
                        parcel.readDouble(), parcel.readString()!!, parcel.readString()!!,
                        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<TBL_Tracker_Infor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
