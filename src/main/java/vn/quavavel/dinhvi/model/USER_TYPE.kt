/*
 * Maps each user role to an integer code, and the SerializedName annotations make Gson read and
 * write these roles as the digit strings "1" to "7" rather than as constant names.
 */
package vn.quavavel.dinhvi.model

import com.google.gson.annotations.SerializedName

enum class USER_TYPE(val value: Int) {
    @SerializedName(value = "1")
    USER_TYPE_ADMINISTRATOR(1),
    @SerializedName(value = "2")
    USER_TYPE_DISTRIBUTOR(2),
    @SerializedName(value = "3")
    USER_TYPE_INSTALLATION_STAFF(3),
    @SerializedName(value = "4")
    USER_TYPE_CUSTOMER_CARE(4),
    @SerializedName(value = "5")
    USER_TYPE_CUSTOMER(5),
    @SerializedName(value = "6")
    USER_TYPE_CUSTOMER_SUB_ACCOUNT(6),
    @SerializedName(value = "7")
    USER_TYPE_OBSERVATION(7)
}
