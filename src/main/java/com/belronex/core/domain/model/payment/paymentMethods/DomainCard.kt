package com.belronex.core.domain.model.payment.paymentMethods

import paymentmethod.PaymentMethod
import java.io.Serializable

/** A saved card: its id at the card processor's side, the name the server shows for it, its holder, its brand. */
data class DomainCard(
    override val id: String,
    val displayName: String?,
    val cardHolderName: String?,
    override val canUseForBooking: Boolean = true,
    val brand: CardBrand = CardBrand.Unknown,
) : PaymentMethod, Serializable {
    /** Whether the card can pay for a booking: the server marks it so ([canUseForBooking]). */
    fun isValid(): Boolean = canUseForBooking
}
