package navigation

/** The menu's way to the ride history (AppNavigator.openRideHistory): the history activity's flow. */
class RideHistoryNavigator(private val flowNavigator: FlowNavigator) {
    fun openRideHistory() = flowNavigator.navigate(RIDE_HISTORY, null)

    companion object {
        val RIDE_HISTORY = Flow("com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity")
    }
}
