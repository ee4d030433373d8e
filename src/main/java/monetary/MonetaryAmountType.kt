package monetary

/** How an amount counts: money in the currency, or a percentage. */
enum class MonetaryAmountType {
    CURRENCY,
    PERCENTAGE,
}
