package handlers

import params.NavigationParams

/** Acts on the navigation params that the place-booking flow hands on (PlaceBookingCoordinator.handleNavigationParams). */
interface NavigationParamsHandler {
    fun handle(params: NavigationParams.Delegated)
}
