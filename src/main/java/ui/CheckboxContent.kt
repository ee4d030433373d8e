package ui

/** Which of the booking's addresses a section is opened for (app.booking2.PickupMarkerClickedAction: the pickup's). */
enum class CheckboxContent {
    PICKUP,
}
