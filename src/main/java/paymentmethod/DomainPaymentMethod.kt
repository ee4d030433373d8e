package paymentmethod

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

/** A payment method that is not a card: cash, Google Pay, a business invoice, a Likuma card. */
data class DomainPaymentMethod(
    override val id: String,
    val type: PaymentMethodTypeV2,
    val displayName: String?,
    override val canUseForBooking: Boolean = true,
) : PaymentMethod
