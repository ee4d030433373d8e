/*
 * Turns the paired intent's id and the current booking into one bookPairedTrip call, and maps the
 * answer to a BookingResult. The intent id is read through the supplied lambda on each request.
 * When the server asks for payment confirmation, the booking is saved with the returned id,
 * reference and token and the REQUIRES_PAYMENT_CONFIRMATION phase. The server's secret is then
 * handed back for authorization.
 */
package app.pairing

import app.network.NetworkResult
import app.result2.Result
import booking.BookingRepository
import booking.TripPhase
import booking.mapper.NetworkErrorMapper
import bookingrequest.BookingResult
import com.belronex.core.data.model.pairing.PairedBookingRequestBody
import errors.ApiError
import network.NetworkClient
import pairing.finalization.CardSelectionFunction

/**
 * Books the trip of the validated pairing intent on the server, paid and to the destination as the current booking says;
 * paid by card, the booking awaits the card's authorization.
 */
class PairingBookingRequester(
    private val api: NetworkClient<PairingApi>,
    private val bookingRepository: BookingRepository,
    private val pairingIntentId: () -> String?,
) : CardSelectionFunction {

    override suspend fun requestBooking(): BookingResult {
        // With no intent id, this fails before any network call.
        val intentId = pairingIntentId() ?: return BookingResult.ValidationFailed(ApiError("no trip is paired"))
        // An error reading the current booking counts as no booking, which gives
        // PaymentMethodRequired on the next line.
        val booking = (bookingRepository.getCurrentBooking() as? Result.Success)?.data
        val payment = booking?.paymentMethodType ?: return BookingResult.PaymentMethodRequired
        val destination = booking.destination
        // The destination and the payment id may be null, and they are sent as nulls rather than
        // stopping the booking.
        val body = PairedBookingRequestBody(payment, destination?.description, destination?.coordinates?.latitude, destination?.coordinates?.longitude, booking.payment?.id)
        return when (val response = api.safeApiCall { it.bookPairedTrip(intentId, body) }) {
            is NetworkResult.Success -> {
                val placed = response.data
                // A success with no body, or a body with no id, is reported as a failed booking.
                val id = placed?.id ?: return BookingResult.BookingFailed(ApiError("network response error - invalid null response body"))
                val secret = placed.paymentSecret
                when {
                    // For example, requiresPaymentConfirmation false returns Success with the id
                    // and reference and saves nothing; true with a null secret fails.
                    !placed.requiresPaymentConfirmation -> BookingResult.Success(id, placed.reference)
                    secret == null -> BookingResult.BookingFailed(ApiError("Error updating booking with missing payment authorization secret."))
                    else -> {
                        // Paid by card: the placed booking awaits its payment's authorization (by the server's client secret), then its confirmation.
                        bookingRepository.save(booking.copy(bookingId = id, reference = placed.reference, token = placed.bookingToken.orEmpty(),
                            status = TripPhase.REQUIRES_PAYMENT_CONFIRMATION))
                        // The payment id is empty when the booking has no payment.
                        BookingResult.RequiresPaymentAuthorization(secret, booking.payment?.id.orEmpty())
                    }
                }
            }
            is NetworkResult.Error -> BookingResult.BookingFailed(NetworkErrorMapper.toApiError(response.error))
            else -> BookingResult.BookingFailed(ApiError("network error - unable to book the paired trip"))
        }
    }
}
