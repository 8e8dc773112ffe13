/*
 * Shows short, centred toast messages from either a string or a string resource id, using the
 * application context from MainApplication.get().
 */
package vn.quavavel.dinhvi.util

import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import vn.quavavel.dinhvi.MainApplication

class ToastUtil {
    companion object {

        /**
         * Keeps the most recently created toast, which each call replaces.
         */
        private var toast: Toast? = null
        fun show(text: String) {
            // An empty string shows nothing; the resource-id overload has no such check.
            if (text == "")
                return
            toast = Toast.makeText(MainApplication.get(), text, Toast.LENGTH_SHORT)
            try {
                // Centring the message view is best effort, and any failure is only logged.
                val avgTextView = toast!!.view!!.findViewById(android.R.id.message) as TextView
                avgTextView.gravity = Gravity.CENTER
            } catch (e: Exception) {
                LogUtil.e("ToastUtil > show > 27: $e")
            }

            // show() is called only when the toast has a view that is not already on screen.
            if (toast != null && toast!!.view != null && !toast!!.view!!.isShown)
                toast!!.show()
        }

        fun show(textId: Int) {
            toast = Toast.makeText(MainApplication.get(), MainApplication.get().getString(textId), Toast.LENGTH_SHORT)
            try {
                val avgTextView = toast!!.view!!.findViewById(android.R.id.message) as TextView
                avgTextView.gravity = Gravity.CENTER
            } catch (e: Exception) {
                LogUtil.e("ToastUtil > show > 27: $e")
            }

            if (toast != null && toast!!.view != null && !toast!!.view!!.isShown)
                toast!!.show()
        }
    }
}
