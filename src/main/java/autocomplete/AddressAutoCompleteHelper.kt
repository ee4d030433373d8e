package autocomplete

import app.address.search.AddressSuggestions
import app.api.LocalizedApiClient
import app.result2.Result

/** The address search's suggestions for a typed text: the API server's matches. */
class AddressAutoCompleteHelper(private val api: LocalizedApiClient) {
    suspend fun search(query: String, clearInput: Boolean): Result<AddressSuggestions> = api.fetchLocalized(query, false)
}
