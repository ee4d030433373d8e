package favouriteactions

/** The favourite actions sheet's view model under the package its fragments import: the booking screen's favourite actions. */
typealias AddressMapState = favourites.AddressMapState

/** The sheet's navigation argument (the favourite whose actions it shows) under the name the second copy of the sheet reads. */
typealias FavouriteActionsBottomSheetArgs = app.favourites.injection.FavouriteActionsBottomSheetFragmentArgs
