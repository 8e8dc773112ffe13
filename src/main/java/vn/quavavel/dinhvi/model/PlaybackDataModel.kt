/*
 * Holds a channel number, a required start string, and an optional end and filename.
 */
package vn.quavavel.dinhvi.model

class PlaybackDataModel(
    val chl: Int,
    val start: String,
    val end: String?,
    val filename: String?,
)
