package app.favourites

import favourites.FavouriteAddressState

/** Takes a favourite flow's result on to the flow that handles it (EditFavouriteViewImpl hands it the favourite to save or update). */
fun interface FavouriteHandler {
    fun dispatch(state: FavouriteAddressState)
}
