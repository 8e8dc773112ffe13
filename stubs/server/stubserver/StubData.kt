// Stand-in for the app's backend server (the real one can't be had), test code only: this file
// holds its in-memory data, loaded from stubs/server/data.json, and the lookups the calls share.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Every collection is a mutable list of the JSON objects read from data.json, with the app's own
 * key names, so a test can change them in place (add a GPS record, set a password, turn a
 * camera off); calls run synchronized on this object, so change it inside synchronized(data)
 * while the server runs. Dates are ISO-8601 strings in UTC ("2026-12-15T01:00:00Z").
 *
 * Time rule: the app shows a server time T as T + 7 h in the device zone. Request
 * times (history, images, detail reports) are therefore compared with T + 7 h in this JVM's
 * default zone, the device's zone when the server runs inside the tests. work_date and the
 * camera recordings are not shifted.
 */
class StubData(root: JsonObject) {
    val users = list(root, "users")             // TBL_User + "password" (never sent)
    val trackers = list(root, "trackers")       // TBL_Tracker_Infor + "is_wait" (live/playback isWait)
    val gps = list(root, "gps")                 // TBL_GPS_Data, "_id" = tracker _id
    val images = list(root, "images")           // TBL_Camera_Image + "tracker_row_id"
    val recordings = list(root, "recordings")   // {tracker_row_id, channel, start, end, filename?}
    val carWorks = list(root, "car_works")      // TBL_Car_Work, one per tracker and day
    val trips = list(root, "trips")             // TBL_Distance_Report + "tracker_row_id"
    val fuelEvents = list(root, "fuel_events")  // TBL_Fuel_Report + "type" (0 charge, 1 withdraw)
    val drivers = list(root, "drivers")         // TBL_Driver
    val driverWorks = list(root, "driver_works") // TBL_Driver_Work
    val geofences = list(root, "geofences")     // TBL_Geofence + "owner_id"
    var config: JsonObject = root.getAsJsonObject("config")

    /** Account _id -> tracker _ids whose expiry that account acknowledged. */
    val acknowledged = mutableMapOf<String, MutableSet<String>>()
    /** "lat,lng" -> address sent by GPS/SetAddress. */
    val addresses = mutableMapOf<String, String>()
    /** imei -> when Camera/UpdatePlaybackList was last asked for it. */
    val playbackListUpdates = mutableMapOf<String, Instant>()

    /** The server's "now" (expiry notice, today's car work); a test may pin it. */
    var clock: () -> Instant = { Instant.now() }
    val zone: ZoneId get() = ZoneId.systemDefault()

    fun user(id: String?) = users.firstOrNull { it.str("_id") == id }
    fun userByName(name: String?) = users.firstOrNull { it.str("user_name") == name }
    fun tracker(id: String?) = trackers.firstOrNull { it.str("_id") == id }
    fun trackerByImei(imei: String?) = trackers.firstOrNull { it.str("tracker_system_id") == imei }

    fun isStaff(user: JsonObject) = user.int("user_type") in 1..4

    /** Accounts a user manages: staff every customer account; others themselves, then their sub-accounts. */
    fun managed(user: JsonObject): List<JsonObject> =
        if (isStaff(user)) users.filter { it.int("user_type") >= 5 }
        else listOf(user) + users.filter { it !== user && it.str("owner_username") == user.str("user_name") }

    /** Staff see any account; a customer its own and its sub-accounts'. */
    fun canSee(user: JsonObject, account: JsonObject) = isStaff(user) ||
        account.str("_id") == user.str("_id") || account.str("owner_username") == user.str("user_name")

    fun trackersOf(account: JsonObject): List<JsonObject> =
        account.getAsJsonArray("ownTrackers")?.mapNotNull { tracker(it.asString) } ?: listOf()

    fun latestGps(trackerId: String?): JsonObject? =
        gps.filter { it.str("_id") == trackerId }.maxByOrNull { it.instant("time") }

    /** A user as the app gets it: without the password. */
    fun pub(user: JsonObject) = user.deepCopy().apply { remove("password") }

    /** Adds a GPS record; by default one the app shows as "now" (time = now - 7 h). */
    @Synchronized fun addGps(trackerId: String, lat: Double, lng: Double, spd: Double = 0.0, ignition: Boolean = spd > 0,
               time: Instant = clock().minus(SHIFT)): JsonObject {
        val rec = jsonOf("_id" to trackerId, "time" to iso(time), "lat" to lat, "lng" to lng, "spd" to spd, "ori" to 0.0,
            "sig" to true, "fuel" to 0.0, "battery" to 90.0,
            "io" to jsonOf("i1" to ignition, "i2" to false, "i4" to ignition, "i5" to false),
            "ad" to jsonOf("ad_0" to 0.0, "ad_1" to 0.0))
        gps.add(rec)
        return rec
    }

    /** Local date-time the app displays for a shifted server time. */
    fun shown(o: JsonObject, key: String): LocalDateTime = LocalDateTime.ofInstant(o.instant(key).plus(SHIFT), zone)
    /** Local date-time of an unshifted server time. */
    fun wall(o: JsonObject, key: String): LocalDateTime = LocalDateTime.ofInstant(o.instant(key), zone)
    fun today(): LocalDate = clock().atZone(zone).toLocalDate()

    companion object {
        fun load(file: File) = StubData(JsonParser.parseString(file.readText(Charsets.UTF_8)).asJsonObject)
        private fun list(root: JsonObject, key: String): MutableList<JsonObject> =
            root.getAsJsonArray(key)?.map { it.asJsonObject }?.toMutableList() ?: mutableListOf()
    }
}

val SHIFT: Duration = Duration.ofHours(7)
val DMY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
val DMY_HMS: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
val YMD: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
val YMD_HMS: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

fun iso(i: Instant): String = DateTimeFormatter.ISO_INSTANT.format(i)

fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.int(key: String): Int = get(key)?.takeUnless { it.isJsonNull }?.asInt ?: 0
fun JsonObject.dbl(key: String): Double = get(key)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
fun JsonObject.bool(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.instant(key: String): Instant = Instant.parse(str(key))

fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().apply { v.forEach { add(toJson(it)) } }
    else -> JsonPrimitive(v.toString())
}

fun jsonOf(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, toJson(v)) } }
