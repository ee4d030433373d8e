package locationsource

import location.GetCurrentLocationUseCase
import locationresult.LocationResult

/** The device's current position, read again while the booking screen follows it. */
class CurrentLocationSource(private val getCurrentLocationUseCase: GetCurrentLocationUseCase) {
    suspend fun fetchCurrentLocationCoordinates(isStartup: Boolean): LocationResult =
        getCurrentLocationUseCase.execute(isStartup)
}
