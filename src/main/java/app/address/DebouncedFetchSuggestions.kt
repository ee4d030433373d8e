/*
 * Waits 350 ms before fetching suggestions for the given query.
 */
package app.address

import kotlinx.coroutines.delay

suspend fun DestinationViewModel.debouncedFetchSuggestions(query: String) {
    delay(350)
    fetchSuggestions(query, true, false)
}
