/*
 * Validates coupon codes and converts data coupons into domain coupons. It also offers a view
 * extension that notifies the listeners stored in a tag on every view of a tree. It implements k
 * as well: its a returns null, and its b and d do nothing.
 */
package coupon

import G3.e_2
import J3.k
import android.view.View
import androidx.core.view.allViews
import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.coupon.toDomainCoupon
import domain.DomainCoupon

class CouponHandler: CodeValidator, k {
    /**
     * Null, empty and whitespace-only strings fail, and any other text passes.
     */
    override fun isValid(value: String?): Boolean {
        return value != null && value.trim().isNotBlank()
    }

    companion object {
        @JvmStatic
        fun View.disposeViewTree() {
            // allViews covers this view and all of its descendants; a view without a tag gets an
            // empty holder attached and has nothing to notify.
            allViews
                .forEach { child ->
                    val listeners = child.getOrCreateTag().a
                    // Listeners are notified in reverse order of registration.
                    for (i in listeners.lastIndex downTo 0) {
                        listeners[i].a()
                    }
                }
        }

        @JvmStatic
        private fun View.getOrCreateTag(): R1.b_2 {
            // Attaches a new holder on first access so that later calls on the same view reuse it.
            return getTag(R.id.compose_view_saveable_id_tag) as R1.b_2? ?: R1.b_2().also {
                setTag(R.id.compose_view_saveable_id_tag, it)
            }
        }

        @JvmStatic
        fun toDomainCoupons(coupons: List<Coupon>): ArrayList<DomainCoupon> {
            // Coupons whose conversion yields null are dropped, so the result can be shorter than
            // the input.
            return coupons.mapNotNullTo(ArrayList()) { coupon ->
                coupon.toDomainCoupon()
            }
        }
    }

    override fun a(): J3.a_2? {
        return null
    }

    override fun b(batch: J3.b_2, removalReason: e_2, enableLogs: Boolean) {
    }

    override fun d(
        datadogContext: t3.a_2,
        enableLogs: Boolean,
        callback: B3.I_2.b
    ) {

    }
}
