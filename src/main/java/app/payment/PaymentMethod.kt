package app.payment

/** A payment method as the payment-type label sees it: which kind of payment it is. */
interface PaymentMethod {
    val type: PaymentMethodType
}

/** The kinds of payment a passenger can choose. */
enum class PaymentMethodType { Card, Business, Cash }
