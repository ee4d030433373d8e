package couponmodel

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

/** One of the user's coupons, as the server lists it. */
data class Coupon(
    val codeId: String,
    val expiryDate: String? = null,
    val discount: DomainMonetaryAmount? = null,
    val discountDescription: String? = null,
) {
    // The offer screen's coupon list's names (app.coupons.OfferCouponListViewModel): the coupon is its code.
    val id: String get() = codeId
    val code: String get() = codeId
}
