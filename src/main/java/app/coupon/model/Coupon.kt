package app.coupon.model

import app.money.AmountType

/** The coupon chosen for the booking: its name and discount, and the code that the booking request names. */
data class Coupon(val name: String, val discount: Discount?, val code: String? = null) {
    data class Discount(val type: AmountType, val amountAsType: Double?)
}

/** One of the passenger's coupons (as the server lists it) chosen for the booking. */
fun couponmodel.Coupon.toBookingCoupon() = Coupon(
    name = discountDescription.orEmpty(),
    discount = discount?.type?.let { Coupon.Discount(AmountType.valueOf(it.name), discount.amountAsType) },
    code = code,
)

/** What the coupon takes off [fare], as the server takes it off the booking: an amount, or a percentage of the fare; never more than the fare. */
fun Coupon.discountOff(fare: Double): Double {
    val amount = discount?.amountAsType ?: return 0.0
    return minOf(fare, if (discount.type == AmountType.PERCENTAGE) fare * amount / 100 else amount)
}
