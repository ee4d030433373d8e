/*
 * Backs the user data source with the network by running each UserApi call inside the client's
 * safeCall and turning its NetworkResult into the app's Outcome or Result types. Every method
 * follows the same shape: Success becomes an empty outcome or the user, Error passes its throwable
 * through toApiError, and any other variant gets a fixed message. Clearing is not supported and
 * always reports an error.
 */
package app.user.network

import errors.ApiError
import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Outcome
import app.result2.Result
import booking.mapper.toApiError
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody

class UserNetworkDataSource constructor(val api: NetworkClient<UserApi>) : UserDataSource {

    override suspend fun saveUser(user: User, lang: String): Outcome {
        // The request runs inside safeCall, and the NetworkResult it returns decides the outcome
        // below.
        val result = api.safeCall {
            api.service.updateUserProfile(lang, user)
        }
        // Success is matched with a star projection because the body here is Void and is never
        // read.
        return when (result) {
            is NetworkResult.Success<*> -> {
                Outcome.EmptyOutcome.EMPTY
            }
            is NetworkResult.Error -> {
                Outcome.ErrorOutcome(error = result.throwable.toApiError())
            }
            else -> {
                // Any NetworkResult that is neither Success nor Error ends up here, with a fixed
                // message and no cause.
                Outcome.ErrorOutcome(ApiError("network error - unable to update user"))
            }
        }
    }

    override suspend fun getUser(): Result<User> {
        val result = api.safeCall {
            api.service.getUserProfile()
        }
        return when (result) {
            is NetworkResult.Success -> {
                // A successful call can still fail: a null body or a user with a null id both
                // become Result.Error, so callers only ever receive users that have an id.
                result.data?.let { user ->
                    if (user.id == null)  {
                        Result.Error(ApiError("Unable to map user to domain model - User id must be present"))
                    } else {
                        Result.Success(user)
                    }
                } ?: Result.Error(ApiError("network response error - invalid null response body"))

            }
            is NetworkResult.Error -> {
                Result.Error(result.throwable.toApiError())
            }
            else -> Result.Error(ApiError("network error - unable to fetch user"))
        }
    }

    /**
     * Always returns an error outcome rather than clearing anything, unlike the cache's clear.
     */
    override fun clear(): Outcome = Outcome.ErrorOutcome(ApiError("Clearing not supported"))

    /**
     * Deletes the current user's account on the server and maps the result the same way saveUser
     * does.
     */
    suspend fun deleteUserAccount(): Outcome {
        val result = api.safeCall {
            api.service.deleteUser()
        }
        return when (result) {
            is NetworkResult.Success<*> -> {
                Outcome.EmptyOutcome.EMPTY
            }
            is NetworkResult.Error -> {
                Outcome.ErrorOutcome(error = result.throwable.toApiError())
            }
            else -> {
                Outcome.ErrorOutcome(ApiError("network error - unable to verify user email"))
            }
        }
    }

    /**
     * Registers a device for the user, and a failure carries the mapped API error.
     */
    suspend fun registerDevice(body: RegisterDeviceRequestBody): Outcome {
        val result = api.safeCall {
            api.service.registerDevice(body)
        }
        return when (result) {
            is NetworkResult.Success<*> -> {
                Outcome.EmptyOutcome.EMPTY
            }
            is NetworkResult.Error -> {
                Outcome.ErrorOutcome(error = result.throwable.toApiError())
            }
            else -> {
                Outcome.ErrorOutcome(ApiError("network error - unable to add device"))
            }
        }
    }

    suspend fun verifyUserEmail(body: VerifyEmailRequestBody): Outcome {
        val result = api.safeCall {
            api.service.verifyEmail(body)
        }
        return when (result) {
            is NetworkResult.Success<*> -> {
                Outcome.EmptyOutcome.EMPTY
            }
            is NetworkResult.Error -> {
                Outcome.ErrorOutcome(error = result.throwable.toApiError())
            }
            else -> {
                Outcome.ErrorOutcome(ApiError("network error - unable to verify user email"))
            }
        }
    }
}
