package paymentmethods

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import paymentmethod.PaymentMethod

/** Google Pay as a booking's payment method. */
data class GooglePayPaymentMethod(
    override val id: String = PaymentMethodTypeV2.googlePay.name,
    override val canUseForBooking: Boolean = true,
) : PaymentMethod
