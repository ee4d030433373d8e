/*
 * Contract for the add-favourite screen's navigation: closing it, opening the favourite actions
 * step for an address, and showing suggestions.
 */
package app.favourites

import navigation.EventHandler
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

interface AddFavouriteView : EventHandler {
    fun dismiss()
    fun addFavourite(type: DomainFavouriteType, address: DomainAddress)
    fun showSuggestions()
}
