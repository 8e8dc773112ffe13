/*
 * Turns each IRemoteDataSource call into a Gson JsonObject request body and passes it to the
 * injected IVGLNetworkService, whose suspend methods perform the request. Apart from login, every
 * method wraps its work in try/catch. Any exception, whether thrown by the service or while
 * parsing a reply, comes back as a failed NetworkResponse with code -999 and the localized timeout
 * message, so it never reaches the caller as an exception. Several calls send the caller's
 * identity as an object with "Id", "user_type" and "user_name"; report calls nest it under "user"
 * beside a "model" object of filters. Five methods receive a reply whose data is a JSON string and
 * decode it here, copying success, code and message into a new typed response; the others return
 * the service reply unchanged. The only state is the service reference, so the methods can be
 * called in any order.
 */
package vn.quavavel.dinhvi.data.remote

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import vn.quavavel.dinhvi.MainApplication
import vn.quavavel.dinhvi.R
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
import vn.quavavel.dinhvi.util.LogUtil

/**
 * The class keeps nothing beyond service: each method builds a fresh body per call and creates its
 * own Gson instance or date formatter where it needs one.
 */
class RemoteDataSource(private val service: IVGLNetworkService) : IRemoteDataSource {
    override suspend fun login(
        userName: String,
        password: String,
    ): NetworkResponse<String> {
        // Unlike every other method here, login has no try/catch, so a failure thrown by
        // service.login reaches the caller as an exception rather than as a NetworkResponse with
        // code -999.
        return service.login(userName, password)
    }

