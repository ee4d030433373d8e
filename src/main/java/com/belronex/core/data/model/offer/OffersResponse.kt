package com.belronex.core.data.model.offer

import X5.b_2

data class OffersResponse(
    @field:b_2("offers") val offers: List<Offer>?
)
