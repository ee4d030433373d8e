package com.belronex.core.data.model.eta

import X5.b_2

data class EtaResponse(
    @b_2("duration")
    val duration: Int?,
)
