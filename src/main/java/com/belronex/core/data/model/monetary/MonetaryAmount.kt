/*
 * Holds optional value, base and amount, each defaulting to null when omitted.
 */
package com.belronex.core.data.model.monetary

data class MonetaryAmount(
    val value: Double? = null,
    val base: MonetaryAmountBase? = null,
    val amount: Double? = null
)
