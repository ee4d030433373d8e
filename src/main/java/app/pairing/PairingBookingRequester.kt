package app.pairing

import app.network.NetworkResult
import app.result2.Result
import booking.BookingRepository
import booking.mapper.NetworkErrorMapper
import bookingrequest.BookingResult
import com.belronex.core.data.model.pairing.PairedBookingRequestBody
import errors.ApiError
import network.NetworkClient
import pairing.finalization.CardSelectionFunction

/** Books the trip of the validated pairing intent on the server, paid and to the destination as the current booking says. */
class PairingBookingRequester(
    private val api: NetworkClient<PairingApi>,
    private val bookingRepository: BookingRepository,
    private val pairingIntentId: () -> String?,
) : CardSelectionFunction {

    override suspend fun requestBooking(): BookingResult {
        val intentId = pairingIntentId() ?: return BookingResult.ValidationFailed(ApiError("no trip is paired"))
        val booking = (bookingRepository.getCurrentBooking() as? Result.Success)?.data
        val payment = booking?.paymentMethodType ?: return BookingResult.PaymentMethodRequired
        val destination = booking.destination
        val body = PairedBookingRequestBody(payment, destination?.description, destination?.coordinates?.latitude, destination?.coordinates?.longitude)
        return when (val response = api.safeApiCall { it.bookPairedTrip(intentId, body) }) {
            is NetworkResult.Success -> response.data?.id?.let { BookingResult.Success(it, response.data?.reference) }
                ?: BookingResult.BookingFailed(ApiError("network response error - invalid null response body"))
            is NetworkResult.Error -> BookingResult.BookingFailed(NetworkErrorMapper.toApiError(response.error))
            else -> BookingResult.BookingFailed(ApiError("network error - unable to book the paired trip"))
        }
    }
}
