package navigation

/** An activity of the app that a flow starts, named by its class so that features stay apart. */
data class FlowDestination(
    val className: String,
    val clearTop: Boolean = false,
    val clearTask: Boolean = false,
)
