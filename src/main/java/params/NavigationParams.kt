package params

/**
 * What is handed on to the place-booking flow when it is opened (PlaceBookingCoordinator.handle): go on to the
 * ride, show an error message, or params another handler acts on (handleNavigationParams).
 */
sealed class NavigationParams {
    /** Params that the flow hands on to its NavigationParamsHandler. */
    open class Delegated : NavigationParams()

    /** The booking is placed: on to the ride (or the driver search). */
    object ElnoVia : NavigationParams()

    /** An error to show the passenger. */
    data class ErrorMessage(val message: String?) : NavigationParams()
}
