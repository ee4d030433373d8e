/*
 * Reads ride quantity and amount limits once from integer resources and checks values against
 * them. Null fails and both bounds are inclusive, so maxAmount 50 accepts 50.0 and rejects 50.01.
 */
package coupon

import android.app.Application

class AmountLimits(context: Application) {
    val maxQuantity: Int
    val maxAmount: Int

    init {
        maxQuantity = context.resources.getInteger(R.integer.ride_quantity_limit)
        maxAmount = context.resources.getInteger(R.integer.ride_amount_limit)
    }

    fun isValidAmount(amount: Double?): Boolean =
        amount != null && amount in 0.0..maxAmount.toDouble()

    fun isValidQuantity(quantity: Int?): Boolean =
        quantity != null && quantity in 0..maxQuantity
}
