package app.address.remote

import addresses.AddressesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The API server's address lookups: search by text and the addresses at a position. */
interface AddressApi {
    @GET("v1/addresses")
    suspend fun searchAddresses(
        @Query("query") query: String,
        @Query("lang") language: String,
    ): Response<AddressesResponse>

    @GET("v1/addresses/reverse")
    suspend fun reverseGeocode(
        @Query("lang") language: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("limit") limit: Int,
    ): Response<AddressesResponse>
}
