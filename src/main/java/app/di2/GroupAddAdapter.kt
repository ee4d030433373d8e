/*
 * Zero-argument callback whose selector picks the target: 0 adds a group through
 * FavouriteNavigator, 1 calls add on BookingPricingView, and any other value appends a blank
 * destination suggestion to a DestinationViewModel.
 */
package app.di2

import app.address.DestinationViewModel
import app.booking.view.BookingPricingView
import java.util.UUID
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.FavouriteNavigator

class GroupAddAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                (receiver as FavouriteNavigator).addGroup()
            }

            1 -> {
                (receiver as BookingPricingView).add()
            }

            else -> {
                val viewModel = receiver as DestinationViewModel
                viewModel.clearSuggestions()

                val currentItems = viewModel.suggestionsState
                // No more than three destination entries are allowed.
                if (currentItems.value.size < 3) {
                    // Example: with two items shown, a third blank entry is added; with three, the
                    // call only clears suggestions.
                    val destinations = viewModel.entries
                    // The new item gets a random UUID as its id and empty text.
                    val newField = viewModel.createSuggestionItem(UUID.randomUUID().toString(), "")
                    destinations.add(Pair(newField, null))

                    // Rebuilds the state from every entry's first element, so the blank item
                    // appears after the existing ones, in entry order.
                    currentItems.value = destinations.map { it.first }
                }
                Unit
            }
        }
    }
}
