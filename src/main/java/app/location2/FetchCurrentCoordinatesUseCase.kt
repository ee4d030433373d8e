/*
 * Contract for resolving the device's current coordinates, optionally forcing a request.
 */
package app.location2

import locationresult.LocationResult as CoordinatesResult

interface FetchCurrentCoordinatesUseCase {
    suspend fun fetchCurrentLocationCoordinates(forceLocationRequest: Boolean): CoordinatesResult
}
