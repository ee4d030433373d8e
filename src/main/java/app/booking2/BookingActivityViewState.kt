/*
 * Holds the booking screen's view state, a pickup marker and whether the bottom sheet is expanded,
 * and has a no-argument constructor that supplies defaults.
 */
package app.booking2

import app.map.model.MarkerImageModel
import app.map.model.MarkerModel
import app.map.model.MarkerType

data class BookingActivityViewState(
    val pickupMarker: MarkerModel,
    val isBottomSheetExpanded: Boolean
) {
    /**
     * The default is a PICKUP marker with an empty string field and the bottom sheet collapsed.
     */
    constructor() : this(
        MarkerModel(
            null,
            null,
            "",
            MarkerType.PICKUP,
            null,
            MarkerImageModel(true, null),
            true,
            false,
            787
        ), false
    )
}
