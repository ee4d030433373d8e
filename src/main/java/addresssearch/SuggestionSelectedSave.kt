/*
 * Saves a chosen suggestion's address on the view model, which then runs its refresh.
 */
package addresssearch

import autocomplete.SelectedSuggestion

internal class SuggestionSelectedSave(
  private val viewModel: SearchAddressViewModel,
  private val suggestion: SelectedSuggestion
) {
  suspend operator fun invoke() {
    viewModel.saveSelectedAddress(suggestion.address)
  }
}
