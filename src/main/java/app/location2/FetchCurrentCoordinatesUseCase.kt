package app.location2

import coordinates.CoordinatesResult

interface FetchCurrentCoordinatesUseCase {
    suspend fun fetchCurrentLocationCoordinates(forceLocationRequest: Boolean): CoordinatesResult
}
