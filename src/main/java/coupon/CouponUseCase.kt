package coupon

import app.coupon.model.Coupon
import results.Outcome

/** The coupon chosen for the booking being made. */
class CouponUseCase {
    private var selected: Coupon? = null

    fun selectCoupon(coupon: Coupon?) {
        selected = coupon
    }

    /** The coupon step's name for [selectCoupon]. */
    fun execute(coupon: Coupon?) = selectCoupon(coupon)

    fun hasSelectedCoupon(): Boolean = selected != null

    suspend fun fetchCoupon(): Outcome<Coupon> = selected?.let { Outcome.Success(it) } ?: Outcome.Failure()
}
