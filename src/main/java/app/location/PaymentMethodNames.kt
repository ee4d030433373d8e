package app.location

/** The coupon step's name for a payment method: it is [paymentmethod.PaymentMethod]. */
typealias Location2 = paymentmethod.PaymentMethod

/** The coupon step's payment rules (app.payment.CardRules). */
object CardRules {
    /** A coupon applies to a booking paid with a method that can pay bookings. */
    fun isCouponApplicable(paymentMethod: paymentmethod.PaymentMethod): Boolean = paymentMethod.canUseForBooking
}
