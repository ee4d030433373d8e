package payment.methods

import app.booking4.PaymentProperties
import paymentmethod.PaymentMethod

/** A Likuma card: paying with it needs the trip's type chosen first (its [paymentProperties], LikumaPaymentPropertiesUseCase). */
data class DomainLikumaCard(
    override val id: String,
    val displayName: String?,
    val paymentProperties: PaymentProperties? = null,
    override val canUseForBooking: Boolean = true,
) : PaymentMethod
