package vn.quavavel.dinhvi.asset

import java.util.Date

/**
 * Either bound of the range may be null; the page number is sent along with it.
 */
interface DatetimeControlListener {
    fun onDatetimeControlAction(start: Date?, end: Date?, page: Int)
}
