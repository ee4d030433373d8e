package addresssearch

import kotlinx.coroutines.delay

suspend fun fetchSuggestionsCoroutine(viewModel: SearchAddressViewModel, it: String) {
    delay(350)
    viewModel.fetchAddressSuggestions(it, animate = true, logout = false)
}
