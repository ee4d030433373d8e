package com.belronex.core.data.model.coupon

/** The body of a request that adds a coupon by its [code]. */
data class CouponRequestBody(val code: String)
