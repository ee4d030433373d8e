/*
 * Gives the two bases a monetary amount can use: currency or percentage.
 */
package com.belronex.core.data.model.monetary

enum class MonetaryAmountBase {
    currency,
    percentage,
}
