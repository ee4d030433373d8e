package onboarding.paymentmethod

import com.belronex.core.data.model.payment.PaymentMethodResponse

/** Whether the step has anything to offer: no saved method yet, or one that can be used for booking. */
class CardFilter {
    fun filter(cards: List<PaymentMethodResponse>): Boolean = cards.isEmpty() || cards.any { it.canUseForBooking != false }
}
