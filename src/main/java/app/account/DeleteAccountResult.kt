package app.account

import errors.ApiError

/** How deleting the account went: done, refused by the server, or not reached. */
sealed class DeleteAccountResult {
    object Success : DeleteAccountResult()
    data class Failure(val error: ApiError?) : DeleteAccountResult()
    data class Error(val error: ApiError?) : DeleteAccountResult()
}
