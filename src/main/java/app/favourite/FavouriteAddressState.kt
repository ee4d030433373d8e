package app.favourite

/** What a flow hands on to the next one, under the package the favourites' flow launcher (app.navigation4) imports. */
typealias FavouriteAddressState = favourites.FavouriteAddressState
