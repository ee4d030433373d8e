/*
 * Captured tip amount and currency, both optional and defaulting to null.
 */
package app.tip2

data class DomainCapturedTip(
    val amount: Double? = null,
    val currency: String? = null,
)
