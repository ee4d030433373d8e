/*
 * Calls the pickup ETA endpoint through NetworkClient and converts its NetworkResult into Result,
 * mapping failures through ThrowableMapper into ApiError.
 */
package datasource.eta

import app.result2.Result
import booking.mapper.ThrowableMapper
import com.belronex.core.data.model.eta.EtaResponse
import errors.ApiError
import network.NetworkClient
import app.network.NetworkResult

class EtaDataSource(private val service: NetworkClient<EtaApi>) {
    suspend fun getEta(latitude: Double, longitude: Double): Result<EtaResponse> {
        // Any NetworkResult other than Success or Failure falls to the generic error branch; a
        // Success with a null body is also treated as an error.
        return when (val response = service.call { service.api.fetchEta(latitude, longitude) }) {
            is NetworkResult.Success -> when (val data = response.body) {
                null -> Result.Error(ApiError("network response error - invalid null response body"))
                else -> Result.Success(data)
            }
            is NetworkResult.Failure -> Result.Error(ThrowableMapper.toApiError(response.error))
            else -> Result.Error(ApiError("network error - unable to get eta"))
        }
    }
}
