/*
 * Shows a toast for a failed refresh, using the response message when it is not blank and
 * otherwise a generic client error string.
 */
package vn.quavavel.dinhvi.fragment

import vn.quavavel.dinhvi.R
import vn.quavavel.dinhvi.model.NetworkResponse
import vn.quavavel.dinhvi.util.ToastUtil

class RefreshFailureTask(private val action: RefreshClickAction, private val ret: NetworkResponse<*>): Runnable{
    override fun run() {
        if (ret.message.isNotBlank()) {
            ToastUtil.show(ret.message)
        }else{
            ToastUtil.show(action.fragment.getString(R.string.msg_APIErrorCodeClientException))
        }
    }
}
