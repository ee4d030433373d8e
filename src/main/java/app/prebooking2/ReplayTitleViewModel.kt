package app.prebooking2

/**
 * The date selection of an upcoming prebooking edited from the ride history (HistoryEditPrebookingDateFragment): the
 * same view model as a placed prebooking's date selection, handed its own save and close steps.
 */
typealias ReplayTitleViewModel = app.booking.prebooking.BannerViewModel
