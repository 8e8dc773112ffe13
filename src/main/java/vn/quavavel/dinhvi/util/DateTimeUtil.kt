/*
 * Converts between Date or Calendar values and text with SimpleDateFormat patterns, and turns
 * second counts into short hour and minute labels. Each call builds its own formatter, using the
 * default locale and time zone. The parse helpers return a Calendar set to the parsed instant, or
 * left at the current time if parsing yields null.
 */
package vn.quavavel.dinhvi.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateTimeUtil {

    /**
     * Fractions of a second are truncated and leftover seconds dropped, so 3720 gives "1h 2'",
     * 3600 gives "1h", and anything under 60 gives an empty string.
     */
    fun buidShortTimeString(time: Double): String {
        val second: Long = time.toLong()
        val hour = second / (3600)
        val minute = (second - hour * 3600) / 60
        var result = ""
        if(hour > 0 && minute > 0){
            result = "$hour" + "h " + minute +"'"
        }
        else if(hour > 0){
            result = "$hour" + "h"
        }
        else if(minute > 0){
            result = "$minute" + "'"
        }
        return result
    }

    /**
     * Zero parts are left out, so 90061 gives "1 ngày 1h 1'" and 86400 gives "1 ngày".
     */
    fun buidDateTimeString(time: Double): String {
        var hourday : String? = null
        val second: Long = time.toLong()
        val day = second / (86400)
        val hour = (second - day * 86400) / 3600
        val minute = (second - day * 86400 - hour * 3600) / 60

        if(day > 0){
            hourday = day.toString() + " ngày"
        }
        if(hour > 0 && hourday != null){
            hourday += " $hour" + "h"
        }
        else if(hour > 0){
            hourday = "$hour" + "h"
        }
        if(minute > 0 && hourday != null){
            hourday += " $minute" + "'"
        }
        else if(hourday == null){
            hourday = "$minute" + "'"
        }
        return hourday
    }

    fun formatDateToShortString(input: Date): String {
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        return sdf.format(input)
    }

    fun dateStringToCalendar(input: String, format: String = "dd/MM/yyyy"): Calendar {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat(format)
        // Throws ParseException when the text does not match the pattern.
        val date = sdf.parse(input)
        if (date != null) {
            calendar.time = date
        }
        return calendar
    }

    fun formatDateToString(input: Date, format: String = "dd/MM/yyyy HH:mm:ss"): String {
        val sdf = SimpleDateFormat(format)
        return sdf.format(input)
    }

    /**
     * With a time-only pattern, the parsed Calendar's date fields keep SimpleDateFormat's epoch
     * defaults rather than today's date.
     */
    fun timeStringToCalendar(input: String, format: String = "HH:mm"): Calendar {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat(format)
        val date = sdf.parse(input)
        if (date != null) {
            calendar.time = date
        }
        return calendar
    }

    fun formatDateToTimeString(input: Date): String {
        val sdf = SimpleDateFormat("HH:mm")
        return sdf.format(input)
    }
}
