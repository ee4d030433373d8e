package app.payment.model

/** The offer screen's names for a payment method and a saved card. */
typealias Location2 = paymentmethod.PaymentMethod

typealias CardPaymentMethod = com.belronex.core.domain.model.payment.paymentMethods.DomainCard
