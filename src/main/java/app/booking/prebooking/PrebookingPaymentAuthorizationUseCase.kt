/*
 * Authorizes a prebooking's card payment in three ordered steps. It fetches the payment intent's
 * client secret from the API server, presents Stripe's PaymentSheet with that secret, then asks
 * the payment data source to confirm. Each step returns an ErrorOutcome early, so a later step
 * never runs after an earlier one fails.
 */
package app.booking.prebooking

import app.network.NetworkClient
import app.network.NetworkResult
import app.result2.Outcome
import booking.BookingDetails
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import errors.ApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.ConfirmPaymentRequestLambda
import payment.PaymentNetworkDataSource
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Authorizes a prebooking's card payment: the card processor authorizes the server's payment intent by its client
 * secret, then the API server confirms the payment (POST v1/bookings/{id}/confirm-payment).
 */
class PrebookingPaymentAuthorizationUseCase(
    private val client: NetworkClient<PrebookingPaymentApi>,
    private val dataSource: PaymentNetworkDataSource,
    private val bookings: history.BookingHistoryRepository,
) {
    /** The prebooking as the API server keeps it. */
    suspend fun fetchBooking(bookingId: String) = bookings.fetchBooking(bookingId)

    suspend fun authorize(bookingDetails: BookingDetails): Outcome {
        val bookingId = bookingDetails.bookingId ?: return Outcome.ErrorOutcome(ApiError("No booking to authorize"))
        // Any non-success network result, or a null secret, ends here; the network failure's own
        // error is not passed on.
        val secret = (client.safeApiCall { it.getPaymentIntent(bookingId) } as? NetworkResult.Success)?.data?.paymentSecret
            ?: return Outcome.ErrorOutcome(ApiError("No payment intent for booking $bookingId"))
        // The sheet is presented on the main thread, and suspendCoroutine holds this coroutine
        // until the sheet's callback hands back its result.
        val authorization = withContext(Dispatchers.Main) {
            suspendCoroutine { continuation -> PaymentSheet { continuation.resume(it) }.presentWithPaymentIntent(secret) }
        }
        // Canceled and Failed results both give this same error.
        if (authorization !is PaymentSheetResult.Completed) return Outcome.ErrorOutcome(ApiError("The card payment was not authorized"))
        // Only an IOException is caught here; an unsuccessful HTTP response is reported below
        // through its error body.
        val response = try {
            ConfirmPaymentRequestLambda(dataSource, bookingId, Locale.getDefault().language)()
        } catch (e: IOException) {
            return Outcome.ErrorOutcome(ApiError(e.message))
        }
        return if (response.isSuccessful) Outcome.EmptyOutcome else Outcome.ErrorOutcome(ApiError(response.errorBody()?.string()))
    }
}
