package app.paymentnavigation

import com.belronex.core.domain.model.payment.paymentMethods.DomainCard

/**
 * The payment-method list's routes, as the list's providers (app/di3's PaymentProviders) hand its coordinator on: a
 * card picked in the list opens that card's actions sheet (`app.callbacks.CardOrRequestCallback`, whose function
 * reference names `goToCreditCardActions(DomainCard)`). Nothing in the build implements it yet.
 */
interface PaymentNavigator {
    fun goToCreditCardActions(card: DomainCard)
}
