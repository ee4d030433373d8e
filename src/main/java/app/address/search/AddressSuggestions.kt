package app.address.search

import app.address.list.FavouriteModel
import app.address.list.SetTipViewModel
import app.address.model.AddressSource

/** A suggestion of the address lists, as the destination screen names it. */
typealias AddressSuggestion = SetTipViewModel

/** A saved place (a favourite) among the suggestions. */
typealias SavedAddressSuggestion = FavouriteModel

/** The suggestions found for a text, and who found them. */
data class AddressSuggestions(val suggestions: List<AddressSuggestion>, val source: AddressSource)
