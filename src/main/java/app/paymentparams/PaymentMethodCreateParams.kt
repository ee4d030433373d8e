package app.paymentparams

/** The parameters of a new payment method sent to the card processor: its type's code and the product usage tokens reported with it. */
class PaymentMethodCreateParams(
    @JvmField val code: String,
    val productUsageTokens: Set<String> = emptySet(),
)
