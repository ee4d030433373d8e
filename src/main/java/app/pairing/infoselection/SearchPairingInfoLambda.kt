/*
 * Runs one search for the view model's current query and publishes the outcome. The shared
 * allSuggestions list is cleared first and refilled only on success, and is then turned into
 * items. Failure and empty results post an empty list, together with a message or a dismiss
 * request. An error posts an error dialog and leaves the previous items on screen.
 */
package app.pairing.infoselection

import app.dialog2.trackAnalyticsEvent
import app.ui.util.getStringFromOwner
import common.Resource
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import ui.dialog.DismissRequestAction
import ui.dialog.ErrorDialogAction

@JvmSuppressWildcards
internal class SearchPairingInfoLambda(
    private val viewModel: PairingInfoSelectionViewModel,
) {
    suspend operator fun invoke() {

        val query = viewModel.searchQuery.value.orEmpty()
        // Cleared before the call, so a tap during the search or after an error finds no trip at
        // its index.
        viewModel.allSuggestions.clear()

        when (val result: SearchResult<DomainPairingInfo> = viewModel.searchRepository.search(query)) {
            is SearchResult.Success -> {
                trackAnalyticsEvent(viewModel.analytics, SearchSucceededEvent)
                viewModel.selectTab(0)
                viewModel.allSuggestions.addAll(result.body)
                viewModel.suggestions.postValue(viewModel.toSuggestionItems(viewModel.allSuggestions))
            }
            is SearchResult.Failure -> {
                trackAnalyticsEvent(viewModel.analytics, SearchFailedEvent)
                viewModel.selectTab(0)
                viewModel.suggestions.postValue(viewModel.toSuggestionItems(viewModel.allSuggestions))
                viewModel.messageEvent.postValue(MessageEvent(viewModel.getStringFromOwner(R.string.booking_search_generic_error)))
            }
            is SearchResult.Error -> {
                viewModel.selectTab(0)
                viewModel.pageErrorsLive.postValue(Resource(ErrorDialogAction(viewModel.errorMapper)))
            }
            is SearchResult.Empty -> {
                viewModel.selectTab(0)
                viewModel.suggestions.postValue(viewModel.toSuggestionItems(viewModel.allSuggestions))
                // An empty result asks for the screen to be dismissed.
                viewModel.pageErrorsLive.postValue(Resource(DismissRequestAction()))
            }
        }
    }
}
