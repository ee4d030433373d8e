package com.belronex.core.domain.model.monetary

import monetary.MonetaryAmountType

data class DomainMonetaryAmount(
    val type: MonetaryAmountType? = null,
    val amount: Double? = null
) {
    val amountAsType: Double? get() = amount
}
