package app.rating2

import app.result2.Result
import errors.ApiError

/** The next step of a successful result; an error stays an error. */
fun <T, R> Result<T>.map(transform: (T) -> Result<R>): Result<R> = when (this) {
    is Result.Success -> transform(data)
    is Result.Error -> this
}

fun <T, R> Result<T>.mapSuccess(transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(data))
    is Result.Error -> this
}

/** A value from either outcome. */
fun <T, R> Result<T>.mapSuccess(onSuccess: (T) -> R, onError: (ApiError?) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(onSuccess(data))
    is Result.Error -> Result.Success(onError(error))
}
