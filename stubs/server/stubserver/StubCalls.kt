// Stand-in for the app's backend server (the real one can't be had), test code only: this file
// answers the 25 calls the app makes, each computed from the request and StubData.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.net.URLDecoder
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/** One answer: the envelope {success, code, message, data}. */
class Reply(val success: Boolean, val message: String, val data: JsonElement?)

/** A refusal the app is meant to see (success false with this message). */
class Fail(message: String) : Exception(message)

class StubCalls(private val d: StubData, private val cdnUrl: () -> String) {
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /** Null when the path is not one of the app's calls. */
    fun handle(path: String, body: String): Reply? {
        val b = if (path == "User/Login" || body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        return try {
            synchronized(d) { call(path, b, body) }
        } catch (e: Fail) {
            Reply(false, e.message ?: "", null)
        }
    }

    private fun call(path: String, b: JsonObject, raw: String): Reply? = when (path) {
        "User/Login" -> login(form(raw))
        "User/ChangePass" -> changePass(b)
        "User/GetUserTrackerManageByOwner" -> ok(toJson(d.managed(caller(b)).map(d::pub)))
        "User/GetExpiredTrackerAndGeofence" -> expiredAndGeofences(caller(b))
        "User/AcknowledgeExpiredTracker" -> acknowledge(caller(b))
        "Tracker/ListByUser" -> ok(toJson(visibleTrackers(b.obj("user"), b.str("cId"))))
        "Tracker/ListWithDataByUser" -> visibleTrackers(b.obj("user"), b.str("cId")).let { ts ->
            okString(jsonOf("trackers" to ts, "gps" to ts.mapNotNull { d.latestGps(it.str("_id")) }))
        }
        "GPS/Get" -> ok(toJson(ids(b).mapNotNull { d.latestGps(it) }))
        "GPS/QCVN" -> ok(toJson(ids(b).mapNotNull { d.tracker(it) }.map { qcvn(it) }))
        "GPS/SetAddress" -> setAddress(b)
        "GPS/History" -> trackerOf(b).let { t -> ok(dayPage(b, d.gps.filter { it.str("_id") == t.str("_id") }, "time")) }
        "Camera/Img" -> trackerOf(b).let { t ->
            ok(dayPage(b, d.images.filter { it.str("tracker_row_id") == t.str("_id") }, "image_time")
                .apply { addProperty("cdn", cdnUrl()) })
        }
        "Camera/LiveCameraInfor" -> liveOne(camera(b), b.int("channel"))
        "Camera/LiveAllCameraInfor" -> camera(b).let { t -> live(t, (1..CHANNELS).map { liveLink(t, it) }) }
        "Camera/GetCalendar" -> camera(b).let { t ->
            ok(toJson(recordings(t).map { YMD.format(d.wall(it, "start")) }.distinct().sortedDescending()))
        }
        "Camera/GetCalendarFilelist" -> calendarFiles(camera(b), LocalDate.parse(b.str("date"), DMY))
        "Camera/GetPlaybackURL" -> c43Playback(camera(b), b)
        "Camera/UpdatePlaybackList" -> camera(b).let { t ->
            d.playbackListUpdates[t.str("tracker_system_id")!!] = d.clock()
            okString(toJson(recordings(t).size))
        }
        "Camera/GetPlaybackList" -> playbackList(camera(b))
        "Camera/RequestPlayback" -> camera(b).let { t ->
            val name = b.str("playback")
            if (recordings(t).none { it.str("filename") == name }) throw Fail("Recording not found")
            live(t, listOf(stream(t, "playback/$name")))
        }
        "Report/General", "Report/Distance" -> summary(b, fuelOnly = false)
        "Report/Fuel" -> summary(b, fuelOnly = true)
        "Report/DistanceDetail" -> detail(b, d.trips)
        "Report/FuelDetail" -> detail(b, d.fuelEvents.filter { it.int("type") == b.int("reportType") })
        else -> null
    }

    // ---- users ----

    private fun login(f: Map<String, String>): Reply {
        val user = d.userByName(f["user_name"])
        if (user == null || user.str("password") != f["user_password"]) return Reply(false, "Wrong user name or password", null)
        val accounts = d.managed(user)
        val trackers = accounts.flatMap { d.trackersOf(it) }.distinct()
        return okString(jsonOf("user" to d.pub(user), "users" to accounts.map(d::pub), "trackers" to trackers,
            "gps" to trackers.mapNotNull { d.latestGps(it.str("_id")) }, "config" to d.config))
    }

    private fun changePass(b: JsonObject): Reply {
        val user = d.user(b.str("id")) ?: throw Fail("Unknown user")
        if (user.str("password") != b.str("oldPwd")) return ok(JsonPrimitive(0))
        user.addProperty("password", b.str("newPwd"))
        return ok(JsonPrimitive(1))
    }

    /** The user triple {Id, user_type, user_name} must name a stored user. */
    private fun caller(triple: JsonObject?): JsonObject =
        triple?.let { t -> d.user(t.str("Id"))?.takeIf { it.str("user_name") == t.str("user_name") } }
            ?: throw Fail("Unknown user")

    /** Trackers of an account whose service has ended or ends within 30 days. */
    private fun expiring(account: JsonObject): List<JsonObject> {
        val limit = d.clock().plus(Duration.ofDays(30))
        return d.trackersOf(account).filter { it.instant("expired_datetime").isBefore(limit) }
    }

    private fun expiredAndGeofences(account: JsonObject): Reply {
        val acked = d.acknowledged[account.str("_id")] ?: emptySet<String>()
        return okString(jsonOf("trackers" to expiring(account).filter { it.str("_id") !in acked },
            "geofences" to d.geofences.filter { it.str("owner_id") == account.str("_id") }))
    }

    private fun acknowledge(account: JsonObject): Reply {
        val ids = expiring(account).mapNotNull { it.str("_id") }
        d.acknowledged.getOrPut(account.str("_id")!!) { mutableSetOf() }.addAll(ids)
        return okString(toJson(ids))
    }

    // ---- trackers and positions ----

    private fun visibleTrackers(userTriple: JsonObject?, accountId: String?): List<JsonObject> {
        val user = caller(userTriple)
        val account = d.user(accountId) ?: throw Fail("Unknown account")
        if (!d.canSee(user, account)) throw Fail("You may not see this account")
        return d.trackersOf(account)
    }

    private fun ids(b: JsonObject) = b.get("ids")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: listOf()

    private fun trackerOf(b: JsonObject) = d.tracker(b.str("id")) ?: throw Fail("Unknown tracker")

    private fun qcvn(t: JsonObject): JsonObject {
        val id = t.str("_id")
        val driver = d.drivers.firstOrNull { it.str("_id") == t.str("default_driver_id") }
        return jsonOf("tid" to id, "driver" to driver,
            "carWork" to d.carWorks.firstOrNull { it.str("tracker_row_id") == id && d.wall(it, "work_date").toLocalDate() == d.today() },
            "driverWork" to driver?.let { dr -> d.driverWorks.firstOrNull { it.str("driver_row_id") == dr.str("_id") } })
    }

    private fun setAddress(b: JsonObject): Reply {
        d.addresses[String.format(Locale.ROOT, "%.6f,%.6f", b.dbl("lat"), b.dbl("lng"))] = b.str("addr") ?: ""
        return okString(jsonOf("lat" to b.dbl("lat"), "lng" to b.dbl("lng"), "addr" to b.str("addr")))
    }

    /**
     * GPS/History and Camera/Img: startTime..endTime is the whole range, page the zero-based day
     * within it; data = that day's records in time order; total = days in the range; start/end =
     * first/last moment with data in the range (the range itself when there is none).
     */
    private fun dayPage(b: JsonObject, records: List<JsonObject>, key: String): JsonObject {
        val from = LocalDateTime.parse(b.str("startTime"), DMY_HMS)
        val to = LocalDateTime.parse(b.str("endTime"), DMY_HMS)
        val page = b.int("page")
        val day = from.toLocalDate().plusDays(page.toLong())
        val inRange = records.filter { d.shown(it, key).let { s -> !s.isBefore(from) && !s.isAfter(to) } }.sortedBy { it.instant(key) }
        return jsonOf("page" to page, "total" to ChronoUnit.DAYS.between(from.toLocalDate(), to.toLocalDate()) + 1,
            "start" to DMY_HMS.format(inRange.firstOrNull()?.let { d.shown(it, key) } ?: from),
            "end" to DMY_HMS.format(inRange.lastOrNull()?.let { d.shown(it, key) } ?: to),
            "current" to DMY_HMS.format(if (page == 0) from else day.atStartOfDay()),
            "data" to inRange.filter { d.shown(it, key).toLocalDate() == day })
    }

    // ---- cameras ----

    /** The tracker whose tracker_system_id is the imei, if it has a video camera (camera_state 1). */
    private fun camera(b: JsonObject): JsonObject {
        val t = d.trackerByImei(b.str("imei")) ?: throw Fail("Unknown device")
        if (t.int("camera_state") != 1) throw Fail("This vehicle has no video camera")
        return t
    }

    private fun stream(t: JsonObject, tail: String) = "rtsp://127.0.0.1:8554/${t.str("tracker_system_id")}/$tail"

    private fun live(t: JsonObject, links: List<String>) =
        ok(jsonOf("link" to links[0], "links" to links, "isWait" to t.int("is_wait"), "player_type" to 0))

    private fun liveOne(t: JsonObject, channel: Int): Reply {
        if (channel !in 1..CHANNELS) throw Fail("No camera channel $channel")
        return live(t, listOf(liveLink(t, channel)))
    }

    /** A live channel's address; empty while the channel is offline (tracker's "offline_channels", set by tests). */
    private fun liveLink(t: JsonObject, channel: Int) =
        if (t.getAsJsonArray("offline_channels")?.any { it.asInt == channel } == true) "" else stream(t, "$channel")

    private fun recordings(t: JsonObject) = d.recordings.filter { it.str("tracker_row_id") == t.str("_id") }.sortedBy { it.instant("start") }

    private fun calendarFiles(t: JsonObject, day: LocalDate) = ok(toJson(recordings(t).filter { d.wall(it, "start").toLocalDate() == day }
        .map { jsonOf("start" to YMD_HMS.format(d.wall(it, "start")), "end" to YMD_HMS.format(d.wall(it, "end")), "chl" to it.int("channel")) }))

    private fun c43Playback(t: JsonObject, b: JsonObject): Reply {
        val channel = b.int("channel")
        val begin = LocalDateTime.parse(b.str("begin"), YMD_HMS)
        val end = LocalDateTime.parse(b.str("end"), YMD_HMS)
        recordings(t).firstOrNull { it.int("channel") == channel && !d.wall(it, "start").isAfter(begin) && !d.wall(it, "end").isBefore(end) }
            ?: throw Fail("No recording at that time")
        val span = COMPACT.format(begin) + "-" + COMPACT.format(end)
        return live(t, listOf(stream(t, "playback/$channel/$span")))
    }

    private fun playbackList(t: JsonObject) = ok(jsonOf("_id" to t.str("_id"),
        "channels" to recordings(t).groupBy { it.int("channel") }.toSortedMap().map { (channel, recs) ->
            jsonOf("channel" to channel, "playbacks" to recs.map { jsonOf("time" to it.str("start"), "filename" to it.str("filename")) })
        }))

    // ---- reports ----

    /** Trackers of model.cid that the user may see, or only model.tid when given. */
    private fun reportTrackers(b: JsonObject): List<JsonObject> {
        val m = b.obj("model") ?: throw Fail("No model")
        val all = visibleTrackers(b.obj("user"), m.str("cid"))
        return m.str("tid")?.let { tid -> all.filter { it.str("_id") == tid } } ?: all
    }

    private fun inDays(m: JsonObject, day: LocalDate) =
        !day.isBefore(LocalDate.parse(m.str("start"), DMY)) && !day.isAfter(LocalDate.parse(m.str("end"), DMY))

    private fun hasFuel(t: JsonObject) = t.str("tracker_fuel_infor_row_id").let { it != null && it != "000000000000000000000000" }

    /** One ReportGeneralResponse per tracker that has work days in the range, with totals over those days. */
    private fun summary(b: JsonObject, fuelOnly: Boolean): Reply {
        val m = b.obj("model")!!
        return okString(toJson(reportTrackers(b).filter { !fuelOnly || hasFuel(it) }.mapNotNull { t ->
            val days = d.carWorks.filter { it.str("tracker_row_id") == t.str("_id") && inDays(m, d.wall(it, "work_date").toLocalDate()) }
                .sortedBy { it.instant("work_date") }
            if (days.isEmpty()) return@mapNotNull null
            fun total(key: String) = days.sumOf { it.dbl(key) }
            jsonOf("tracker" to t, "data" to days,
                "totalDistance" to total(if (t.bool("isPathwayByKey4")) "key4_distance" else "distance"),
                "totalLostSignalDistance" to total("nosignal_distance"), "totalStopTimes" to total("stop"),
                "totalStopTime" to total("stop_time"), "totalOverspeedTimes" to total("overspeed"),
                "totalLostSignalTime" to total("nosignal_time"), "totalEngineTime" to total("engine_time"))
        }))
    }

    /** Trips or fuel events of the report's tracker(s) in the range, time order, PAGE rows from model.skip. */
    private fun detail(b: JsonObject, rows: List<JsonObject>): Reply {
        val m = b.obj("model") ?: throw Fail("No model")
        val ids = reportTrackers(b).map { it.str("_id") }
        return ok(toJson(rows.filter { it.str("tracker_row_id") in ids && inDays(m, d.shown(it, "start_time").toLocalDate()) }
            .sortedBy { it.instant("start_time") }.drop(m.int("skip")).take(PAGE)))
    }

    // ---- plumbing ----

    private fun ok(data: JsonElement?) = Reply(true, "", data)
    /** The nine String calls: data is a JSON string whose content is JSON. */
    private fun okString(data: JsonElement) = ok(JsonPrimitive(gson.toJson(data)))

    private fun form(raw: String): Map<String, String> = raw.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    companion object {
        const val CHANNELS = 2
        const val PAGE = 20
        private val COMPACT = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
    }
}
