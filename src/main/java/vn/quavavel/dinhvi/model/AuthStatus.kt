/*
 * Enumerates four status values: success, failure, valid credential and invalid credential.
 */
package vn.quavavel.dinhvi.model

enum class AuthStatus {
    SUCCESS,
    FAIL,
    VALID_CREDENTIAL,
    INVALID_CREDENTIAL
}
