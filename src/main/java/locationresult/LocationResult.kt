package locationresult

import geo.GeoPoint

/** The device's location, or why there is none. */
sealed class LocationResult {
    data class Success(val coordinates: GeoPoint, val isApproximate: Boolean) : LocationResult()
    object PermissionDenied : LocationResult()
    object LocationDisabled : LocationResult()
    object Unavailable : LocationResult()
    /** The location couldn't be read, with what went wrong (app.location2.FetchCurrentCoordinatesUseCaseImpl). */
    data class Failure(val error: errors.ApiError) : LocationResult()
}
