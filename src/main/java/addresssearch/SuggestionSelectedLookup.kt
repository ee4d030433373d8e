/*
 * Fetches localized details for a selected suggestion's id and saves the returned address on the
 * view model. An error result leaves all state unchanged.
 */
package addresssearch

import autocomplete.SelectedSuggestion
import com.belronex.core.domain.model.address.DomainAddress
import app.result2.Result

private class SuggestionSelectedLookup(
  private val viewModel: SearchAddressViewModel,
  private val suggestion: SelectedSuggestion
) {
  suspend operator fun invoke() {
    val result = viewModel.fetchAddressSuggestionsDetailsUseCase.fetchLocalized(suggestion.id)
    when (result) {
      is Result.Success<*> ->
        viewModel.saveSelectedAddress(result.data as DomainAddress)
      is Result.Error -> null
    }
  }
}
