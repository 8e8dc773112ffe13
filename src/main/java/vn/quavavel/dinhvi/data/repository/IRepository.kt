/*
 * Declares the suspend-function contract for reaching the remote side: login and password change,
 * user and tracker lists, live positions, history and camera-image search, live and recorded
 * camera video, and summary and detail reports. Every method is suspend and returns a
 * NetworkResponse typed by its payload, so callers run them from a coroutine and unwrap one
 * wrapper type whatever the endpoint. The interface holds no state and fixes no order between
 * calls.
 */
package vn.quavavel.dinhvi.data.repository

import com.google.gson.JsonArray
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
import java.util.Date

interface IRepository {
    suspend fun login(userName: String, password: String): NetworkResponse<String>
    suspend fun changePassword(user: TBL_User, oldPassword: String, newPassword: String): NetworkResponse<Int>
    suspend fun getUserTrackerManageByOwner(user: TBL_User): NetworkResponse<List<TBL_User>>
    suspend fun getTrackerAndDataOfUserForOwner(user: TBL_User, owner: TBL_User): NetworkResponse<TrackerAndDataResponse>
    suspend fun getTrackerOfUser(user: TBL_User, owner: TBL_User): NetworkResponse<List<TBL_Tracker_Infor>>
    suspend fun setAddress(lat: Double, lng: Double, address: String): NetworkResponse<String>
    /**
     * The ids come as a Gson JsonArray rather than a typed list, and one call returns a single
     * TBL_GPS_Data list for the whole batch.
     */
    suspend fun updateRealtimePosition(ids: JsonArray, signal: Boolean): NetworkResponse<List<TBL_GPS_Data>>
    suspend fun updateQCVN(ids: JsonArray): NetworkResponse<List<QCVNResponse>>
    suspend fun getUserGeofenceAndExpiredTracker(user: TBL_User): NetworkResponse<ExpiredTrackerAndGeofenceResponse>
    suspend fun acknowledgeExpiredTracker(user: TBL_User): NetworkResponse<String>

    // Search
    suspend fun searchHistory(tid: String, start: Date, end: Date, page: Int): NetworkResponse<SearchHistoryResponse>
    /**
     * Search calls take java.util.Date bounds and a page number, while the report calls below take
     * start and end as String, so formatting dates for reports falls to the caller.
     */
    suspend fun searchCamera(tid: String, start: Date, end: Date, page: Int): NetworkResponse<SearchCameraImageResponse>

    // Camera
    suspend fun liveCamera(imei: String, channel: Int): NetworkResponse<LiveCameraInforResponse>
    suspend fun liveAllCamera(imei: String): NetworkResponse<LiveCameraInforResponse>
    suspend fun updatePlaybackList(imei: String): NetworkResponse<String>
    suspend fun getPlaybackList(imei: String): NetworkResponse<TBL_Camera_Video>
    suspend fun requestPlayback(imei: String, playback: String): NetworkResponse<LiveCameraInforResponse>
    suspend fun getCalendar(imei: String): NetworkResponse<List<String>>
    suspend fun getCalendarFilelist(imei: String, date: String): NetworkResponse<List<C43Playback>>
    suspend fun requestC43Playback(imei: String, channel: Int, begin: String, end: String): NetworkResponse<LiveCameraInforResponse>

    // Reports
    suspend fun getGeneralReport(user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?, start: String, end: String): NetworkResponse<List<ReportGeneralResponse>>
    /**
     * In every report call the tracker is nullable, so a null tracker is a legal argument whose
     * effect is left to the implementation.
     */
    suspend fun getDistanceReport(user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?, start: String, end: String): NetworkResponse<List<ReportGeneralResponse>>
    suspend fun getDistanceDetailReport(user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?, start: String, end: String, skip: Int): NetworkResponse<List<TBL_Distance_Report>>
    suspend fun getFuelReport(user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?, start: String, end: String): NetworkResponse<List<ReportGeneralResponse>>
    /**
     * Detail reports page by a skip count instead of a page number; reportType and skip are both
     * Int and sit side by side, so swapping them at a call site still compiles.
     */
    suspend fun getFuelDetailReport(user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?, start: String, end: String, reportType: Int, skip: Int): NetworkResponse<List<TBL_Fuel_Report>>
}
