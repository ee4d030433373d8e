package navigation

import android.app.Activity

/** Leaves the coupon list: closes the coupons activity shown now (the list's view model outlives a rotation's new activity). */
class CouponListNavigator(private val activity: () -> Activity?) : () -> Unit {
    override fun invoke() { activity()?.finish() }
}
