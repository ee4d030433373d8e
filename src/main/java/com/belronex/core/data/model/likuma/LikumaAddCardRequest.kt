package com.belronex.core.data.model.likuma

import X5.b_2

data class LikumaAddCardRequest(
    @b_2("cardNumber")
    val cardNumber: String
)
