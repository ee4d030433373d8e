package controllers

import favourites.FavouriteAddressState

/** Takes the favourite a history screen hands on (HistoryCoordinatorImpl.bindFavourites): only the member it calls. */
interface FavouritesController {
    fun bind(params: FavouriteAddressState.EventData)
}
