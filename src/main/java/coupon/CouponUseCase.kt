package coupon

import app.coupon.model.Coupon
import app.coupon.model.toBookingCoupon
import booking.BookingRepository
import results.Outcome

/** The coupon chosen for the booking being made; its code goes into the current booking, which the booking request sends. */
class CouponUseCase(private val bookingRepository: BookingRepository) {
    private var selected: Coupon? = null // the booking's while it holds the code: a booking made after it starts with none
        get() = field?.takeIf { it.code == bookingRepository.current?.couponCode }

    fun selectCoupon(coupon: Coupon?) {
        selected = coupon
        bookingRepository.update { it.couponCode = coupon?.code }
    }

    /** The coupon step's name for [selectCoupon]. */
    fun execute(coupon: Coupon?) = selectCoupon(coupon)

    /** One of the passenger's coupons, as the server lists it, chosen on the offer screen's coupon list. */
    fun execute(coupon: couponmodel.Coupon) = selectCoupon(coupon.toBookingCoupon())

    fun hasSelectedCoupon(): Boolean = selected != null

    fun selectedCode(): String? = selected?.code

    suspend fun fetchCoupon(): Outcome<Coupon> = selected?.let { Outcome.Success(it) } ?: Outcome.Failure()
}
