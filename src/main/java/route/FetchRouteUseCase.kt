package route

import app.result2.Result
import app.route.RoutePathUseCase
import geo.GeoPoint
import results.Outcome

/** The route drawn between the booking's addresses. */
data class Route(val polyline: List<GeoPoint>)

/**
 * The route from pickup through the stops to the destination, in the form the booking screen calls it: the first
 * commit's [RoutePathUseCase] gives it (app.route.RoutePathUseCaseImpl: the last route kept for the same addresses).
 */
class FetchRouteUseCase(private val routePathUseCase: RoutePathUseCase) {
    suspend fun fetchRoute(pickup: GeoPoint?, destination: GeoPoint?, stops: List<GeoPoint>?): Outcome<Route> =
        when (val result = routePathUseCase.fetchRoutePath(pickup, destination, ArrayList(stops.orEmpty()))) {
            is Result.Success -> Outcome.Success(result.data)
            is Result.Error -> Outcome.Failure()
        }
}
