/*
 * Contract for the favourite actions screen: choosing a favourite type, deleting, adding a
 * favourite for an address, showing suggestions, and leaving the screen.
 */
package app.favourites

import navigation.EventHandler
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

interface FavouriteActionsView : EventHandler {
    fun selectFavouriteType(type: DomainFavouriteType?)
    fun dismiss()
    fun navigateBack()
    fun showDeleteDialog()
    fun addFavourite(type: DomainFavouriteType, address: DomainAddress)
    fun showSuggestions()
}
