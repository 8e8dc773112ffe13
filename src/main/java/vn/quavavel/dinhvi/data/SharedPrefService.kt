/*
 * Stores the session and app state in one private preferences file named "data", so the values
 * survive restarts. Single objects are saved as the strings their own writeToString produces and
 * read back through readFromString. Lists go through Gson as JSON, and the TypeToken keeps the
 * element type. Every setter uses apply(), which updates the in-memory copy at once and writes to
 * disk in the background, so a getter that runs right after a setter sees the new value.
 */
package vn.quavavel.dinhvi.data

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import vn.quavavel.dinhvi.model.pojo.TBL_Config
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor
import vn.quavavel.dinhvi.model.pojo.TBL_User

class SharedPrefService(private val context: Context) {
    private val CURRENT_USER = "currentUser"
    private val SELECTED_TRACKER = "selectedTracker"
    private val IS_SELECTED_TRACKER_CHANGE = "isSelectedTracker"
    private val TRACK_USER = "trackUser"
    private val SUB_USERS = "subUsers"
    private val USER_TRACKERS = "userTrackers"
    private val INITIAL_GPS = "initialGPS"
    private val GLOBAL_CONFIGURATION = "globalConfiguration"
    private val IS_LIVE_ALL_CAM = "isLiveAllCam"
    private val sharedPref: SharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE)

    var currentUser: TBL_User?
        get() = TBL_User.readFromString(sharedPref.getString(CURRENT_USER, ""))
        set(user){
            // Writing a null user stores a null string, which removes the key; the getter then
            // passes the "" default to readFromString.
            sharedPref.edit().putString(CURRENT_USER, user?.writeToString()).apply()
        }

    var trackUser: TBL_User?
        get() = TBL_User.readFromString(sharedPref.getString(TRACK_USER, ""))
        set(user) {
            sharedPref.edit().putString(TRACK_USER, user?.writeToString()).apply()
        }

    var globalConfiguration: TBL_Config?
        get() = TBL_Config.readFromString(sharedPref.getString(GLOBAL_CONFIGURATION, ""))
        set(config) {
            sharedPref.edit().putString(GLOBAL_CONFIGURATION, config?.writeToString()).apply()
        }

    var userTrackers: List<TBL_Tracker_Infor>?
        get() {
            val json = sharedPref.getString(USER_TRACKERS, "")
            if (json != null) {
                if (json.isEmpty()) {
                    // A missing key comes back as the "" default, so it is returned as null
                    // instead of being parsed.
                    return null
                }
                val type = object : TypeToken<List<TBL_Tracker_Infor>>(){}.type
                return Gson().fromJson<List<TBL_Tracker_Infor>>(json, type)
            }
            return null
        }
        set(trackers) {
            // A null list is ignored rather than cleared, so the list saved before stays readable.
            if (trackers != null) {
                sharedPref.edit().putString(USER_TRACKERS, Gson().toJson(trackers)).apply()
            }
        }

    var subUsers: List<TBL_User>?
        get() {
            // Like the other list getters, an empty string returns null; otherwise the JSON is
            // parsed into a list of users.
            val json = sharedPref.getString(SUB_USERS, "")
            if (json != null) {
                if (json.isEmpty()) {
                    return null
                }
            }
            val type = object : TypeToken<List<TBL_User>>(){}.type
            return Gson().fromJson<List<TBL_User>>(json, type)
        }
        set(users) {
            // As with userTrackers, passing null leaves the saved sub-users in place.
            if (users != null) {
                sharedPref.edit().putString(SUB_USERS, Gson().toJson(users)).apply()
            }
        }

    var initialGPS: List<TBL_GPS_Data>?
        get() {
            val json = sharedPref.getString(INITIAL_GPS, "")
            if (json != null) {
                if (json.isEmpty()) {
                    return null
                }
                val type = object: TypeToken<List<TBL_GPS_Data>>(){}.type
                return Gson().fromJson<List<TBL_GPS_Data>>(json, type)
            }
            return null
        }
        set(initialGPS) {
            // Null is ignored, so a stale GPS list stays until it is overwritten by a non-null
            // list.
            if (initialGPS != null) {
                sharedPref.edit().putString(INITIAL_GPS, Gson().toJson(initialGPS)).apply()
            }
        }

    var selectedTracker: TBL_Tracker_Infor?
        get() = TBL_Tracker_Infor.readFromString(sharedPref.getString(SELECTED_TRACKER, ""))
        set(tracker) {
            if (tracker == null) {
                // Unlike the list setters, null here does clear the value, by storing an empty
                // string rather than removing the key.
                sharedPref.edit().putString(SELECTED_TRACKER, "").apply()
            } else {
                sharedPref.edit().putString(SELECTED_TRACKER, tracker.writeToString()).apply()
            }
        }

    /**
     * Defaults to false when the key was never written; both boolean flags share this behaviour.
     */
    var isSelectedTrackerChange : Boolean
        get() = sharedPref.getBoolean(IS_SELECTED_TRACKER_CHANGE, false)
        set(isSelectedTrackerChange) {
            sharedPref.edit().putBoolean(IS_SELECTED_TRACKER_CHANGE, isSelectedTrackerChange).apply()
        }

    var isLiveAllCam : Boolean
        get() = sharedPref.getBoolean(IS_LIVE_ALL_CAM, false)
        set(isLiveAllCam) {
            sharedPref.edit().putBoolean(IS_LIVE_ALL_CAM, isLiveAllCam).apply()
        }
}
