package app.coupons

import Gj.J_2
import app.data.coupon.Coupon

/**
 * Redeems the given coupon through the view model's coupon use case.
 */
class RedeemCouponSuspendLambda(private val viewModel: OfferCouponListViewModel, private val coupon: Coupon) : suspend (J_2) -> Unit {
    override suspend fun invoke(scope: J_2) {
        viewModel.couponRedeemer.execute(coupon)
    }
}
