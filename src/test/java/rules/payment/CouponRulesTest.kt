package rules.payment

import app.coupon.ApplyCouponUseCase
import app.coupon.CouponRepository
import app.coupon.model.Coupon
import app.money.AmountType
import app.result2.Result
import booking.BookingDetails
import booking.BookingOffer
import booking.BookingRepository
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import coupon.CouponUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offer screen's coupon: the first of the passenger's coupons goes on the booking when its payment method can take one. */
@RunWith(RobolectricTestRunner::class)  // a failed fetch is logged through android.util.Log
class CouponRulesTest {
    private val welcome = Coupon("Welcome ride", Coupon.Discount(AmountType.CURRENCY, 5.0), "WELCOME5")
    private val summer = Coupon("Summer ride", Coupon.Discount(AmountType.PERCENTAGE, 10.0), "SUMMER")
    private val bookings = BookingRepository().apply { save(BookingDetails()) }
    private val chosen = CouponUseCase(bookings)
    private val card = DomainCard("card-1", "Visa 4242", null)

    private fun coupons(result: Result<List<Coupon>>) = ApplyCouponUseCase(CouponRepository { result }, chosen)

    @Test
    fun theFirstCouponIsAppliedOnlyForAMethodThatCanBookAndOtherwiseRemoved() = runBlocking {
        var callbacks = 0
        coupons(Result.Success(listOf(welcome, summer))).applyRemoveCouponBasedOnConditions("offer-1", card) { callbacks++ }
        assertEquals("WELCOME5", bookings.current!!.couponCode)
        for ((result, method) in listOf(
            Result.Success(listOf(welcome)) to card.copy(canUseForBooking = false),
            Result.Success(listOf(welcome)) to null,
            Result.Success(emptyList<Coupon>()) to card,
            Result.Error() to card,
        )) {
            chosen.selectCoupon(summer)
            coupons(result).applyRemoveCouponBasedOnConditions("offer-1", method) { callbacks++ }
            assertEquals(null, bookings.current!!.couponCode)
        }
        assertEquals(5, callbacks)
    }

    @Test
    fun anOfferHasCouponsOnlyWhenItsListIsFetchedAndNotEmpty() = runBlocking {
        val offer = BookingOffer("fleet-1", id = "offer-1")
        assertEquals(listOf(true, false, false), listOf(Result.Success(listOf(welcome)), Result.Success(emptyList()), Result.Error())
            .map { coupons(it).areCouponsAvailableForOffer(offer) })
    }
}
