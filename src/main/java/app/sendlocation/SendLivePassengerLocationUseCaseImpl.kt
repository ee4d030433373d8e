/*
 * Stores the passenger's live-location sharing status as a string preference and sends the current
 * coordinates for a booking. sendLocation fetches the coordinates and converts latitude and
 * longitude to strings in a PassengerLocation. It then passes that location with the booking id to
 * the repository. Each non-success location result becomes an ErrorOutcome instead.
 */
package app.sendlocation

import app.booking.QuateBexRepository
import errors.ApiError
import locationresult.LocationResult
import app.location2.FetchCurrentCoordinatesUseCase
import app.prefs.KeyValueStore
import app.result2.Outcome
import app.result2.Result
import com.belronex.core.data.model.booking.network.PassengerLocation

private const val PREF_SHARE_LIVE_PASSENGER_LOCATION_STATUS = "SHARE_LIVE_PASSENGER_LOCATION_STATUS"

class SendLivePassengerLocationUseCaseImpl(
    private val fetchCurrentCoordinatesUseCase: FetchCurrentCoordinatesUseCase,
    private val passengerLocationService: QuateBexRepository,
    private val preferencesRepository: KeyValueStore,
) {

    fun getSharingStatus(): SharingStatus {
        // A failed read, or a stored string that matches no SharingStatus.status, gives UNKNOWN.
        return when (val result = preferencesRepository.getString(PREF_SHARE_LIVE_PASSENGER_LOCATION_STATUS, null)) {
            is Result.Success -> {
                SharingStatus.values().firstOrNull { it.status == result.data }
                    ?: SharingStatus.UNKNOWN
            }
            is Result.Error -> SharingStatus.UNKNOWN
        }
    }

    fun saveSharingStatus(status: SharingStatus) {
        // Writes the enum's status string under the same key and in the same form that
        // getSharingStatus matches against.
        preferencesRepository.putString(PREF_SHARE_LIVE_PASSENGER_LOCATION_STATUS, status.status, null)
    }

    suspend fun sendLocation(bookingId: String?): Outcome {
        // A null booking id returns an error before any location is fetched.
        if (bookingId == null) return Outcome.ErrorOutcome(ApiError("Booking id is null"))

        return when (val result = fetchCurrentCoordinatesUseCase.fetchCurrentLocationCoordinates(false)) {
            is LocationResult.Success -> {
                val location = PassengerLocation(
                    latitude = result.coordinates.latitude.toString(),
                    longitude = result.coordinates.longitude.toString(),
                )
                // Success is returned once this call completes; the repository's return value is
                // not inspected.
                passengerLocationService.sendLocation(bookingId, location)
                Outcome.EmptyOutcome.EMPTY
            }
            LocationResult.PermissionDenied -> {
                Outcome.ErrorOutcome(ApiError("Location permission is missing"))
            }
            LocationResult.LocationDisabled -> Outcome.ErrorOutcome(ApiError("Location is disabled"))
            LocationResult.Unavailable -> Outcome.ErrorOutcome(ApiError("Error getting location"))
            is LocationResult.Failure -> Outcome.ErrorOutcome(result.error)
        }
    }
}
