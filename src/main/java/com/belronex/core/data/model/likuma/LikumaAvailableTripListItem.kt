package com.belronex.core.data.model.likuma

import X5.b_2

data class LikumaAvailableTripListItem(
    @b_2("tripTypeDisplay") val tripTypeDisplay: String,
    @b_2("tripTypeCode") val tripTypeCode: String,
    @b_2("remainingTripCount") val remainingTripCount: Int,
    @b_2("decisionId") val decisionId: String
)
