package app.payment

import android.content.Context
import app.ui.model.IconModel
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.R
import paymentmethod.DomainPaymentMethod
import paymentmethod.PaymentMethod

/** How a payment method shows in the list: its section, title and subtitle. */
object CardRules {

    /** Likuma cards are listed apart, as gift cards. */
    fun isGiftCard(paymentMethod: PaymentMethod): Boolean =
        (paymentMethod as? DomainPaymentMethod)?.type == PaymentMethodTypeV2.likuma

    fun isDefaultPaymentMethod(paymentMethod: PaymentMethod): Boolean = !isGiftCard(paymentMethod)

    fun getTitle(paymentMethod: PaymentMethod, context: Context): String? = when (paymentMethod) {
        is DomainCard -> paymentMethod.displayName
        is DomainPaymentMethod -> when (paymentMethod.type) {
            PaymentMethodTypeV2.cash -> context.getString(R.string.payment_method_cash)
            PaymentMethodTypeV2.businessDispatchInvoice -> paymentMethod.displayName ?: context.getString(R.string.payment_method_business)
            else -> paymentMethod.displayName ?: paymentMethod.type.name
        }
        else -> null
    }

    fun getSubtitle(paymentMethod: PaymentMethod, context: Context): String? = (paymentMethod as? DomainCard)?.cardHolderName

    fun getDescription(paymentMethod: PaymentMethod, context: Context): String? = null

    fun getEndLabel(paymentMethod: PaymentMethod, context: Context): IconModel? = null

    // The kind of a card payment (the booking asks whether it is Google Pay's).
    fun typeOf(card: payment.method.CardPayment) = card.type
}
