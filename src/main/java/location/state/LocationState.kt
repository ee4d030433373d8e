/*
 * Models the outcome of a location lookup: an error with an optional cause, found coordinates, or
 * no location.
 */
package location.state

import errors.ApiError
import geo.GeoPoint

sealed class LocationState {
    data class Error(val error: ApiError? = null) : LocationState()
    data class Location(
        val coordinates: GeoPoint,
        val isLastKnowLocation: kotlin.Boolean? = null
    ) : LocationState()
    data object LocationNotFound : LocationState()
}
