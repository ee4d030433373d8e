/*
 * Declares the API server's booking calls as suspending Retrofit methods; each returns the raw
 * Response, so callers read the status and error body themselves.
 */
package booking.datasource

import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The API server's booking endpoints: request a booking, confirm it, abort its payment. */
interface BookingNetworkService {
    @POST("v1/bookings")
    suspend fun requestBooking(@Body body: CreateUpdateBookingRequestBody): Response<RequestBookingResponse>

    /**
     * Confirm and abort both put the booking id in the path and a token in the query string.
     */
    @PUT("v1/bookings/{id}/confirm")
    suspend fun confirmBooking(@Path("id") bookingId: String, @Query("token") bookingToken: String): Response<ConfirmBookingResponse>

    @POST("v1/bookings/{id}/abort-payment")
    suspend fun abortPayment(@Path("id") id: String, @Query("token") token: String): Response<Unit>
}
