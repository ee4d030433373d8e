package entries

/** A recent place among the address search's entries: [app.address.list.PlaceModel]. */
typealias RecentItemModel = app.address.list.PlaceModel

/** A saved favourite among the address search's entries: [app.address.list.FavouriteModel]. */
typealias FavouriteItemModel = app.address.list.FavouriteModel
