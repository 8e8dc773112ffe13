/*
 * Formats a double with locale digit grouping, rounded to zero or two decimals.
 */
package vn.quavavel.dinhvi.util

object CommonUtil {

    fun formatNumberNoFraction(number:Double): String {
        return String.format("%,.0f", number)
    }

    fun formatNumber(number:Double): String {
        return String.format("%,.2f", number)
    }
}
