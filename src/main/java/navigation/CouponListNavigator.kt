package navigation

import android.app.Activity

/** Leaves the coupon list: closes the coupons activity. */
class CouponListNavigator(private val activity: Activity) : () -> Unit {
    override fun invoke() = activity.finish()
}
