package com.belronex.core.domain.model.monetary

import monetary.MonetaryAmountType

/** An amount with its [type]: money in the currency or a percentage. */
data class DomainMonetaryAmount(
    val type: MonetaryAmountType? = null,
    val value: Double? = null,
) {
    val amountAsType: Double? get() = value
}
