package booking.mapper

import com.google.gson.JsonParser
import errors.ApiError
import retrofit2.HttpException

/** What went wrong in a call to the API server, as an [ApiError]: the server's own message, status and error codes where it answered. */
fun Throwable.toApiError(): ApiError = when (this) {
    is HttpException -> {
        val body = runCatching { JsonParser.parseString(response()?.errorBody()?.string()).asJsonObject }.getOrNull()
        fun field(name: String) = body?.get(name)?.takeIf { !it.isJsonNull }?.asString
        ApiError(field("message") ?: message(), code(), errorCode = field("errorCode"),
            tenantErrorMessage = field("tenantErrorMessage"))
    }
    else -> ApiError(message ?: javaClass.simpleName)
}

/** Maps what went wrong in a call to the API server to an [ApiError]; callers name it in several forms. */
object ThrowableMapper {
    @JvmStatic
    fun toApiError(throwable: Throwable): ApiError = throwable.toApiError()

    @JvmStatic
    fun map(throwable: Throwable): ApiError = throwable.toApiError()
}

typealias ErrorMapper = ThrowableMapper
typealias NetworkErrorMapper = ThrowableMapper
