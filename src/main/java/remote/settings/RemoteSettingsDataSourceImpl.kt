/*
 * Fetches remote settings through an ApiExecutor and converts its network outcome into the app's
 * Result type. Only a success that carries a body becomes Success. A null body or a Failure
 * becomes an Error.
 */
package remote.settings

import errors.ApiError
import app.result2.Result
import booking.mapper.ErrorMapper
import com.belronex.core.data.model.configuration.AppRemoteSettings
import network.ApiExecutor
import app.network.NetworkResult as ApiResponse

class RemoteSettingsDataSourceImpl(
    private val apiService: ApiExecutor<RemoteSettingsApi>,
) : RemoteSettingsDataSource {

    override suspend fun fetchRemoteSettings(): Result<AppRemoteSettings> {
        // Failure errors are converted by ErrorMapper. The else branch turns any other
        // NetworkResult variant into a generic ApiError.
        return when (val apiResponse = apiService.execute { apiService.api.getRemoteSettings() }) {
            is ApiResponse.Success -> apiResponse.body?.let { data ->
                Result.Success(data)
            } ?: Result.Error(
                ApiError(
                    message = "network error - unexpected null response body",
                )
            )

            is ApiResponse.Failure -> Result.Error(ErrorMapper.map(apiResponse.error))
            else -> Result.Error(ApiError("network error"))
        }
    }
}
