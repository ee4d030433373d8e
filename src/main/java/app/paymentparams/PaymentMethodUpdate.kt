package app.paymentparams

/** A change to a saved payment method sent to the card processor. */
class PaymentMethodUpdate {
    /** The update of [paymentMethod], with the product usage tokens reported with it. */
    class Params(
        @JvmField val paymentMethod: SavedPaymentMethod,
        @JvmField val productUsageTokens: Set<String>,
    )

    /** The saved payment method updated, by its id. */
    class SavedPaymentMethod(@JvmField val id: String)
}
