package vn.quavavel.dinhvi.asset

import java.util.Date

/**
 * The page number is sent along with the range.
 */
interface DatetimeControlListener {
    fun onDatetimeControlAction(start: Date, end: Date, page: Int)
}
