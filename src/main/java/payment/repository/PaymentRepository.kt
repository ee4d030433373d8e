/*
 * Declares one suspending call that creates a Google Pay payment method for a booking.
 */
package payment.repository

import app.result2.Result
import com.belronex.core.data.model.payment.PaymentMethodResponse

interface PaymentRepository {
    suspend fun createGooglePayMethod(bookingId: String): Result<PaymentMethodResponse>
}
