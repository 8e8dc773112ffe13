/*
 * Assigns the integer codes 0, 1 and 2 to none, image and video.
 */
package vn.quavavel.dinhvi.model

enum class TrackerFeature(val value: Int) {
    NONE(0),
    IMAGE(1),
    VIDEO(2)
}
