/*
 * Runs three booking calls (request, confirm and payment abort) through the ApiExecutor and turns
 * each network result into the app's Result type. Each method takes the same path: a success
 * becomes Result.Success, an error is logged and converted by BookingErrorMapper, and any other
 * outcome becomes an ApiError with a fixed message. Request and confirm also need a non-null body
 * to count as a success. Confirm copies the etag response header into the returned object.
 */
package booking.datasource

import errors.ApiError
import app.logging.AppLogger
import app.result2.Result
import booking.mapper.ThrowableMapper as BookingErrorMapper
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import network.ApiExecutor
import app.network.NetworkResult as ApiResult
import util.tag

class StandardCreateBookingNetworkDataSource(
    private val bookingApi: ApiExecutor<BookingNetworkService>
): BookingNetworkDataSource {

    override suspend fun requestBooking(body: CreateUpdateBookingRequestBody): Result<RequestBookingResponse> {
        // The lambda reaches the service through the same executor that runs it, so this executor
        // both performs the call and supplies the service.
        val response = bookingApi.execute { bookingApi.service.requestBooking(body) }
        return when (response) {
            is ApiResult.Success -> {
                val result = response.data
                // A Success with a null body is turned into an error, so a Result.Success from
                // this method always holds a non-null response.
                if (result != null) {
                    AppLogger.debug(tag, "Request Booking Success", remote = true)
                    Result.Success(result)
                } else {
                    AppLogger.debug(tag, "Request Booking Error - invalid null response body", remote = true)
                    Result.Error(ApiError("network response error - invalid null response body"))
                }
            }
            is ApiResult.Error -> {
                // Only the error's text is logged; no throwable is attached.
                AppLogger.errorOptional(tag, "Request Booking Error - ${response.error}", throwable = null)
                Result.Error(BookingErrorMapper.map(response.error))
            }
            else -> {
                AppLogger.errorOptional(tag, "Request Booking Error - network error - unable to create booking request", throwable = null)
                Result.Error(ApiError("network error - unable to create booking request"))
            }
        }
    }

    override suspend fun confirmBooking(bookingId: String, bookingToken: String): Result<ConfirmBookingResponse> {
        val response = bookingApi.execute { bookingApi.service.confirmBooking(bookingId, bookingToken) }
        return when (response) {
            is ApiResult.Success -> {
                val confirmBooking = response.data
                // The etag is set only on a non-null body. All double quotes are removed, so a
                // header value of "abc123" with its quotes becomes abc123. If the header map or
                // the header itself is missing, etag is set to null.
                if (confirmBooking != null) {
                    // etag value is returned in response header -> save returned etag to confirm booking reponse
                    confirmBooking.etag = response.headers?.get("etag")?.replace("\"", "")

                    AppLogger.debug(tag, "Confirm Booking, Success", remote = true)
                    Result.Success(confirmBooking)
                } else {
                    AppLogger.debug(tag, "Confirm Booking Error - invalid null response body", remote = true)
                    Result.Error(ApiError("network response error - invalid null response body"))
                }
            }
            is ApiResult.Error -> {
                AppLogger.errorOptional(tag, "Confirm Booking Error - ${response.error}", throwable = null)
                Result.Error(BookingErrorMapper.map(response.error))
            }
            else -> {
                AppLogger.errorOptional(tag, "Confirm Booking Error - network error - unable to confirm booking", throwable = null)
                Result.Error(ApiError("network error - unable to confirm booking"))
            }
        }
    }

    override suspend fun abortPayment(id: String, token: String): Result<Unit> {
        // Any response data is ignored here: only the kind of network result decides between
        // success and error.
        val response = bookingApi.execute { bookingApi.service.abortPayment(id, token)}
        return when (response) {
            is ApiResult.Success -> {
                AppLogger.debug(tag, "Abort Payment Failed, Success id=$id", remote = true)
                Result.Success(Unit)
            }
            is ApiResult.Error -> {
                AppLogger.errorOptional(tag,"Abort Payment Failed Error id=$id - ${response.error}", throwable = null)
                Result.Error(BookingErrorMapper.map(response.error))
            }
            else -> {
                // As in the other methods, unrecognised outcomes skip the error mapper and return
                // a fixed ApiError.
                AppLogger.errorOptional(tag, "Abort Payment Failed Error - network error - unable to abort payment failed id=$id", throwable = null)
                Result.Error(ApiError("network error - unable to abort payment failed"))
            }
        }
    }

}
