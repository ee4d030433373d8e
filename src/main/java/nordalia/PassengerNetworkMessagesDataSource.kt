/*
 * Fetches passenger messages through ApiService and converts its network response into Result. A
 * missing body, a thrown error or any other response becomes Result.Error.
 */
package nordalia

import app.result2.Result
import booking.mapper.ErrorMapper
import com.belronex.core.data.model.nordalia.PassengerMessage
import errors.ApiError
import app.network.NetworkResult as ApiResponse
import network.ApiService

class PassengerNetworkMessagesDataSource(
    private val service: ApiService<PassengerMessageApi>,
) {
    suspend fun fetchMessages(
        language: String,
    ): Result<List<PassengerMessage>> {
        return when (val response = service.execute { service.api.getMessages(language) }) {
            is ApiResponse.Success -> response.body?.let {
                Result.Success(it)
            } ?: Result.Error(
                ApiError(message = "network error - unexpected null response body"),
            )
            is ApiResponse.Error -> Result.Error(ErrorMapper.map(response.throwable))
            else -> Result.Error(ApiError(message = "network error"))
        }
    }
}
