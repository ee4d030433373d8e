package payment.method

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

/** A booking paid by card: the card's id and its kind (by default Google Pay's card). */
data class CardPayment(val id: String? = null, val type: PaymentMethodTypeV2 = PaymentMethodTypeV2.googlePay)
