package app.favourites

/** The callers in this package name the flows' navigation state app.favourites.FavouriteAddressState: it is [favourites.FavouriteAddressState]. */
typealias FavouriteAddressState = favourites.FavouriteAddressState
