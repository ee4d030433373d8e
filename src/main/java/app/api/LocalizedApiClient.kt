/*
 * Forwards requests to a delegate along with the device's current language code. It casts the
 * delegate to ApiService for path fetches and to AddressService for address searches, and wraps
 * each found address as a server-sourced suggestion.
 */
package app.api

import addresses.AddressService
import app.address.list.AddressModel
import app.address.model.AddressSource
import app.address.search.AddressSuggestions
import app.result2.Result
import java.util.Locale
import service.ApiService

class LocalizedApiClient(
    private val delegate: Any
) {
    suspend fun fetchLocalized(path: String): Any {
        val language = Locale.getDefault().language
        return (delegate as ApiService).fetch(path, language)
    }

    /** The addresses that the API server finds for the typed text, as suggestions. */
    suspend fun fetchLocalized(query: String, isPickup: Boolean): Result<AddressSuggestions> {
        // A blank or whitespace-only query returns empty server suggestions without calling the
        // delegate.
        if (query.isBlank()) return Result.Success(AddressSuggestions(emptyList(), AddressSource.SERVER))
        return when (val found = (delegate as AddressService).searchAddresses(query, Locale.getDefault().language)) {
            is Result.Success -> Result.Success(AddressSuggestions(found.data.addresses.map { AddressModel(it.id, it) }, AddressSource.SERVER))
            is Result.Error -> found
        }
    }
}
