/*
 * Booking network calls, each returning a Result. The request is sent as a body; confirming and
 * aborting a payment take the booking's id and its token.
 */
package booking.datasource

import app.result2.Result
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse

interface BookingNetworkDataSource {
    suspend fun requestBooking(body: CreateUpdateBookingRequestBody): Result<RequestBookingResponse>
    suspend fun confirmBooking(bookingId: String, bookingToken: String): Result<ConfirmBookingResponse>
    suspend fun abortPayment(id: String, token: String): Result<Unit>
}
