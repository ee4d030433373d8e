/*
 * Picks a list icon for a payment method. Only a DomainPaymentMethod that is not a DomainCard is
 * matched by its type, and anything else gets the unknown-card icon.
 */
package app.ui.util

import androidx.annotation.DrawableRes
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.R
import paymentmethod.DomainPaymentMethod
import paymentmethod.PaymentMethod

/** The icon of a payment method in the list. */
@DrawableRes
fun getCardIconRes(paymentMethod: PaymentMethod): Int = when {
    // A DomainCard is matched before any type check, so it gets the unknown icon.
    paymentMethod is DomainCard -> R.drawable.ic_card_unknown
    // Smart cast: past this branch the method is a DomainPaymentMethod, so its type can be read.
    paymentMethod !is DomainPaymentMethod -> R.drawable.ic_card_unknown
    paymentMethod.type == PaymentMethodTypeV2.cash -> R.drawable.ic_card_cash
    paymentMethod.type == PaymentMethodTypeV2.applePay -> R.drawable.ic_card_apply_pay
    paymentMethod.type == PaymentMethodTypeV2.businessDispatchInvoice -> R.drawable.ic_card_corporate
    paymentMethod.type == PaymentMethodTypeV2.likuma -> R.drawable.ic_card_lime
    else -> R.drawable.ic_card_unknown
}
