package app.payment.model

/** The offer screen's names for a payment method and for the card whose trip type the passenger confirms before booking (a Likuma card). */
typealias Location2 = paymentmethod.PaymentMethod

typealias CardPaymentMethod = payment.methods.DomainLikumaCard
