package ui.model

/** A stop of a drawn route; consecutive selected stops are joined by a solid line. */
data class RouteStopModel(
    @JvmField val selected: Boolean,
)
