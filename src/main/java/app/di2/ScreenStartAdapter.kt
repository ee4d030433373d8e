/*
 * Zero-argument callback dispatching on selector over four receivers: 0 starts the
 * FavouriteNavigator screen, 1 confirms a prebooking, 2 resets address search, and any other value
 * starts a StartViewModel. Branches 1 and 2 launch their suspend work on the IO dispatcher in the
 * view model's scope and return Unit at once, without waiting for it.
 */
package app.di2

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import addresssearch.SearchAddressViewModel
import app.booking.prebooking.PrebookingConfirmationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.FavouriteNavigator
import start.StartViewModel

class ScreenStartAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> {
            (receiver as FavouriteNavigator).startScreen()
        }

        1 -> {
            val viewModel = receiver as PrebookingConfirmationViewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.confirmPrebooking() }
            Unit
        }

        2 -> {
            val viewModel = receiver as SearchAddressViewModel
            val suggestions = viewModel.suggestions
            // Resets search in order: empties the suggestion list, publishes the now-empty items,
            // clears the selection both as a posted value and as a field, and blanks the search
            // text.
            suggestions.clear()
            viewModel.suggestionItems.postValue(viewModel.toSuggestionItems(suggestions))
            viewModel.selectedSuggestion.postValue(null)
            viewModel.lastSelection = null
            viewModel.searchText.value = TextFieldValue("")
            // The background refresh is launched only after the selection field and search text
            // are cleared, and it is passed false.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.refreshSuggestions(false) }
            Unit
        }

        else -> {
            (receiver as StartViewModel).start()
        }
    }
}
