/*
 * Reads and writes the user's settings through the network client. Each NetworkResult becomes the
 * app's Result or Outcome, and errors become an ApiError.
 */
package app.usersettings.remote

import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Outcome
import app.result2.Result
import booking.mapper.toApiError
import com.belronex.core.data.model.usersettings.UserSettings
import errors.ApiError
import usersettingssource.UserSettingsRemoteSource

/** The user's settings on the API server. */
class UserSettingsApi(private val api: NetworkClient<UserSettingsService>) : UserSettingsRemoteSource {

    /**
     * A success with a null body counts as an error, and an Error's throwable is mapped to an
     * ApiError. Any other result becomes a generic fetch error.
     */
    override suspend fun fetch(): Result<UserSettings> =
        when (val result = api.safeCall { api.service.getUserSettings() }) {
            is NetworkResult.Success -> result.data?.let { Result.Success(it) }
                ?: Result.Error(ApiError("network response error - invalid null response body"))
            is NetworkResult.Error -> Result.Error(result.throwable.toApiError())
            else -> Result.Error(ApiError("network error - unable to fetch user settings"))
        }

    /**
     * Any success counts, whatever its body. Errors are mapped as in fetch, and any other result
     * gets a generic save error.
     */
    override suspend fun save(settings: UserSettings): Outcome =
        when (val result = api.safeCall { api.service.saveUserSettings(settings) }) {
            is NetworkResult.Success<*> -> Outcome.EmptyOutcome.EMPTY
            is NetworkResult.Error -> Outcome.ErrorOutcome(result.throwable.toApiError())
            else -> Outcome.ErrorOutcome(ApiError("network error - unable to save user settings"))
        }
}
