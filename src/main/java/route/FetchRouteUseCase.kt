package route

import geo.GeoPoint
import results.Outcome

/** The route drawn between the booking's addresses. */
data class Route(val polyline: List<GeoPoint>)

/** The route from pickup through the stops to the destination: straight legs (no routing service here). */
class FetchRouteUseCase {
    suspend fun fetchRoute(pickup: GeoPoint?, destination: GeoPoint?, stops: List<GeoPoint>?): Outcome<Route> {
        if (pickup == null || destination == null) return Outcome.Failure()
        return Outcome.Success(Route(listOf(pickup) + stops.orEmpty() + destination))
    }
}
