package app.coupon.model

import app.money.AmountType

/** The coupon chosen for the booking: its name and discount. */
data class Coupon(val name: String, val discount: Discount?) {
    data class Discount(val type: AmountType, val amountAsType: Double?)
}
