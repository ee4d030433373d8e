package directions

import app.result2.Result
import geo.GeoPoint
import routing.RoutePath

/** The route from the pickup through the waypoints to the destination: straight legs (no routing service here). */
class StraightLineRouteRepository : RouteRepository {
    override suspend fun fetchRoute(
        pickupLocation: GeoPoint,
        destinationLocation: GeoPoint,
        waypoints: List<GeoPoint>,
    ): Result<RoutePath> = Result.Success(RoutePath(listOf(pickupLocation) + waypoints + destinationLocation))
}
