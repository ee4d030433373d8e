/*
 * Holds a call outcome: success with data, or an error with an optional ApiError.
 */
package app.result2

import errors.ApiError

sealed class Result<out T> {
    val dataOrNull: T? get() = (this as? Success)?.data
    data class Success<T>(val data: T) : Result<T>()
    data class Error(val error: ApiError? = null) : Result<Nothing>()
}
