package app.confirmpayment

import android.content.Intent
import booking.BookingRepository
import booking.TripPhase
import errors.ApiError
import app.insets.tagFor
import app.logging.AppLogger
import payment.PaymentNetworkDataSource as PaymentRepository
import app.result2.Outcome
import app.result2.Result
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import payment.ConfirmPaymentRequestLambda
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * UseCase implementation for handling the payment result and updating the booking stage.
 */
class ConfirmPaymentUseCaseImpl internal constructor(
    private val bookingStore: PaymentRepository,
    private val currentBookingRepository: BookingRepository,
) {

    suspend fun onConfirmPaymentResult(
        resultCode: Int,
        data: Intent?,
    ): Outcome {
        when (
            val outcome = bookingStore.handleStripeResult(
                resultCode = resultCode,
                data = data
            )
        ) {
            is Outcome.ErrorOutcome -> return outcome
            is Outcome.EmptyOutcome -> { /* noop */
            }
        }

        val data = currentBookingRepository.getCurrentBooking()
        when (data) {
            is Result.Error -> {
                AppLogger.Logger2.errorOptional(
                    tagFor(this),
                    "Could not update current booking.",
                    null,
                    true
                )
                return Outcome.ErrorOutcome(
                    ApiError(
                        message = "Could not update current booking."
                    )
                )
            }
            is Result.Success -> {
                data.data.tripPhase = TripPhase.REQUIRES_BOOKING_CONFIRMATION
                return currentBookingRepository.updateBooking(data.data)
            }
        }
    }

    // The payment authorization's confirmation (PaymentAuthorizationViewModel.confirmPayment).
    /**
     * The card processor authorizes the payment intent by the server's client secret, then the API server confirms
     * the booking's payment (POST v1/bookings/{bookingId}/confirm-payment) and the booking awaits its confirmation.
     */
    suspend fun confirmPayment(paymentMethodId: String?, authorizationClientSecret: String?): CallOutcome =
        // Android may destroy the screen (its view model) while the sheet or the server is awaited: the authorization goes
        // on here (one per client secret, this use case is the app's), and the screen made again awaits it, not a second one;
        // once ended it is forgotten, so that a later confirmation (another payment method) asks the sheet again.
        authorizations.getOrPut(authorizationClientSecret.orEmpty()) {
            scope.async(start = kotlinx.coroutines.CoroutineStart.LAZY) { authorize(paymentMethodId, authorizationClientSecret) }
                .also { job -> job.invokeOnCompletion { authorizations.remove(authorizationClientSecret.orEmpty(), job) } }
        }.await()

    private val authorizations = java.util.concurrent.ConcurrentHashMap<String, kotlinx.coroutines.Deferred<CallOutcome>>()
    private val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob())

    private suspend fun authorize(paymentMethodId: String?, authorizationClientSecret: String?): CallOutcome {
        val booking = currentBookingRepository.current
        val bookingId = booking?.bookingId ?: return CallOutcome.Error(CallError(message = "No booking to pay"))
        val secret = authorizationClientSecret?.ifEmpty { null } ?: return CallOutcome.Error(CallError(message = "No payment to authorize")) // the screen's arguments give none as ""
        val authorization = withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                PaymentSheet { continuation.resume(it) }.presentWithPaymentIntent(secret)
            }
        }
        when (authorization) {
            is PaymentSheetResult.Failed -> return CallOutcome.Error(CallError(message = authorization.error.message))
            PaymentSheetResult.Canceled -> return CallOutcome.Error(CallError(message = "Payment canceled"))
            PaymentSheetResult.Completed -> Unit
        }
        val response = try {
            withContext(Dispatchers.IO) { ConfirmPaymentRequestLambda(bookingStore, bookingId, Locale.getDefault().language)() }
        } catch (e: IOException) {
            return CallOutcome.Error(CallError(message = e.message))
        }
        if (!response.isSuccessful) {
            return CallOutcome.Error(CallError(code = response.code(), message = response.errorBody()?.string(),
                id = response.headers()["X-Request-Id"]))
        }
        currentBookingRepository.updateBooking(booking.copy(status = TripPhase.REQUIRES_BOOKING_CONFIRMATION))
        return CallOutcome.Success
    }
}
