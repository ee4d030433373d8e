/*
 * Checks which coupon the offer screen applies and when an offer has coupons, using
 * ApplyCouponUseCase over a CouponRepository built from a lambda that returns a fixed result. A
 * local BookingRepository, seeded with an empty booking, is shared with CouponUseCase, so any
 * coupon choice shows up as the current booking's couponCode. The last test gets the coupon list's
 * view model through the fragment's injected factory, with an ApiServer running and a rider signed
 * in.
 */
package rules.payment

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.coupon.ApplyCouponUseCase
import app.coupon.CouponRepository
import app.coupon.model.Coupon
import app.di.BaseApplication
import app.money.AmountType
import app.result2.Result
import booking.BookingDetails
import booking.BookingOffer
import booking.BookingRepository
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.presentation.screens.coupon.presentation.list.UserCouponListFragment
import com.belronex.passengerapp.signIn
import coupon.CouponUseCase
import coupon.list.CouponListReplayViewModel
import kotlinx.coroutines.runBlocking
import monetary.MonetaryAmountType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer

/** The offer screen's coupon (the first of the passenger's, for a payment method that can take one) and the coupons list's discount text. */
@RunWith(RobolectricTestRunner::class)
class CouponRulesTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
    private val welcome = Coupon("Welcome ride", Coupon.Discount(AmountType.CURRENCY, 5.0), "WELCOME5")
    private val summer = Coupon("Summer ride", Coupon.Discount(AmountType.PERCENTAGE, 10.0), "SUMMER")
    /**
     * Seeded with one booking so that current is never null when the coupon code is read.
     */
    private val bookings = BookingRepository().apply { save(BookingDetails()) }
    private val chosen = CouponUseCase(bookings)
    private val card = DomainCard("card-1", "Visa 4242", null)

    /**
     * Builds a use case whose repository always returns the given result, over the shared
     * chosen-coupon state.
     */
    private fun coupons(result: Result<List<Coupon>>) = ApplyCouponUseCase(CouponRepository { result }, chosen)

    @Test
    fun theFirstCouponIsAppliedOnlyForAMethodThatCanBookAndOtherwiseRemoved() = runBlocking {
        var callbacks = 0
        // With a card that can book and two coupons, the first one, WELCOME5, is applied and the
        // callback runs.
        coupons(Result.Success(listOf(welcome, summer))).applyRemoveCouponBasedOnConditions("offer-1", card) { callbacks++ }
        assertEquals("WELCOME5", bookings.current!!.couponCode)
        // Each case ends with the coupon removed: a card that cannot book, no payment method, an
        // empty list, and a failed fetch.
        for ((result, method) in listOf(
            Result.Success(listOf(welcome)) to card.copy(canUseForBooking = false),
            Result.Success(listOf(welcome)) to null,
            Result.Success(emptyList<Coupon>()) to card,
            Result.Error() to card,
        )) {
            // Selecting summer before each case shows that the case removes an existing coupon,
            // rather than just adding none.
            chosen.selectCoupon(summer)
            coupons(result).applyRemoveCouponBasedOnConditions("offer-1", method) { callbacks++ }
            assertEquals(null, bookings.current!!.couponCode)
        }
        // One callback comes from the first call and one from each of the four cases: 1 + 4 = 5.
        assertEquals(5, callbacks)
    }

    @Test
    fun anOfferHasCouponsOnlyWhenItsListIsFetchedAndNotEmpty() = runBlocking {
        val offer = BookingOffer("fleet-1", id = "offer-1")
        // Only a fetched, non-empty list counts; an empty list and an error both give false.
        assertEquals(listOf(true, false, false), listOf(Result.Success(listOf(welcome)), Result.Success(emptyList()), Result.Error())
            .map { coupons(it).areCouponsAvailableForOffer(offer) })
    }

    @Test
    fun aPercentageDiscountIsShownWithItsSignAndACouponWithoutDiscountOrDescriptionShowsWhatItHas() {
        val server = ApiServer.startForApp()
        try {
            signIn("rider-t2c")
            // Injecting the fragment fills its view model factory from the component, and that
            // factory then creates the list's view model.
            val coupons = UserCouponListFragment().also { component.inject(it) }.viewModelFactory.create(CouponListReplayViewModel::class.java)
            val percent = DomainMonetaryAmount(MonetaryAmountType.PERCENTAGE, 10.0)
            // A 10.0 percentage discount reads as 10% off, followed by a colon and the
            // description.
            assertEquals("10% off: Summer ride", coupons.formatDiscountText(couponmodel.Coupon("SUMMER", discount = percent, discountDescription = "Summer ride")))
            assertEquals("Summer ride", coupons.formatDiscountText(couponmodel.Coupon("SUMMER", discountDescription = "Summer ride")))
            // A discount with no description gives an empty string.
            assertEquals("", coupons.formatDiscountText(couponmodel.Coupon("SUMMER", discount = percent)))
        } finally {
            // Runs any pending main-looper work before the server stops.
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }
}
