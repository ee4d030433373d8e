/*
 * Contract for the coupon list screen: fetch coupons as a Result and build the rows it displays.
 */
package coupon.list

import app.dialog2.BooleanStateProvider
import app.offer.callback.ConfirmCallback
import app.result2.Result
import couponmodel.Coupon
import ui.list.CouponListItem

interface CouponListViewModel : BooleanStateProvider, ConfirmCallback {
    suspend fun fetchCoupons(): Result<List<Coupon>>
    fun buildItems(): ArrayList<CouponListItem>
}
