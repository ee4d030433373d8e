package app.customfields.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The API server's custom fields of a fleet: what its bookings must carry. */
interface CustomFieldsApi {
    @GET("v1/fleets/{fleetId}/custom-fields")
    suspend fun getCustomFields(@Path("fleetId") fleetId: String): Response<List<CustomFieldResponse>>
}

/** A fleet's custom field: free text, or one of [options] when the server gives them. */
data class CustomFieldResponse(
    val key: String,
    val label: String,
    val description: String? = null,
    val required: Boolean = false,
    val options: List<String>? = null,
)
