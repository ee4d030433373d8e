package app.offer.usecase

/** The offer screen's name for the use case that keeps a Likuma card's trip type on the booking. */
typealias PaymentPropertiesUseCase = payment.likuma.LikumaPaymentPropertiesUseCase
