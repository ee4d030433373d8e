/*
 * Maps a saved payment method's type to its icon. Unlike the PaymentMethod overload, business
 * cards share the corporate icon here.
 */
package app.ui.util

import androidx.annotation.DrawableRes
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodResponse
import com.belronex.passengerapp.R

/** A saved payment method's icon, by its kind (the server gives no card brand). */
@DrawableRes
fun PaymentMethodResponse.getCardIconRes(): Int = when (paymentMethodType) {
    PaymentMethodTypeV2.cash -> R.drawable.ic_card_cash
    PaymentMethodTypeV2.applePay -> R.drawable.ic_card_apply_pay
    PaymentMethodTypeV2.businessCard, PaymentMethodTypeV2.businessDispatchInvoice -> R.drawable.ic_card_corporate
    // All three of these card kinds share the generic payment-card icon, which the PaymentMethod
    // overload never returns.
    PaymentMethodTypeV2.card, PaymentMethodTypeV2.registeredDomain, PaymentMethodTypeV2.personalCard -> R.drawable.ic_payment_card
    PaymentMethodTypeV2.likuma -> R.drawable.ic_card_lime
    else -> R.drawable.ic_card_unknown
}
