package app.network

import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * One Retrofit interface of the API server, with the call that turns its answer into a
 * [NetworkResult]: a non-2xx answer becomes an [HttpException], a failed connection its IOException.
 */
class NetworkClient<T>(val service: T) {
    val api: T get() = service

    suspend fun <R> safeCall(call: suspend () -> Response<R>): NetworkResult<R> =
        try {
            val response = call()
            if (response.isSuccessful) NetworkResult.Success(response.body(), response.headers())
            else NetworkResult.Error(HttpException(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }

    suspend fun <R> safeApiCall(call: suspend (T) -> Response<R>): NetworkResult<R> = safeCall { call(service) }

    suspend fun <R> call(call: suspend () -> Response<R>): NetworkResult<R> = safeCall(call)

    suspend fun <R> execute(call: suspend () -> Response<R>): NetworkResult<R> = safeCall(call)

    companion object {
        @JvmStatic
        fun <T> create(retrofit: Retrofit, type: Class<T>): NetworkClient<T> = NetworkClient(retrofit.create(type))

        /** For the composition root's factories, which hold the app's Retrofit.Builder. */
        @JvmStatic
        fun <T> create(retrofitBuilder: Retrofit.Builder, type: Class<T>): NetworkClient<T> =
            create(retrofitBuilder.build(), type)
    }
}
