/*
 * Carries a fare quote: a price, a rounded price, a minimum-maximum range, a fare type and a surge
 * amount, each null by default.
 */
package com.belronex.core.data.model.fare

import com.belronex.core.data.model.monetary.MonetaryAmount

data class FareResponse(
    val price: Double? = null,
    val roundedPrice: Double? = null,
    val minimumFare: Double? = null,
    val maximumFare: Double? = null,
    val type: FareType? = null,
    val surgePrice: MonetaryAmount? = null,
)
