/*
 * Describes the HTTP API for Retrofit, which builds the implementation at runtime. Each method is
 * a POST to a path relative to the configured base URL. Every method except login sends one
 * JsonObject as the request body, so the caller decides its keys. Login is form-encoded instead.
 * Responses are decoded into NetworkResponse by the converter and call adapter configured on the
 * Retrofit instance.
 */
package vn.quavavel.dinhvi.data.remote

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import vn.quavavel.dinhvi.model.NetworkResponse
import vn.quavavel.dinhvi.model.pojo.C43Playback
import vn.quavavel.dinhvi.model.pojo.LiveCameraInforResponse
import vn.quavavel.dinhvi.model.pojo.QCVNResponse
import vn.quavavel.dinhvi.model.pojo.SearchCameraImageResponse
import vn.quavavel.dinhvi.model.pojo.SearchHistoryResponse
import vn.quavavel.dinhvi.model.pojo.TBL_Camera_Video
import vn.quavavel.dinhvi.model.pojo.TBL_Distance_Report
import vn.quavavel.dinhvi.model.pojo.TBL_Fuel_Report
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor
import vn.quavavel.dinhvi.model.pojo.TBL_User

/**
 * Every method is a suspend function, so calls must run in a coroutine.
 */
interface IVGLNetworkService {
    /**
     * The body keys, such as the IMEI and the channel, are not fixed here; whoever builds the
     * JsonObject must match what the server expects.
     */
    @POST("Camera/LiveCameraInfor")
    suspend fun liveCamera(@Body params: JsonObject): NetworkResponse<LiveCameraInforResponse>

    @POST("Camera/LiveAllCameraInfor")
    suspend fun liveAllCamera(@Body params: JsonObject): NetworkResponse<LiveCameraInforResponse>

    @POST("Camera/GetCalendar")
    suspend fun getCalendar(@Body params: JsonObject): NetworkResponse<List<String>>

    @POST("User/GetUserTrackerManageByOwner")
    suspend fun getUserTrackerManageByOwner(@Body params: JsonObject): NetworkResponse<List<TBL_User>>

    @POST("User/ChangePass")
    suspend fun changePassword(@Body params: JsonObject): NetworkResponse<Int>

    @FormUrlEncoded
    @POST("User/Login")
    suspend fun login(
        @Field("user_name") userName: String,
        @Field("user_password") userPassword: String
    ): NetworkResponse<String>

    @POST("Camera/RequestPlayback")
    suspend fun requestPlayback(@Body params: JsonObject): NetworkResponse<LiveCameraInforResponse>

    @POST("Camera/GetPlaybackList")
    suspend fun getPlaybackList(@Body params: JsonObject): NetworkResponse<TBL_Camera_Video>

    @POST("Camera/GetCalendarFilelist")
    suspend fun getCalendarFilelist(@Body params: JsonObject): NetworkResponse<List<C43Playback>>

    /**
     * This GetPlaybackURL path is the one used for the C43 playback request, not RequestPlayback.
     */
    @POST("Camera/GetPlaybackURL")
    suspend fun requestC43Playback(@Body params: JsonObject): NetworkResponse<LiveCameraInforResponse>

    /**
     * Returns a raw String, while IRemoteDataSource exposes ExpiredTrackerAndGeofenceResponse for
     * the same call.
     */
    @POST("User/GetExpiredTrackerAndGeofence")
    suspend fun getUserGeofenceAndExpiredTracker(@Body params: JsonObject): NetworkResponse<String>

    @POST("Tracker/ListByUser")
    suspend fun getTrackerOfUser(@Body params: JsonObject): NetworkResponse<List<TBL_Tracker_Infor>>

    /**
     * Also returns a String, where the data source contract returns a TrackerAndDataResponse.
     */
    @POST("Tracker/ListWithDataByUser")
    suspend fun getTrackerAndDataOfUserForOwner(@Body params: JsonObject): NetworkResponse<String>

    @POST("GPS/SetAddress")
    suspend fun setAddress(@Body params: JsonObject): NetworkResponse<String>

    @POST("User/AcknowledgeExpiredTracker")
    suspend fun acknowledgeExpiredTracker(@Body params: JsonObject): NetworkResponse<String>

    /**
     * This GPS/Get path serves realtime position refreshes and returns typed GPS rows directly.
     */
    @POST("GPS/Get")
    suspend fun updateRealtimePosition(@Body params: JsonObject): NetworkResponse<List<TBL_GPS_Data>>

    @POST("GPS/QCVN")
    suspend fun updateQCVN(@Body params: JsonObject): NetworkResponse<List<QCVNResponse>>

    @POST("Camera/Img")
    suspend fun searchCamera(@Body params: JsonObject): NetworkResponse<SearchCameraImageResponse>

    @POST("GPS/History")
    suspend fun searchHistory(@Body params: JsonObject): NetworkResponse<SearchHistoryResponse>

    /**
     * Returns the server's reply as a String with no typed payload.
     */
    @POST("Camera/UpdatePlaybackList")
    suspend fun updatePlaybackList(@Body params: JsonObject): NetworkResponse<String>

    @POST("Report/DistanceDetail")
    suspend fun getDistanceDetailReport(@Body params: JsonObject): NetworkResponse<List<TBL_Distance_Report>>

    /**
     * The Distance, Fuel and General report endpoints return a String, while their detail
     * endpoints return typed lists; the data source contract presents all of them as typed lists.
     */
    @POST("Report/Distance")
    suspend fun getDistanceReport(@Body params: JsonObject): NetworkResponse<String>

    @POST("Report/Fuel")
    suspend fun getFuelReport(@Body params: JsonObject): NetworkResponse<String>

    /**
     * Returns typed TBL_Fuel_Report rows directly, unlike the Fuel summary endpoint.
     */
    @POST("Report/FuelDetail")
    suspend fun getFuelDetailReport(@Body params: JsonObject): NetworkResponse<List<TBL_Fuel_Report>>

    /**
     * Like Distance and Fuel, this General report endpoint yields a String body.
     */
    @POST("Report/General")
    suspend fun getGeneralReport(@Body params: JsonObject): NetworkResponse<String>
}
