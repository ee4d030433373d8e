package app.promotions

import app.coupon.model.Coupon
import coupon.CouponUseCase
import results.Outcome

/** The promotion (the coupon chosen for the booking) whose discount the vehicle list shows. */
class FetchPromotionUseCase(private val couponUseCase: CouponUseCase) {
    suspend operator fun invoke(): Outcome<Coupon> = couponUseCase.fetchCoupon()
}
