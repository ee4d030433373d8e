package app.coupons

import Gj.J_2

/**
 * Clears the redeemed coupon through the view model's coupon use case.
 */
class RemoveCouponSuspendLambda(private val viewModel: OfferCouponListViewModel) : suspend (J_2) -> Unit {
    override suspend fun invoke(scope: J_2) {
        viewModel.couponRedeemer.execute(null)
    }
}
