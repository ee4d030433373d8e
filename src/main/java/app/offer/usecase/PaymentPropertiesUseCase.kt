package app.offer.usecase

/** The payment properties of a Likuma card payment, handed to the offer screen (it reads none itself). */
class PaymentPropertiesUseCase
