/*
 * Fetches suggestions for the text after a 350 ms wait; cancelling during the wait skips the
 * fetch.
 */
package addresssearch

import kotlinx.coroutines.delay

suspend fun fetchSuggestionsCoroutine(viewModel: SearchAddressViewModel, it: String) {
    delay(350)
    viewModel.fetchSuggestions(it, showLoading = true, clearInput = false)
}
