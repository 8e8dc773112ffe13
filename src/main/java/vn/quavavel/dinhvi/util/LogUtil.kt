package vn.quavavel.dinhvi.util

import android.util.Log

/**
 * Every message goes to logcat under the one fixed tag.
 */
object LogUtil {
    private const val TAG = "VGL"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun i(message: String) {
        Log.i(TAG, message)
    }
}
