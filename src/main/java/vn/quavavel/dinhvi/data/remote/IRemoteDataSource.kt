/*
 * Declares the suspend contract the app uses for remote tracking data: live and recorded camera
 * streams, users, trackers, geofences, map positions, image and GPS history search, and reports.
 * Every method returns a NetworkResponse wrapping a typed payload. Unlike IVGLNetworkService,
 * whose calls take a prebuilt JsonObject body, these methods take typed arguments such as users,
 * IMEIs, dates and JsonArray ids. Where IVGLNetworkService returns NetworkResponse<String> for
 * tracker-and-data, geofence and the distance, fuel and general reports, this contract returns the
 * typed results instead.
 */
package vn.quavavel.dinhvi.data.remote

import com.google.gson.JsonArray
import java.util.Date
import vn.quavavel.dinhvi.model.NetworkResponse
import vn.quavavel.dinhvi.model.pojo.C43Playback
import vn.quavavel.dinhvi.model.pojo.ExpiredTrackerAndGeofenceResponse
import vn.quavavel.dinhvi.model.pojo.LiveCameraInforResponse
import vn.quavavel.dinhvi.model.pojo.QCVNResponse
import vn.quavavel.dinhvi.model.pojo.ReportGeneralResponse
import vn.quavavel.dinhvi.model.pojo.SearchCameraImageResponse
import vn.quavavel.dinhvi.model.pojo.SearchHistoryResponse
import vn.quavavel.dinhvi.model.pojo.TBL_Camera_Video
import vn.quavavel.dinhvi.model.pojo.TBL_Distance_Report
import vn.quavavel.dinhvi.model.pojo.TBL_Fuel_Report
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor
import vn.quavavel.dinhvi.model.pojo.TBL_User
import vn.quavavel.dinhvi.model.pojo.TrackerAndDataResponse

/**
 * Remote data source, provides async (suspend) functions, among them :
 * -Calendar
 * -GetTrackerAndDataOfUserForOwner
 * -GetTrackerOfUser
 * -GetUserGeofenceAndExpiredTracker
 * -GetUserTrackerManageByOwner
 * -Login
 * -LiveAllCamera
 * -LiveCamera
 * -ChangePassword
 * -RequestPlayback
 * -GetPlaybackList
 * -GetCalendarFilelist
 * -RequestC43Playback
 * -SetAddress
 * -AcknowledgeExpiredTracker
 * -UpdateRealtimePosition
 * -UpdateQCVN
 */
interface IRemoteDataSource {
    //live camera block
    suspend fun liveCamera(imei: String?, channel: Int): NetworkResponse<LiveCameraInforResponse>
    /**
     * Takes only the IMEI, with no channel, and returns the same LiveCameraInforResponse type as
     * liveCamera.
     */
    suspend fun liveAllCamera(imei: String?): NetworkResponse<LiveCameraInforResponse>
    //calendar
    suspend fun getCalendar(imei: String?): NetworkResponse<List<String>>
    //user
    suspend fun getUserTrackerManageByOwner(user: TBL_User): NetworkResponse<List<TBL_User>>
    /**
     * The result is an Int rather than a String, in line with the User/ChangePass endpoint; both
     * password arguments may be null.
     */
    suspend fun changePassword(user: TBL_User, oldPassword: String?, newPassword: String?): NetworkResponse<Int>
    /**
     * Unlike the other calls, both arguments are non-null, and the service sends them as form
     * fields.
     */
    suspend fun login(userName: String, password: String): NetworkResponse<String>
    /**
     * Needs only the user and returns the server's reply as a plain String.
     */
    suspend fun acknowledgeExpiredTracker(user :TBL_User): NetworkResponse<String>
    //tracker
     suspend fun getTrackerAndDataOfUserForOwner(
        user: TBL_User,
        owner: TBL_User
    ): NetworkResponse<TrackerAndDataResponse>
    /**
     * Takes the same user and owner pair as getTrackerAndDataOfUserForOwner but returns only a
     * list of TBL_Tracker_Infor.
     */
    suspend fun getTrackerOfUser(user: TBL_User, owner: TBL_User): NetworkResponse<List<TBL_Tracker_Infor>>
    //geofence
    suspend fun getUserGeofenceAndExpiredTracker(user: TBL_User): NetworkResponse<ExpiredTrackerAndGeofenceResponse>
    //playback
    suspend fun requestPlayback(imei: String?, playback: String?): NetworkResponse<LiveCameraInforResponse>
    /**
     * Returns a single TBL_Camera_Video per call, not a list.
     */
    suspend fun getPlaybackList(imei: String?): NetworkResponse<TBL_Camera_Video>
    /**
     * Takes only the IMEI and returns the server's reply as a String.
     */
    suspend fun updatePlaybackList(imei: String?): NetworkResponse<String>
    /**
     * The date is passed as a String whose format this contract does not fix; the result is a list
     * of C43Playback entries.
     */
    suspend fun getCalendarFilelist(imei: String?, date: String?): NetworkResponse<List<C43Playback>>
    /**
     * Takes a channel and a begin/end range as strings, and returns the same stream-info type as
     * the live camera calls.
     */
    suspend fun requestC43Playback(imei: String?, channel: Int, begin: String?, end: String?): NetworkResponse<LiveCameraInforResponse>
    //mapview
    suspend fun setAddress(lat: Double, lng: Double, address: String?): NetworkResponse<String>
    /**
     * The ids array is passed through as JSON along with the signal flag, and one TBL_GPS_Data is
     * returned per entry in the resulting list.
     */
    suspend fun updateRealtimePosition(ids: JsonArray?, signal: Boolean): NetworkResponse<List<TBL_GPS_Data>>
    /**
     * Takes the same ids shape as updateRealtimePosition but has no signal flag.
     */
    suspend fun updateQCVN(ids: JsonArray?): NetworkResponse<List<QCVNResponse>>
    //image
    suspend fun searchCamera(
        tid: String?,
        start: Date,
        end: Date,
        page: Int
    ): NetworkResponse<SearchCameraImageResponse>
    //history gps
    suspend fun searchHistory(
        tid: String?,
        start: Date,
        end: Date,
        page: Int
    ): NetworkResponse<SearchHistoryResponse>
    //report
    suspend fun getDistanceDetailReport(
        user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?
        , start: String?, end: String?, skip: Int
    ): NetworkResponse<List<TBL_Distance_Report>>
    /**
     * The summary counterpart of getDistanceDetailReport, without the skip offset; tracker may be
     * null.
     */
    suspend fun getDistanceReport(
        user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?
        , start: String?, end: String?
    ): NetworkResponse<List<ReportGeneralResponse>>
    /**
     * Uses the same parameters as getDistanceReport and returns ReportGeneralResponse rows.
     */
    suspend fun getFuelReport(
        user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?
        , start: String?, end: String?
    ): NetworkResponse<List<ReportGeneralResponse>>
    /**
     * Adds a reportType selector and a skip offset to the fuel report parameters and returns
     * TBL_Fuel_Report rows.
     */
    suspend fun getFuelDetailReport(
        user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?
        , start: String?, end: String?, reportType: Int, skip: Int
    ): NetworkResponse<List<TBL_Fuel_Report>>
    /**
     * Has the same shape and result type as getDistanceReport and getFuelReport.
     */
    suspend fun getGeneralReport(
        user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?
        , start: String?, end: String?
    ): NetworkResponse<List<ReportGeneralResponse>>
}
