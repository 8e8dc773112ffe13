/*
 * Picks the map-marker icon and rotation for a tracked vehicle, and turns coordinates into an
 * address line. The two marker methods branch first on the tracker's vehicleTypeRowId and then on
 * the GPS record's signal, speed, heading and io.i4 flag, each returning a Pair of drawable id and
 * rotation. The realtime method also compares the record time with the current clock, so it can
 * pick inactive or no-signal icons; the history method uses only the sig flag. The geocoding
 * method returns the first address line and hands it to the repository in a background coroutine.
 */
package vn.quavavel.dinhvi.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.data.repository.IRepository
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor

object MapUtil {

    /**
     * Returns (drawable id, rotation in degrees) for a live marker. Both time checks are worked
     * out before the type branch, so every branch shares the same inactive and no-signal rules.
     */
    fun getRealtimeVehicleResForMarker(tracker: TBL_Tracker_Infor, position: TBL_GPS_Data?): Pair<Int, Int> {

        // Starting values that are returned unchanged if a branch leaves them alone or an
        // exception is thrown.
        var res = R.drawable.icon_car_nosignal
        // -9999 is the value returned when a branch computes no rotation, as in the excavator, cam
        // and ship branches or any stopped vehicle.
        var rotate = -9999

        // Inactive: last signal is more than one day old (GPS time is shifted by 7 hours)
        val isInactive = position?.let {
            val timeNow = Date(Calendar.getInstance().timeInMillis)

            // 25200 s is 7 * 3600, the same shift used for isNoSignal. 86400 s is one day.
            // isInactive can only be true when sig is true.
            it.sig && timeNow.time/1000 - (it.time.time/1000.0+25200) > 86400
        } ?: run {
            false
        }

        // No signal: missing position, no signal flag, or last update more than 15 minutes away
        val isNoSignal = position?.let {
            // Seconds since the epoch plus the 7-hour shift. For example, if now is 1000 s past
            // the shifted time, 1000 > 900, so the record counts as no signal.
            val lastUpdated = it.time.time / 1000.0 + 3600 * 7
            val timeNow = Date(Calendar.getInstance().timeInMillis)

            // abs() also flags records dated more than 900 s (15 min) ahead of now. Any isInactive
            // record is over a day old, so isInactive always implies isNoSignal.
            !it.sig || abs(lastUpdated - timeNow.time/1000) > 15*60
        } ?: run {
            true
        }

        // Any exception in the branches, such as a failed !!, is logged below and the defaults are
        // returned.
        try {
            // Exact string match on the type id; any id not listed, including an empty one, falls
            // through to the else branch with car icons.
            when (tracker.vehicleTypeRowId) {
                "56139ba8d605e53828f48899" -> {
                    // isNoSignal is true whenever position is null, so the signal branch always has
                    // a position for the !! below.
                    if (isNoSignal) {
                        res =
                            if (isInactive) R.drawable.icon_truck_inactive
                            else R.drawable.icon_truck_nosignal
                    } else {
                        // Có tín hiệu
                        if (position!!.spd > 5) {
                            // Speed must be strictly above 5, so a speed of exactly 5 counts as
                            // stopped. The Kotlin % keeps the sign, so the result lies between
                            // -359 and 359; for example, ori 405.2 rounds to 405 and gives 45, and
                            // ori -200 gives -200.
                            val headingSelector = position.ori.roundToInt() % 360
                            // Headings facing one half of the compass use the 90 icon and the rest
                            // use the 270 icon. For example, 45 and -200 pass this test, while 200
                            // and -90 do not.
                            if ((headingSelector in 0..179) || (headingSelector in -360..-181)) {
                                res = R.drawable.icon_truck_90
                                // The rotation is measured from the icon's drawn heading. For
                                // example, 45 gives -45 and -200 gives -290, while in the else
                                // branch 200 gives -70.
                                rotate = headingSelector-90
                            } else {
                                res = R.drawable.icon_truck_270
                                rotate = headingSelector-270
                            }
                        } else {
                            // A stopped vehicle shows the ignition icon when io.i4 is true and the
                            // idle icon otherwise.
                            res = if (position.io.i4) R.drawable.icon_truck_ignition else R.drawable.icon_truck_idle
                        }
                    }
                }
                "57d26c90a328ec38bf48a72e" -> {
                    if (isNoSignal) {
                        res =
                            if (isInactive) R.drawable.icon_bike_inactive
                            else R.drawable.icon_bike_nosignal
                    } else {
                        // Có tín hiệu
                        if (position!!.spd > 5) {
                            // Same split into 90 and 270 icons, with the same rotation offsets, as
                            // the branch above.
                            val headingSelector = position.ori.roundToInt() % 360
                            if ((headingSelector in 0..179) || (headingSelector in -360..-181)) {
                                res = R.drawable.icon_bike_90
                                rotate = headingSelector-90
                            } else {
                                res = R.drawable.icon_bike_270
                                rotate = headingSelector-270
                            }
                        } else {
                            res = if (position.io.i4) R.drawable.icon_bike_ignition else R.drawable.icon_bike_idle
                        }
                    }
                }
                "57d26c90a328ec38bf48a72f" -> {
                    if (isNoSignal) {
                        res =
                            if (isInactive) R.drawable.icon_excavator_inactive
                            else R.drawable.icon_excavator_nosignal
                    } else {
                        // Có tín hiệu
                        if (position!!.spd > 5) {
                            // Moving icons in this branch are not rotated, so rotate stays at
                            // -9999.
                            res = R.drawable.icon_excavator_run
                        } else {
                            res = when {
                                position.io.i4 -> R.drawable.icon_excavator_ignition
                                else -> R.drawable.icon_excavator_idle
                            }
                        }
                    }
                }
                "618ce027f942365df20779d8" -> {
                    if (isNoSignal) {
                        res =
                            if (isInactive) R.drawable.icon_cam_inactive
                            else R.drawable.icon_cam_nosignal
                    } else {
                        // Có tín hiệu
                        if (position!!.spd > 5) {
                            res = R.drawable.icon_cam
                        } else {
                            res = when {
                                position.io.i4 -> R.drawable.icon_cam_ignition
                                else -> R.drawable.icon_cam_idle
                            }
                        }
                    }
                }
                "57d26c90a328ec38bf48a730" -> {
                    if (isNoSignal) {
                        res =
                            if (isInactive) R.drawable.icon_ship_inactive
                            else R.drawable.icon_ship_nosignal
                    } else {
                        // Có tín hiệu
                        if (position!!.spd > 5) {
                            res = R.drawable.icon_ship_run
                        } else {
                            // Unlike the other branches, a stopped vehicle here always gets the
                            // idle icon, whatever io.i4 is.
                            res = R.drawable.icon_ship_idle
                        }
                    }
                }
                else -> {
                    if (isNoSignal) {
                        res =
                            if (isInactive) R.drawable.icon_car_inactive
                            else R.drawable.icon_car_nosignal
                    } else {
                        // Có tín hiệu
                        if (position!!.spd > 5) {
                            // The full rounded heading is used here with no % 360. For example,
                            // ori 370.4 gives a rotation of 370.
                            rotate = position.ori.roundToInt()
                            res = R.drawable.icon_car_run
                        } else {
                            res =
                                if (position.io.i4) R.drawable.icon_car_ignition
                                else R.drawable.icon_car_idle
                        }
                    }
                }
            }

        } catch (e: Exception) {
            LogUtil.e("MapUtil > getRealtimeVehicleResForMarker: " + e.localizedMessage)
        }

        // Rotation is -9999 unless a moving branch above set it.
        return Pair(res, rotate)
    }

