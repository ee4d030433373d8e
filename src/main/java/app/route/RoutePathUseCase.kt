/*
 * Declares a suspending lookup of a route path between optional endpoints through waypoints.
 */
package app.route

import app.result2.Result
import geo.GeoPoint
import routing.RoutePath

interface RoutePathUseCase {
    suspend fun fetchRoutePath(
        pickupLocation: GeoPoint?,
        destinationLocation: GeoPoint?,
        waypoints: ArrayList<GeoPoint>)
    : Result<RoutePath>
}
