package app.coupons

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the redeemed coupon through the view model's coupon use case.
 */
class RemoveCouponSuspendLambda(private val viewModel: OfferCouponListViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: OfferCouponListViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.couponRedeemer.execute(null)
    }
}
