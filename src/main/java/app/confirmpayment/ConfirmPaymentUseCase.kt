package app.confirmpayment

import booking.BookingRepository
import booking.TripPhase
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment.ConfirmPaymentRequestLambda
import payment.PaymentNetworkDataSource
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Confirms the current booking's card payment: the card processor authorizes the payment intent by the
 * server's client secret, then the API server confirms the payment and the booking awaits its confirmation.
 */
class ConfirmPaymentUseCase(
    private val currentBookingRepository: BookingRepository,
    private val dataSource: PaymentNetworkDataSource,
) {
    suspend fun confirmPayment(paymentMethodId: String?, authorizationClientSecret: String?): CallOutcome {
        val booking = currentBookingRepository.current
        val bookingId = booking?.bookingId ?: return CallOutcome.Error(CallError(message = "No booking to pay"))
        val secret = authorizationClientSecret ?: return CallOutcome.Error(CallError(message = "No payment to authorize"))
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
            withContext(Dispatchers.IO) { ConfirmPaymentRequestLambda(dataSource, bookingId, Locale.getDefault().language)() }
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
