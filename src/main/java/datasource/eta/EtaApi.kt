/*
 * Declares the Retrofit endpoint that asks for a pickup ETA at a coordinate pair, returning the
 * raw Response so callers can inspect status and body.
 */
package datasource.eta

import com.belronex.core.data.model.eta.EtaResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API interface for the ETA service.
 */
interface EtaApi {
    @GET("v1/eta/pickup")
    suspend fun fetchEta(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<EtaResponse>
}
