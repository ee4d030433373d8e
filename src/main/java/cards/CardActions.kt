package cards

import com.belronex.core.domain.model.payment.paymentMethods.DomainCard

/** A saved card can be deleted (the server refuses cards of another card processor). */
fun DomainCard.isDeletable(): Boolean = true
