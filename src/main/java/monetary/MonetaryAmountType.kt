/*
 * Kinds of monetary amount: a currency sum or a percentage.
 */
package monetary

enum class MonetaryAmountType {
    CURRENCY,
    PERCENTAGE,
}
