package vn.quavavel.dinhvi.model

import com.google.android.gms.maps.model.Marker
import java.util.Calendar
import vn.quavavel.dinhvi.model.pojo.TBL_Car_Work
import vn.quavavel.dinhvi.model.pojo.TBL_Driver
import vn.quavavel.dinhvi.model.pojo.TBL_Driver_Work
import vn.quavavel.dinhvi.model.pojo.TBL_GPS_Data
import vn.quavavel.dinhvi.model.pojo.TBL_Tracker_Infor

class RealtimeDataModel(var tracker: TBL_Tracker_Infor) {
    var animationCounter = 0
    var marker: Marker? = null
    var destinationMarker: Marker? = null
    var driver: TBL_Driver? = null
    var position //Vị trí hiện tại, cập nhật lien tục cho gps player
            : TBL_GPS_Data? = null
    var goodPosition //Vị trí tốt nhất, cập nhật sau một khoảng thời gian ngắn
            : TBL_GPS_Data? = null
    var oldPosition //Vị trí trước đó
            : TBL_GPS_Data? = null
    var carWork: TBL_Car_Work? = null // Thời gian dừng lại và chạy liên tục của xe
    var driverWork: TBL_Driver_Work? =
        null // Hành động hiện tại của lái xe, đồng bộ với lái xe liên tục


    /**
     * Returns the stop duration in seconds. It returns 0.0 when carWork or position is missing, or
     * when the stop is under 60 seconds.
     */
    fun calculateStopTime(): Double {
        if (carWork == null || position == null) {
            return 0.0
        }
        var StopStart: Long // Bat dau dung, tinh bang giay
        if (carWork!!.end_stop_time != null) {
            // If the car is moving with signal at 5 or more after the stop ended, it counts as no
            // stop.
            if (position!!.time.after(carWork!!.end_stop_time) && position!!.sig && position!!.spd >= 5) // Neu xe sau do tiep tuc chuyen dong
            {
                return 0.0
            }
            if (carWork!!.total_stop_time == null) {
                val c: Calendar = Calendar.getInstance()
                val hour = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)
                val second = c.get(Calendar.SECOND)
                // Seconds since local midnight, e.g. 08:30:15 gives 28800+1800+15 = 30615.
                return 60 * 60 * hour + (60 * minute).toDouble() + second // Thoi gian phai dung nho nhat
            }
            if (position!!.time.after(carWork!!.end_stop_time)) // Neu xe sau do dung lai
            {
                // Seconds since the stop ended plus the recorded total. E.g. 60 s later with a
                // total of 30 gives 90.
                StopStart = position!!.time.time
                StopStart -= carWork!!.end_stop_time!!.time
                StopStart = StopStart / 1000
                StopStart += carWork!!.total_stop_time!!.toLong() // bat dau dung
                if (StopStart >= 60) return StopStart.toDouble()
            } else if (carWork!!.total_stop_time!! >= 60) {
                return carWork!!.total_stop_time!!.toDouble()
            }
        }
        return 0.0
    }
}
