package app.coupons

import kotlinx.coroutines.CoroutineScope
import couponmodel.Coupon

/**
 * Redeems the given coupon through the view model's coupon use case.
 */
class RedeemCouponSuspendLambda(private val viewModel: OfferCouponListViewModel, private val coupon: Coupon) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.couponRedeemer.execute(coupon)
    }
}
