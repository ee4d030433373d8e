package flow

/** Moves through a flow's screens: one back, or to the flow's home. */
interface FlowNavigator {
    fun navigateUp()

    fun navigateToHome()
}
