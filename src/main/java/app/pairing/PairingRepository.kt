/*
 * Wraps calls to the pairing API through NetworkClient.safeApiCall and turns each NetworkResult
 * into the app's Result or Outcome types. Each method follows one shape. A success body is mapped
 * to domain models, a NetworkResult.Error is converted by NetworkErrorMapper, and any other result
 * variant becomes an ApiError with a fixed message. The class holds no state besides the injected
 * client.
 */
package app.pairing

import app.pairing2.DomainPairingIntent
import app.result2.Outcome
import app.result2.Outcome.EmptyOutcome
import app.result2.Outcome.ErrorOutcome
import app.result2.Result
import booking.mapper.BookingMapper
import booking.mapper.NetworkErrorMapper
import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import errors.ApiError
import network.NetworkClient
import app.network.NetworkResult

class PairingRepository(
    private val api: NetworkClient<PairingApi>
) {

    /**
     * Builds a request from the booking reference and fleet id and returns the created intent. A
     * success whose body is null or has no intent id is reported as an error, not as a success.
     */
    suspend fun createPairingIntent(bookingReferenceId: String, fleetId: String): Result<DomainPairingIntent> {
        val requestBody = CreatePairingIntentRequestBody(bookingReferenceId, fleetId)
        when (val response = api.safeApiCall { service ->
            service.createPairingIntent(requestBody)
        }) {
            is NetworkResult.Success -> {
                // run makes the body the receiver, so pairingIntentId and booking here are
                // response fields. The local copy lets the null check smart-cast the id.
                val pairingIntent = response.data?.run {
                    val pairingIntentId = pairingIntentId
                    if (pairingIntentId != null) {
                        // A missing booking is allowed and stays null in the domain intent; only
                        // the intent id is required.
                        DomainPairingIntent(
                            booking?.let { BookingMapper.toDomainBooking(it) },
                            pairingIntentId
                        )
                    } else {
                        null
                    }
                }
                return if (pairingIntent != null) {
                    Result.Success(pairingIntent)
                } else {
                    Result.Error(ApiError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.Error -> {
                // Server and transport failures keep their detail through NetworkErrorMapper
                // instead of a generic message.
                return Result.Error(NetworkErrorMapper.toApiError(response.error))
            }

            else -> {
                // Reached for any NetworkResult variant other than Success and Error.
                return Result.Error(ApiError("network error - unable to confirm pairing info"))
            }
        }
    }

    /**
     * Returns the pairings for a booking. An empty list from the server stays a successful empty
     * list, while a null body is an error.
     */
    suspend fun fetchPairingInfo(bookingReferenceId: String): Result<List<DomainPairingInfo>> {
        when (val response = api.safeApiCall { service ->
            service.fetchPairingInfo(bookingReferenceId)
        }) {
            is NetworkResult.Success -> {
                val pairings = response.data?.mapNotNull { pairingInfo ->
                    // Entries without a booking reference or fleet id are skipped
                    val ids = arrayOf(pairingInfo.bookingReferenceId, pairingInfo.fleetId)
                    // For example, an entry whose fleetId is null is dropped by mapNotNull, so
                    // three entries with one incomplete give a list of two.
                    if (ids.all { it != null }) {
                        // After the all-non-null check, filterNotNull keeps both elements in
                        // order, so the destructuring reads the reference id and then the fleet
                        // id.
                        val (referenceId, pairingFleetId) = ids.filterNotNull()
                        DomainPairingInfo(
                            referenceId,
                            pairingFleetId,
                            BookingMapper.toDomainDriver(pairingInfo.driver, null),
                            BookingMapper.toDomainVehicle(pairingInfo.vehicle)
                        )
                    } else {
                        null
                    }
                }

                return if (pairings != null) {
                    Result.Success(pairings)
                } else {
                    Result.Error(ApiError("network response error - invalid null response body"))
                }
            }

            is NetworkResult.Error -> {
                return Result.Error(NetworkErrorMapper.toApiError(response.error))
            }

            else -> {
                return Result.Error(ApiError("network error - unable to fetch pairing info"))
            }
        }
    }

    /**
     * Only reports whether the resend went through: any Success maps to EmptyOutcome.EMPTY and the
     * body is ignored.
     */
    suspend fun resendPairingInfo(bookingReferenceId: String): Outcome {
        return when (val response = api.safeApiCall { service ->
            service.resendPairingInfo(
                bookingReferenceId
            )
        }) {
            is NetworkResult.Success -> {
                EmptyOutcome.EMPTY
            }

            is NetworkResult.Error -> {
                ErrorOutcome(NetworkErrorMapper.toApiError(response.error))
            }

            else -> {
                ErrorOutcome(ApiError("network error - unable to resend pairing info"))
            }
        }
    }

    /**
     * Sends the code to the intent named by pairingId. The response is mapped as in
     * createPairingIntent, so a body without an intent id is an error.
     */
    suspend fun validatePairingCode(code: String, pairingId: String): Result<DomainPairingIntent> {
        val requestBody = ValidatePairingIntentRequestBody(code)
        when (val response = api.safeApiCall { service ->
                service.validatePairingIntent(pairingId, requestBody)
        }) {
            is NetworkResult.Success -> {
                val pairingIntent = response.data?.run {
                    val pairingIntentId = pairingIntentId
                    if (pairingIntentId != null) {
                        DomainPairingIntent(
                            booking?.let { BookingMapper.toDomainBooking(it) },
                            pairingIntentId
                        )
                    } else {
                        null
                    }
                }
                return if (pairingIntent != null) {
                    Result.Success(pairingIntent)
                } else {
                    Result.Error(ApiError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.Error -> {
                return Result.Error(NetworkErrorMapper.toApiError(response.error))
            }
            else -> {
                return Result.Error(ApiError("network error - unable to validate pairing info"))
            }
        }
    }
}
