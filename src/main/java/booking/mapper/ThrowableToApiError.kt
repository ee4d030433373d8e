package booking.mapper

import com.google.gson.JsonParser
import errors.ApiError
import retrofit2.HttpException

/** What went wrong in a call to the API server, as an [ApiError]: the server's own message and status where it answered. */
fun Throwable.toApiError(): ApiError = when (this) {
    is HttpException -> {
        val body = runCatching { response()?.errorBody()?.string() }.getOrNull().orEmpty()
        val serverMessage = runCatching {
            JsonParser.parseString(body).asJsonObject.get("message")?.asString
        }.getOrNull()
        ApiError(serverMessage ?: message(), code(), errorCode = runCatching { JsonParser.parseString(body).asJsonObject.get("errorCode")?.asString }.getOrNull())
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
