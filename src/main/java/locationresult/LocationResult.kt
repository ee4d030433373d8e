package locationresult

import geo.GeoPoint

/** The device's location, or why there is none. */
sealed class LocationResult {
    data class Success(val coordinates: GeoPoint, val isApproximate: Boolean) : LocationResult()
    object PermissionDenied : LocationResult()
    object LocationDisabled : LocationResult()
    object Unavailable : LocationResult()
}
