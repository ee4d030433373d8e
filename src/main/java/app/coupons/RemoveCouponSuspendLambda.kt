package app.coupons

import kotlinx.coroutines.CoroutineScope

/**
 * Clears the redeemed coupon through the view model's coupon use case.
 */
class RemoveCouponSuspendLambda(private val viewModel: OfferCouponListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.couponRedeemer.execute(null)
    }
}
