package app.sendlocation

import app.booking.QuateBexRepository
import app.error.ApiError
import app.location.LocationResult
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
        return when (val result = preferencesRepository.getString(PREF_SHARE_LIVE_PASSENGER_LOCATION_STATUS, null)) {
            is Result.Success -> {
                SharingStatus.values().firstOrNull { it.status == result.data }
                    ?: SharingStatus.UNKNOWN
            }
            is Result.Error -> SharingStatus.UNKNOWN
        }
    }

    fun saveSharingStatus(status: SharingStatus) {
        preferencesRepository.putString(PREF_SHARE_LIVE_PASSENGER_LOCATION_STATUS, status.status, null)
    }

    suspend fun sendLocation(bookingId: String?): Outcome {
        if (bookingId == null) return Outcome.ErrorOutcome(ApiError("Booking id is null"))

        return when (val result = fetchCurrentCoordinatesUseCase.fetchCurrentLocationCoordinates(false)) {
            is LocationResult.Success -> {
                val location = PassengerLocation(
                    latitude = result.point.latitude.toString(),
                    longitude = result.point.longitude.toString(),
                )
                passengerLocationService.sendLocation(bookingId, location)
                Outcome.EmptyOutcome.EMPTY
            }
            LocationResult.PermissionMissing -> {
                Outcome.ErrorOutcome(ApiError("Location permission is missing"))
            }
            LocationResult.Disabled -> Outcome.ErrorOutcome(ApiError("Location is disabled"))
            is LocationResult.Error -> Outcome.ErrorOutcome(ApiError("Error getting location"))
        }
    }
}
