package directions

import app.result2.Result
import geo.GeoPoint
import routing.RoutePath

/** Where the route from the pickup through the [waypoints] to the destination comes from (app.route.RoutePathUseCaseImpl). */
interface RouteRepository {
    suspend fun fetchRoute(
        pickupLocation: GeoPoint,
        destinationLocation: GeoPoint,
        waypoints: List<GeoPoint>,
    ): Result<RoutePath>
}
