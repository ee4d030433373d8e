package app.network

import okhttp3.Headers

/** The result of one call to the API server: the body of a successful answer, or what went wrong. */
sealed class NetworkResult<out T> {
    data class Success<T>(val data: T?, val headers: Headers? = null) : NetworkResult<T>() {
        val body: T? get() = data
    }

    data class Error(val throwable: Throwable) : NetworkResult<Nothing>() {
        val error: Throwable get() = throwable
    }
}
