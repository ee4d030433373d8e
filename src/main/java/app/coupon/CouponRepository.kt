package app.coupon

import app.result2.Result

/** The passenger's coupons that an offer can take. */
class CouponRepository(private val coupons: suspend (offerId: String) -> Result<List<CouponRequest>>) {
    suspend fun fetchCoupons(offerId: String): Result<List<CouponRequest>> = coupons(offerId)
}

/** A coupon to add to the booking. */
typealias CouponRequest = app.coupon.model.Coupon

/** The coupon chosen for the booking being made: it is [coupon.CouponUseCase]. */
typealias CouponUseCase = coupon.CouponUseCase
