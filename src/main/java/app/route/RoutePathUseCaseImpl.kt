/*
 * Fetches route paths from the RouteRepository and remembers the last request and its route, so a
 * repeat of the same pickup, destination and waypoints is answered without a new fetch. A mutex
 * serializes calls, so the remembered request and the cached route are read and written by one
 * caller at a time. A failed fetch clears this memory, so the next call with that request fetches
 * again.
 */
package app.route

import app.insets.LogTag
import app.logging.AppLogger
import app.result2.Result
import directions.RouteRepository
import errors.ApiError
import geo.GeoPoint
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import routing.RoutePath

class RoutePathUseCaseImpl(
    private val routeRepository: RouteRepository) : RoutePathUseCase {
    private var lastPickupLocation: GeoPoint? = null
    private var lastDestinationLocation: GeoPoint? = null
    private var lastWaypoints: List<GeoPoint>? = null
    private var cachedRoutePath: RoutePath? = null
    private val mutex = Mutex()

    override suspend fun fetchRoutePath(
        pickupLocation: GeoPoint?,
        destinationLocation: GeoPoint?,
        waypoints: ArrayList<GeoPoint>)
    : Result<RoutePath> {
        mutex.withLock {
            // Null endpoints fail before the cache is touched, so they never overwrite the
            // remembered request.
            if (pickupLocation == null || destinationLocation == null) {
                AppLogger.error(
                    LogTag.of(this),
                    "PickupLocation and destinationLocation must not be null"
                )
                return Result.Error(ApiError("PickupLocation and destinationLocation must not be null"))
            }

            // Same request as last time: answer from the cache
            if (pickupLocation == lastPickupLocation &&
                destinationLocation == lastDestinationLocation &&
                waypoints == lastWaypoints) {
                // Waypoints compare by list contents, so a new list with equal points in the same
                // order still counts as a repeat.
                return cachedRoutePath?.let { Result.Success(it) } ?: Result.Error(
                    ApiError("Route Path is null")
                )
            }

            // The request is recorded before the fetch; the error branch resets it so a failed
            // request never matches later.
            lastPickupLocation = pickupLocation
            lastDestinationLocation = destinationLocation
            lastWaypoints = waypoints

            return when (val result = routeRepository.fetchRoute(
                pickupLocation = pickupLocation,
                destinationLocation = destinationLocation,
                waypoints = waypoints
            )) {
                is Result.Success -> {
                    cachedRoutePath = result.data
                    result
                }

                is Result.Error -> {
                    cachedRoutePath = null
                    lastPickupLocation = null
                    lastDestinationLocation = null
                    lastWaypoints = null
                    AppLogger.error(LogTag.of(this), "Error fetching route path: ${result.error}")
                    Result.Error(result.error)
                }
            }
        }
    }
}
