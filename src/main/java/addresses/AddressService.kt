/*
 * Wraps the API server's address calls: reverse geocoding and text search each run through the
 * NetworkClient, and toResult turns the network result into a Result.
 */
package addresses

import app.address.remote.AddressApi
import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Result
import booking.mapper.ThrowableMapper
import errors.ApiError

/** Address search and reverse geocoding on the API server. */
class AddressService(private val client: NetworkClient<AddressApi>) {

    /**
     * Returns the addresses at the given point, in the given language; limit is passed to the
     * server unchanged.
     */
    suspend fun getAddress(language: String, latitude: Double, longitude: Double, limit: Int): Result<AddressesResponse> =
        toResult(client.call { client.api.reverseGeocode(language, latitude, longitude, limit) })

    /** The addresses matching the text that the passenger typed. */
    suspend fun searchAddresses(query: String, language: String): Result<AddressesResponse> =
        toResult(client.call { client.api.searchAddresses(query, language) })

    /**
     * A success with no body also becomes an error, and a failure's throwable is mapped to an
     * ApiError.
     */
    private fun toResult(response: NetworkResult<AddressesResponse>): Result<AddressesResponse> = when (response) {
        is NetworkResult.Success -> response.body?.let { Result.Success(it) } ?: Result.Error(ApiError("no addresses"))
        is NetworkResult.Failure -> Result.Error(ThrowableMapper.toApiError(response.error))
    }
}
