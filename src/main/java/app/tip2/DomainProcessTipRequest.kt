/*
 * Groups the booking id, tip amount and payment method for processing a tip.
 */
package app.tip2

import com.belronex.core.data.model.payment.PaymentMethodResponse
import tip.MonetaryAmountInput

data class DomainProcessTipRequest(
    val bookingId: String,
    val tip: MonetaryAmountInput,
    val paymentMethod: PaymentMethodResponse,
)
