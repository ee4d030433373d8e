package app.prebooking2

/**
 * The flight info sheet of an upcoming prebooking edited from the ride history (HistoryEditPrebookingCaltaRixFragment):
 * the same view model as a placed prebooking's flight info sheet, handed its own booking store and close steps.
 */
typealias PrebookingDetailsViewModel = app.booking.prebooking.PrebookingAltViewModel