    override suspend fun getUserTrackerManageByOwner(user: TBL_User): NetworkResponse<List<TBL_User>> {
        try {
            val body = JsonObject()
            // Keys are case-sensitive: this identity object uses "Id" with a capital I, while
            // changePassword and searchHistory send a lowercase "id". The same three identity keys
            // are repeated in several other methods and in every report method, so a change to the
            // identity format has to be made in each of them.
            body.addProperty("Id", user.id)
            body.addProperty("user_type", user.userType.value)
            body.addProperty("user_name", user.userName)
            return service.getUserTrackerManageByOwner(body)
        } catch (e: Exception) {
            // Only the exception's message is logged. The caller gets the fixed timeout text
            // whatever the real cause was, whether a network error or a parse error.
            LogUtil.e("RemoteDataSource > getUserTrackerManageByOwner: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            // The code -999 marks a failure produced here rather than a reply from the service;
            // data is null, so callers must check success before reading it.
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun changePassword(
        user: TBL_User,
        oldPassword: String?,
        newPassword: String?,
    ): NetworkResponse<Int> {
        try {
            val body = JsonObject()
            body.addProperty("id", user.id)
            // Gson's addProperty stores a null String as JSON null, so a null oldPassword or
            // newPassword is still sent as a key with a null value instead of being left out.
            body.addProperty("oldPwd", oldPassword)
            body.addProperty("newPwd", newPassword)
            return service.changePassword(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > changePassword: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun updateRealtimePosition(
        ids: JsonArray?,
        signal: Boolean,
    ): NetworkResponse<List<TBL_GPS_Data>> {
        try {
            val body = JsonObject()
            // A null ids array is added as JSON null, so the "ids" key is always present in the
            // body.
            body.add("ids", ids)
            // signal is sent as a JSON boolean, not as a string.
            body.addProperty("signal", signal)
            return service.updateRealtimePosition(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > updateRealtimePosition: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun getTrackerAndDataOfUserForOwner(
        user: TBL_User,
        owner: TBL_User,
    ): NetworkResponse<TrackerAndDataResponse> {
        try {
            val body = JsonObject()
            // The identity object is built from owner, not user, while user.id travels separately
            // as "cId"; swapping the two arguments changes both the identity sent and the id being
            // asked about.
            val user1 = JsonObject()
            user1.addProperty("Id", owner.id)
            user1.addProperty("user_type", owner.userType.value)
            user1.addProperty("user_name", owner.userName)
            body.add("user", user1)
            body.addProperty("cId", user.id)
            // The service returns data as a raw string. The decoded object goes into a second
            // NetworkResponse, so the status fields are kept while the data type changes.
            val response = service.getTrackerAndDataOfUserForOwner(body)
            val result = NetworkResponse<TrackerAndDataResponse>(
                response.success,
                response.code,
                response.message,
                null)
            // Data is decoded only on success and only when it has a non-whitespace character. A
            // success with null, "" or "   " returns success true with null data. A failed reply
            // keeps its own code and message with null data and is not turned into -999.
            if (response.success) {
                if (!response.data.isNullOrBlank()) {
                    // The !! is backed by the isNullOrBlank check above. If readFromString throws
                    // on malformed text, the catch below replaces the server's success with code
                    // -999 and the timeout message.
                    result.data = TrackerAndDataResponse.readFromString(response.data!!)
                }
            }
            return result
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > getTrackerAndDataOfUserForOwner: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun getTrackerOfUser(
        user: TBL_User,
        owner: TBL_User,
    ): NetworkResponse<List<TBL_Tracker_Infor>> {
        try {
            val body = JsonObject()

            val user1 = JsonObject()
            user1.addProperty("Id", owner.id)
            user1.addProperty("user_type", owner.userType.value)
            user1.addProperty("user_name", owner.userName)
            body.add("user", user1)
            body.addProperty("cId", user.id)
            // Same body shape as getTrackerAndDataOfUserForOwner, but the service reply is already
            // typed as a list of TBL_Tracker_Infor, so nothing is decoded here.
            return service.getTrackerOfUser(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > getTrackerOfUser: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun setAddress(lat: Double, lng: Double, address: String?): NetworkResponse<String> {
        try {
            val body = JsonObject()
            body.addProperty("lat", lat)
            body.addProperty("lng", lng)
            body.addProperty("addr", address)
            // The constant 4 is sent under "error" on every call; no argument can change it.
            body.addProperty("error", 4)
            return service.setAddress(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > setAddress: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun updateQCVN(ids: JsonArray?): NetworkResponse<List<QCVNResponse>> {
        try {
            val body = JsonObject()
            // As in updateRealtimePosition, the ids array is passed through as given, and the body
            // has no other fields.
            body.add("ids", ids)
            return service.updateQCVN(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > updateQCVN: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun getUserGeofenceAndExpiredTracker(
        user: TBL_User,
    ): NetworkResponse<ExpiredTrackerAndGeofenceResponse> {
        try {
            val body = JsonObject()
            body.addProperty("Id", user.id)
            body.addProperty("user_type", user.userType.value)
            body.addProperty("user_name", user.userName)
            // The identity is sent flat at the top level here, not nested under "user" as in
            // getTrackerAndDataOfUserForOwner.
            val response = service.getUserGeofenceAndExpiredTracker(body)
            val result = NetworkResponse<ExpiredTrackerAndGeofenceResponse>(
                response.success,
                response.code,
                response.message,
                null)
            if (response.success) {
                // Same decode rule as getTrackerAndDataOfUserForOwner: a success with non-blank
                // data is parsed, anything else leaves data null, and a parse exception becomes
                // the -999 failure.
                if (!response.data.isNullOrBlank()) {
                    result.data = ExpiredTrackerAndGeofenceResponse.readFromString(response.data!!)
                }
            }
            return result
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > getUserGeofenceAndExpiredTracker: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun acknowledgeExpiredTracker(user: TBL_User): NetworkResponse<String> {
        try {
            val body = JsonObject()
            body.addProperty("Id", user.id)
            body.addProperty("user_type", user.userType.value)
            body.addProperty("user_name", user.userName)
            return service.acknowledgeExpiredTracker(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > acknowledgeExpiredTracker: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun searchHistory(
        tid: String?,
        start: Date,
        end: Date,
        page: Int,
    ): NetworkResponse<SearchHistoryResponse> {
        try {
            // A new SimpleDateFormat per call means no formatter instance is shared between
            // concurrent calls. It uses the device's default locale and time zone; HH is the
            // 24-hour clock, and dd and MM are zero-padded. For example, day 3 of month 7 at
            // 2:05:09 PM local time becomes "03/07/", then the four-digit year, then " 14:05:09".
            val format = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            val body = JsonObject()
            body.addProperty("id", tid)
            body.addProperty("startTime", format.format(start))
            body.addProperty("endTime", format.format(end))
            // page is sent as a JSON number with no bounds check here, so zero or negative values
            // reach the server as given.
            body.addProperty("page", page)
            return service.searchHistory(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > searchHistory: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun searchCamera(
        tid: String?,
        start: Date,
        end: Date,
        page: Int,
    ): NetworkResponse<SearchCameraImageResponse> {
        try {
            // Same formatter and body as searchHistory; only the service endpoint and the reply
            // type differ.
            val format = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            val body = JsonObject()
            body.addProperty("id", tid)
            body.addProperty("startTime", format.format(start))
            body.addProperty("endTime", format.format(end))
            body.addProperty("page", page)
            return service.searchCamera(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > searchCamera: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun liveCamera(
        imei: String?,
        channel: Int,
    ): NetworkResponse<LiveCameraInforResponse> {
        try {
            val body = JsonObject()
            body.addProperty("imei", imei)
            // channel is sent as a JSON number next to the imei; liveAllCamera sends the imei
            // alone.
            body.addProperty("channel", channel)
            return service.liveCamera(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > liveCamera: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun liveAllCamera(imei: String?): NetworkResponse<LiveCameraInforResponse> {
        try {
            val body = JsonObject()
            body.addProperty("imei", imei)
            return service.liveAllCamera(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > liveAllCamera: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun getGeneralReport(
        user: TBL_User,
        trackUser: TBL_User,
        tracker: TBL_Tracker_Infor?,
        start: String?,
        end: String?,
    ): NetworkResponse<List<ReportGeneralResponse>> {
        try {
            val body = JsonObject()

            val user1 = JsonObject()
            user1.addProperty("Id", user.id)
            user1.addProperty("user_type", user.userType.value)
            user1.addProperty("user_name", user.userName)

            val payload = JsonObject()
            // trackUser.id is the "cid" filter inside "model", while user supplies the outer
            // "user" identity. start and end arrive as already formatted strings, unlike
            // searchHistory, which formats Date values itself.
            payload.addProperty("cid", trackUser.id)
            // With a null tracker the "tid" key is left out of "model" entirely rather than sent
            // as null. start and end, by contrast, are always added and appear as JSON null when
            // null.
            if (tracker != null) {
                payload.addProperty("tid", tracker.id)
            }
            payload.addProperty("start", start)
            payload.addProperty("end", end)

            body.add("user", user1)
            body.add("model", payload)

            val response = service.getGeneralReport(body)
            val result = NetworkResponse<List<ReportGeneralResponse>>(
                response.success,
                response.code,
                response.message,
                null)
            // The anonymous TypeToken subclass keeps the full List<ReportGeneralResponse> type
            // that erasure would otherwise drop. Without it, Gson would build generic maps instead
            // of ReportGeneralResponse elements.
            val generalReportType = object : TypeToken<List<ReportGeneralResponse>>() {}.type
            if (response.success) {
                if (!response.data.isNullOrBlank()) {
                    // A data string such as "[]" gives an empty list rather than null. JSON that
                    // does not match the list type throws, and the catch turns that into the -999
                    // failure.
                    result.data = Gson().fromJson(response.data, generalReportType)
                }
            }
            return result
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > getGeneralReport: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun getDistanceReport(
        user: TBL_User,
        trackUser: TBL_User,
        tracker: TBL_Tracker_Infor?,
        start: String?,
        end: String?,
    ): NetworkResponse<List<ReportGeneralResponse>> {
        try {
            val body = JsonObject()

            val user1 = JsonObject()
            user1.addProperty("Id", user.id)
            user1.addProperty("user_type", user.userType.value)
            user1.addProperty("user_name", user.userName)

            val payload = JsonObject()
            payload.addProperty("cid", trackUser.id)
            if (tracker != null) {
                payload.addProperty("tid", tracker.id)
            }
            payload.addProperty("start", start)
            payload.addProperty("end", end)

            body.add("user", user1)
            body.add("model", payload)

            // Same body and decoding as getGeneralReport; only the endpoint differs, so a change
            // to the report body format applies to both.
            val response = service.getDistanceReport(body)
            val result = NetworkResponse<List<ReportGeneralResponse>>(
                response.success,
                response.code,
                response.message,
                null)
            val generalReportType = object : TypeToken<List<ReportGeneralResponse>>() {}.type
            if (response.success) {
                if (!response.data.isNullOrBlank()) {
                    result.data = Gson().fromJson(response.data, generalReportType)
                }
            }
            return result
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > getDistanceReport: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun getDistanceDetailReport(
        user: TBL_User,
        trackUser: TBL_User,
        tracker: TBL_Tracker_Infor?,
        start: String?,
        end: String?,
        skip: Int,
    ): NetworkResponse<List<TBL_Distance_Report>> {
        try {
            val body = JsonObject()

            val user1 = JsonObject()
            user1.addProperty("Id", user.id)
            user1.addProperty("user_type", user.userType.value)
            user1.addProperty("user_name", user.userName)

            val payload = JsonObject()
            payload.addProperty("cid", trackUser.id)
            if (tracker != null) {
                payload.addProperty("tid", tracker.id)
            }
            payload.addProperty("start", start)
            payload.addProperty("end", end)
            // skip sits inside "model" with the filters. The reply is already a typed list of
            // TBL_Distance_Report, so no string decoding happens.
            payload.addProperty("skip", skip)

            body.add("user", user1)
            body.add("model", payload)

            return service.getDistanceDetailReport(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > getDistanceDetailReport: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun getFuelReport(
        user: TBL_User,
        trackUser: TBL_User,
        tracker: TBL_Tracker_Infor?,
        start: String?,
        end: String?,
    ): NetworkResponse<List<ReportGeneralResponse>> {
        try {
            val body = JsonObject()

            val user1 = JsonObject()
            user1.addProperty("Id", user.id)
            user1.addProperty("user_type", user.userType.value)
            user1.addProperty("user_name", user.userName)

            val payload = JsonObject()
            payload.addProperty("cid", trackUser.id)
            if (tracker != null) {
                payload.addProperty("tid", tracker.id)
            }
            payload.addProperty("start", start)
            payload.addProperty("end", end)

            body.add("user", user1)
            body.add("model", payload)

            // Same body and decoding as getGeneralReport, sent to the fuel report endpoint.
            val response = service.getFuelReport(body)
            val result = NetworkResponse<List<ReportGeneralResponse>>(
                response.success,
                response.code,
                response.message,
                null)
            val generalReportType = object : TypeToken<List<ReportGeneralResponse>>() {}.type
            if (response.success) {
                if (!response.data.isNullOrBlank()) {
                    result.data = Gson().fromJson(response.data, generalReportType)
                }
            }
            return result
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > getFuelReport: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun getFuelDetailReport(
        user: TBL_User,
        trackUser: TBL_User,
        tracker: TBL_Tracker_Infor?,
        start: String?,
        end: String?,
        reportType: Int,
        skip: Int,
    ): NetworkResponse<List<TBL_Fuel_Report>> {
        try {
            val body = JsonObject()

            val user1 = JsonObject()
            user1.addProperty("Id", user.id)
            user1.addProperty("user_type", user.userType.value)
            user1.addProperty("user_name", user.userName)

            val payload = JsonObject()
            payload.addProperty("cid", trackUser.id)
            if (tracker != null) {
                payload.addProperty("tid", tracker.id)
            }
            payload.addProperty("start", start)
            payload.addProperty("end", end)
            // As in getDistanceDetailReport, skip sits inside "model" beside the filters.
            payload.addProperty("skip", skip)

            body.add("user", user1)
            body.add("model", payload)

            // reportType goes at the top level of the body, beside "user" and "model", not inside
            // "model" where skip is; moving it changes the request shape the service receives.
            body.addProperty("reportType", reportType)

            return service.getFuelDetailReport(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > getFuelDetailReport: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun updatePlaybackList(imei: String?): NetworkResponse<String> {
        try {
            val body = JsonObject()
            body.addProperty("imei", imei)
            // Only the imei is sent, and the reply's plain string data is passed through
            // unchanged.
            return service.updatePlaybackList(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > updatePlaybackList: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun getPlaybackList(imei: String?): NetworkResponse<TBL_Camera_Video> {
        try {
            val body = JsonObject()
            body.addProperty("imei", imei)
            // Same one-field body as updatePlaybackList, but the reply is typed as
            // TBL_Camera_Video. No order between the two calls is required by this class.
            return service.getPlaybackList(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > getPlaybackList: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun requestPlayback(
        imei: String?,
        playback: String?,
    ): NetworkResponse<LiveCameraInforResponse> {
        try {
            val body = JsonObject()
            body.addProperty("imei", imei)
            // playback is sent as the given string without parsing or checks here, and a null
            // value becomes JSON null.
            body.addProperty("playback", playback)
            return service.requestPlayback(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > requestPlayback: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun getCalendar(imei: String?): NetworkResponse<List<String>> {
        try {
            val body = JsonObject()
            body.addProperty("imei", imei)
            // The reply is already a list of strings and is passed through as received.
            return service.getCalendar(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > getCalendar: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun getCalendarFilelist(
        imei: String?,
        date: String?,
    ): NetworkResponse<List<C43Playback>> {
        try {
            val body = JsonObject()
            body.addProperty("imei", imei)
            // date is a preformatted string, unlike searchHistory, which formats Date values
            // itself; a null date becomes JSON null.
            body.addProperty("date", date)
            return service.getCalendarFilelist(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > getCalendarFilelist: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }

    override suspend fun requestC43Playback(
        imei: String?,
        channel: Int,
        begin: String?,
        end: String?,
    ): NetworkResponse<LiveCameraInforResponse> {
        try {
            val body = JsonObject()
            body.addProperty("imei", imei)
            // channel goes as a number, and begin and end go as the caller's strings; nothing here
            // checks that begin comes before end.
            body.addProperty("channel", channel)
            body.addProperty("begin", begin)
            body.addProperty("end", end)
            return service.requestC43Playback(body)
        } catch (e: Exception) {
            LogUtil.e("RemoteDataSource > requestC43Playback: ${e.localizedMessage}")
            val message = MainApplication.get().getString(R.string.msg_APIErrorCodeTimeout)
            return NetworkResponse(false, -999, message, null)
        }
    }
}
