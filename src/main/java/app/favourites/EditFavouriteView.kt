/*
 * Contract for the edit-favourite screen: save or update a favourite, or close the screen.
 */
package app.favourites

import favourites.FavouriteAddressState
import navigation.EventHandler

interface EditFavouriteView : EventHandler {
    fun saveFavourite(params: FavouriteAddressState.EventData)
    fun dismiss()
    fun updateFavourite(params: FavouriteAddressState.UpdateFavourite)
}
