/*
 * Declares the server's pairing endpoints as Retrofit suspend calls, each returning the raw
 * Response so the caller reads the HTTP status and body itself. Trips to pair with are looked up
 * by booking reference, and a pairing intent is created; the later calls then name that intent by
 * its id in the path, to resend, validate or book it.
 */
package app.pairing

import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.PairedBookingRequestBody
import com.belronex.core.data.model.pairing.PairingBooking
import com.belronex.core.data.model.pairing.PairingInfoResponse
import com.belronex.core.data.model.pairing.PairingIntentResponse
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The API server's pairing endpoints: street-hail trips to pair with, pairing intents and their codes. */
interface PairingApi {
    @POST("v1/pairing/intents")
    suspend fun createPairingIntent(@Body body: CreatePairingIntentRequestBody): Response<PairingIntentResponse>

    /**
     * The reference goes as a query parameter, and the answer is a list of the matching trips.
     */
    @GET("v1/pairing/trips")
    suspend fun fetchPairingInfo(@Query("bookingReferenceId") bookingReferenceId: String): Response<List<PairingInfoResponse>>

    /**
     * Only the status matters here, because the body type is Unit.
     */
    @POST("v1/pairing/intents/{id}/resend")
    suspend fun resendPairingInfo(@Path("id") pairingIntentId: String): Response<Unit>

    @POST("v1/pairing/intents/{id}/validate")
    suspend fun validatePairingIntent(@Path("id") pairingIntentId: String, @Body body: ValidatePairingIntentRequestBody): Response<PairingIntentResponse>

    /**
     * PairingBookingRequester maps this answer to a BookingResult.
     */
    @POST("v1/pairing/intents/{id}/booking")
    suspend fun bookPairedTrip(@Path("id") pairingIntentId: String, @Body body: PairedBookingRequestBody): Response<PairingBooking>
}