    /**
     * History version of the marker lookup. It has no time checks, so no inactive icons, and it
     * relies only on the record's sig flag.
     */
    fun getHistoryVehicleResForMarker(tracker: TBL_Tracker_Infor, position: TBL_GPS_Data?): Pair<Int, Int> {

        // hasSignal is false for a null position, so every signal branch below runs with a
        // position.
        val hasSignal = position?.let {
            it.sig
        } ?: run {
            false
        }

        // In the else branch below only the signal case assigns anything, so a record without
        // signal keeps this car no-signal default.
        var res = R.drawable.icon_car_nosignal
        var rotate = -9999

        try {
            when (tracker.vehicleTypeRowId) {
                "56139ba8d605e53828f48899" -> {
                    if (!hasSignal) {
                        res = R.drawable.icon_truck_nosignal
                    } else {
                        // Có tín hiệu
                        if (position!!.spd > 5) {
                            // Same heading split as the realtime method. For example, ori 200
                            // gives the 270 icon with rotation -70.
                            val headingSelector = position.ori.roundToInt() % 360
                            if ((headingSelector in 0..179) || (headingSelector in -360..-181)) {
                                res = R.drawable.icon_truck_90
                                rotate = headingSelector-90
                            } else {
                                res = R.drawable.icon_truck_270
                                rotate = headingSelector-270
                            }
                        } else {
                            res = if (position.io.i4) R.drawable.icon_truck_ignition else R.drawable.icon_truck_idle
                        }
                    }
                }
                "57d26c90a328ec38bf48a72e" -> {
                    if (!hasSignal) {
                        res = R.drawable.icon_bike_nosignal
                    } else {
                        // Có tín hiệu
                        if (position!!.spd > 5) {
                            val headingSelector = position.ori.roundToInt() % 360
                            if ((headingSelector in 0..179) || (headingSelector in -360..-181)) {
                                res = R.drawable.icon_bike_90
                                rotate = headingSelector-90
                            } else {
                                res = R.drawable.icon_bike_270
                                rotate = headingSelector-270
                            }
                        } else {
                            res = if (position.io.i4) R.drawable.icon_bike_ignition else R.drawable.icon_bike_idle
                        }
                    }
                }
                "57d26c90a328ec38bf48a72f" -> {
                    if (!hasSignal) {
                        res = R.drawable.icon_excavator_nosignal
                    } else {
                        // Có tín hiệu
                        if (position!!.spd > 5) {
                            res = R.drawable.icon_excavator_run
                        } else {
                            res = when {
                                position.io.i4 -> R.drawable.icon_excavator_ignition
                                else -> R.drawable.icon_excavator_idle
                            }
                        }
                    }
                }
                "618ce027f942365df20779d8" -> {
                    if (!hasSignal) {
                        res = R.drawable.icon_cam_nosignal
                    } else {
                        // Có tín hiệu
                        if (position!!.spd > 5) {
                            res = R.drawable.icon_cam
                        } else {
                            res = when {
                                position.io.i4 -> R.drawable.icon_cam_ignition
                                else -> R.drawable.icon_cam_idle
                            }
                        }
                    }
                }
                "57d26c90a328ec38bf48a730" -> {
                    if (!hasSignal) {
                        res = R.drawable.icon_ship_nosignal
                    } else {
                        // Có tín hiệu
                        if (position!!.spd > 5) {
                            res = R.drawable.icon_ship_run
                        } else {
                            // No ignition check here, so a stopped vehicle with signal always gets
                            // the idle icon.
                            res = R.drawable.icon_ship_idle
                        }
                    }
                }
                else -> {
                    // Có tín hiệu
                    if (hasSignal) {
                        // Only a record with its sig flag set gets here. A moving car is rotated
                        // by its raw rounded heading, and a stopped one uses io.i4 to choose
                        // between the ignition and idle icons.
                        if (position!!.spd > 5) {
                            rotate = position.ori.roundToInt()
                            res = R.drawable.icon_car_run
                        }
                        else {
                            res = if (position.io.i4) R.drawable.icon_car_ignition else R.drawable.icon_car_idle
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.e("MapUtil > getHistoryVehicleResForMarker: " + e.localizedMessage)
        }

        return Pair(res, rotate)
    }

    /**
     * Reverse-geocodes one coordinate with the device locale. It returns the first address line,
     * or null when nothing is found, the line is missing or an exception is thrown.
     */
    fun geoLocation(ctx: Context, repository: IRepository, lat: Double, lng: Double) :String? {
        try {
            val geocoder = Geocoder(ctx, Locale.getDefault())

            // This call runs on the caller's thread and asks for at most one result.
            val addresses: List<Address>? = geocoder.getFromLocation(lat, lng, 1)
            if (addresses.isNullOrEmpty()) {
                return null
            }

            val address: Address? = addresses[0]
            val addressFragments = address?.let {
                address.getAddressLine(0)
            }

            // Only a non-blank line is stored. The launch is fire-and-forget, so the method
            // returns before setAddress finishes and never sees its errors.
            if (!addressFragments.isNullOrBlank()) {
                GlobalScope.launch(Dispatchers.IO) {
                    repository.setAddress(lat, lng, addressFragments)
                }
            }
            return addressFragments
        }
        catch (e: Exception) {
            LogUtil.e("MapUtil > geoLocation: " + e.localizedMessage)
            return null
        }
    }
}
