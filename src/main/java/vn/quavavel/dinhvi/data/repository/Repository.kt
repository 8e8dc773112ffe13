/*
 * Implements IRepository as a pure pass-through: each method forwards its arguments, in the same
 * order, to the injected IRemoteDataSource and returns that call's NetworkResponse unchanged. No
 * caching, retry, validation or mapping happens here, and the only state is the data-source
 * reference fixed at construction, so behaviour depends entirely on the data source passed in.
 * Nothing is caught, so any exception thrown by the data source reaches the caller as is.
 */
package vn.quavavel.dinhvi.data.repository

import com.google.gson.JsonArray
import vn.quavavel.dinhvi.data.remote.IRemoteDataSource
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

/**
 * The data source is private and immutable, so a Repository cannot be rewired after construction;
 * a different source needs a new instance.
 */
class Repository(private val remoteDataSource: IRemoteDataSource) : IRepository {

    /**
     * Credentials go through with no trimming or empty check, so an empty userName reaches the
     * data source unchanged.
     */
    override suspend fun login(userName: String, password: String): NetworkResponse<String> {
        return remoteDataSource.login(userName, password)
    }

    override suspend fun getUserTrackerManageByOwner(user: TBL_User): NetworkResponse<List<TBL_User>> {
        return remoteDataSource.getUserTrackerManageByOwner(user)
    }

    /**
     * oldPassword and newPassword are both String, so swapping their order here would compile yet
     * send them reversed.
     */
    override suspend fun changePassword(user: TBL_User, oldPassword: String, newPassword: String): NetworkResponse<Int> {
        return remoteDataSource.changePassword(user, oldPassword, newPassword)
    }

    override suspend fun updateRealtimePosition(ids: JsonArray, signal: Boolean): NetworkResponse<List<TBL_GPS_Data>> {
        return remoteDataSource.updateRealtimePosition(ids, signal)
    }

    /**
     * user comes before owner here and in getTrackerOfUser below; both are TBL_User, so the
     * compiler cannot catch the two being exchanged.
     */
    override suspend fun getTrackerAndDataOfUserForOwner(user: TBL_User, owner: TBL_User): NetworkResponse<TrackerAndDataResponse> {
        return remoteDataSource.getTrackerAndDataOfUserForOwner(user, owner)
    }

    // Implement other interface methods by delegating to remoteDataSource
    override suspend fun getTrackerOfUser(user: TBL_User, owner: TBL_User): NetworkResponse<List<TBL_Tracker_Infor>> = remoteDataSource.getTrackerOfUser(user, owner)
    override suspend fun setAddress(lat: Double, lng: Double, address: String): NetworkResponse<String> = remoteDataSource.setAddress(lat, lng, address)
    override suspend fun updateQCVN(ids: JsonArray): NetworkResponse<List<QCVNResponse>> = remoteDataSource.updateQCVN(ids)
    override suspend fun getUserGeofenceAndExpiredTracker(user: TBL_User): NetworkResponse<ExpiredTrackerAndGeofenceResponse> = remoteDataSource.getUserGeofenceAndExpiredTracker(user)
    override suspend fun acknowledgeExpiredTracker(user: TBL_User): NetworkResponse<String> = remoteDataSource.acknowledgeExpiredTracker(user)
    /**
     * Nothing checks that start precedes end, so a reversed range is left to the data source.
     */
    override suspend fun searchHistory(tid: String, start: Date, end: Date, page: Int): NetworkResponse<SearchHistoryResponse> = remoteDataSource.searchHistory(tid, start, end, page)
    override suspend fun searchCamera(tid: String, start: Date, end: Date, page: Int): NetworkResponse<SearchCameraImageResponse> = remoteDataSource.searchCamera(tid, start, end, page)
    override suspend fun liveCamera(imei: String, channel: Int): NetworkResponse<LiveCameraInforResponse> = remoteDataSource.liveCamera(imei, channel)
    override suspend fun liveAllCamera(imei: String): NetworkResponse<LiveCameraInforResponse> = remoteDataSource.liveAllCamera(imei)
    override suspend fun updatePlaybackList(imei: String): NetworkResponse<String> = remoteDataSource.updatePlaybackList(imei)
    override suspend fun getPlaybackList(imei: String): NetworkResponse<TBL_Camera_Video> = remoteDataSource.getPlaybackList(imei)
    override suspend fun requestPlayback(imei: String, playback: String): NetworkResponse<LiveCameraInforResponse> = remoteDataSource.requestPlayback(imei, playback)
    override suspend fun getCalendar(imei: String): NetworkResponse<List<String>> = remoteDataSource.getCalendar(imei)
    override suspend fun getCalendarFilelist(imei: String, date: String): NetworkResponse<List<C43Playback>> = remoteDataSource.getCalendarFilelist(imei, date)
    /**
     * begin and end are forwarded as text without parsing, so their format must match what the
     * data source expects.
     */
    override suspend fun requestC43Playback(imei: String, channel: Int, begin: String, end: String): NetworkResponse<LiveCameraInforResponse> = remoteDataSource.requestC43Playback(imei, channel, begin, end)
    /**
     * A null tracker is forwarded as null, not replaced with a default.
     */
    override suspend fun getGeneralReport(user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?, start: String, end: String): NetworkResponse<List<ReportGeneralResponse>> = remoteDataSource.getGeneralReport(user, trackUser, tracker, start, end)
    override suspend fun getDistanceReport(user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?, start: String, end: String): NetworkResponse<List<ReportGeneralResponse>> = remoteDataSource.getDistanceReport(user, trackUser, tracker, start, end)
    override suspend fun getDistanceDetailReport(user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?, start: String, end: String, skip: Int): NetworkResponse<List<TBL_Distance_Report>> = remoteDataSource.getDistanceDetailReport(user, trackUser, tracker, start, end, skip)
    override suspend fun getFuelReport(user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?, start: String, end: String): NetworkResponse<List<ReportGeneralResponse>> = remoteDataSource.getFuelReport(user, trackUser, tracker, start, end)
    /**
     * Of the two trailing Ints, reportType goes before skip, matching the interface; with
     * reportType 2 and skip 50 the data source receives (..., 2, 50), and writing them the other
     * way round would still compile.
     */
    override suspend fun getFuelDetailReport(user: TBL_User, trackUser: TBL_User, tracker: TBL_Tracker_Infor?, start: String, end: String, reportType: Int, skip: Int): NetworkResponse<List<TBL_Fuel_Report>> = remoteDataSource.getFuelDetailReport(user, trackUser, tracker, start, end, reportType, skip)
}
