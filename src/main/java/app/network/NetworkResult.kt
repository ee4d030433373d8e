package app.network

import okhttp3.Headers

/**
 * The result of one call to the API server: the body of a successful answer, or what went wrong.
 * Callers name it NetworkResult, ApiResponse and ApiResult, and the failure Error or Failure.
 */
sealed class NetworkResult<out T> {
    data class Success<T>(val data: T?, val headers: Headers? = null) : NetworkResult<T>() {
        val body: T? get() = data
    }

    open class Failure(open val error: Throwable) : NetworkResult<Nothing>()

    class Error(val throwable: Throwable) : Failure(throwable) {
        override fun toString() = "NetworkResult.Error($throwable)"
    }
}
