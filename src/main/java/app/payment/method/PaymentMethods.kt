package app.payment.method

import paymentmethod.PaymentMethod

/** A business (corporate) account's payment method. */
data class CorporatePaymentMethod(override val id: String, override val canUseForBooking: Boolean = true) : PaymentMethod

/** A business account's method entered by hand. */
data class ManualCorporatePaymentMethod(override val id: String, override val canUseForBooking: Boolean = true) : PaymentMethod

/** A Lime (Likuma) card. */
data class LimePaymentMethod(override val id: String, override val canUseForBooking: Boolean = true) : PaymentMethod

/** Apple Pay. */
data class ApplePayPaymentMethod(override val id: String, override val canUseForBooking: Boolean = true) : PaymentMethod

/** Paid in cash to the driver. */
data class CashPaymentMethod(override val id: String, override val canUseForBooking: Boolean = true) : PaymentMethod
