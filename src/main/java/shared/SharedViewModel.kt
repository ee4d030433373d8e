package shared

/** The view model that a flow's fragments share through their activity (EditFavouriteAddressFragment's activityViewModels). */
typealias SharedViewModel = androidx.lifecycle.ViewModel
