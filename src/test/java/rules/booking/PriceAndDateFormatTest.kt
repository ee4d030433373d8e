/*
 * Checks the user-facing formatters for fares, prices, long dates and fee messages, and the Parcel
 * round trip of a booking pricing, all built on the Robolectric application context. The default
 * locale is captured when the instance is made, forced to US before each test and restored after,
 * so currency symbols and month names do not depend on the machine running the tests.
 */
package rules.booking

import android.app.Application
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.booking.DiscountType
import app.fare.format.FareFormatterImpl
import app.lifecycle.tracking.ActivityTrackerImpl
import app.format.CurrencyPriceFormatter
import app.format.LongDateFormatter
import app.mapper.formatFare
import app.text.HighlightedText
import booking.fee.FeeMessageFactory
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.monetary.DomainPricingDiscount
import fares.Fare
import fares.FareRange
import fares.FareType
import monetary.MonetaryAmountType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

/** How the booking's prices, fees and dates read on the offer, prebooking and ride screens. */
@RunWith(RobolectricTestRunner::class)
class PriceAndDateFormatTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Captured at construction, before english() changes it, so that restore() can put back the
     * machine's own default.
     */
    private val locale = Locale.getDefault()

    @Before
    fun english() = Locale.setDefault(Locale.US)

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun anOffersFareShowsCentsOnlyWhenItHasThemAndNoFareShowsNothing() {
        val fares = FareFormatterImpl(app)
        // A whole fare drops its decimals, so 12.0 reads €12, while 12.5 keeps two places and
        // reads €12.50.
        assertEquals("Pay €12", fares.format(Fare(FareType.Estimated, 12.0), "EUR").text)
        assertEquals("Pay €12.50", fares.format(Fare(FareType.Estimated, 12.5), "EUR").text)
        // A fare starting at a range: its book action names the range, from the lowest to the highest
        assertEquals(HighlightedText("€12.50 – €18.75", "Book for €12.50 to €18.75"), fares.format(Fare(FareType.StartingAt, startingAt = FareRange(12.5, 18.75)), "EUR"))
        // A fare with no amount and a null fare passed through formatFare both give an empty
        // HighlightedText, not a zero price.
        assertEquals(HighlightedText(), fares.format(Fare(FareType.Estimated), "EUR"))
        assertEquals(HighlightedText(), formatFare(fares, null, "EUR"))
    }

    @Test
    fun aPriceHasTwoDecimalsAfterItsCurrencysSymbolAndNoPriceIsEmpty() {
        val prices = CurrencyPriceFormatter(app)
        // Unlike a whole fare, 7.5 is padded to two decimals, giving €7.50; a null price gives an
        // empty string.
        assertEquals("€7.50", prices.formatPrice(7.5, "EUR"))
        assertEquals("", prices.formatPrice(null, "EUR"))
    }

    @Test
    fun aPrebookingsDateIsWrittenInFull() {
        // The expected text has the weekday, day, month name and year with no commas, and it stays
        // on 13 December in the Dublin zone.
        val date = ZonedDateTime.of(2026, 12, 13, 9, 30, 0, 0, ZoneId.of("Europe/Dublin"))
        assertEquals("Sunday 13 December 2026", LongDateFormatter(app).formatDate(date))
    }

    @Test
    fun eachFeeThePricingHasIsExplainedInItsOrderAndNoFeesNone() {
        val fees = FeeMessageFactory(app)
        // Booking fees of 1.5 in currency plus a no-show fee of 5.0 give two messages, listed in
        // that order.
        val messages = fees.buildFeeMessages(DomainBookingPricing(bookingFees = DomainMonetaryAmount(MonetaryAmountType.CURRENCY, 1.5), noShowFee = 5.0))
        assertEquals(listOf("Your booking fees", "No-show fee"), messages.map { it.title })
        assertEquals("Booking fees apply to this trip.", messages[0].description)
        // Additional and cancellation fees each get their own titled message, in this order.
        assertEquals(listOf("Additional fees", "Cancellation fee"),
            fees.buildFeeMessages(DomainBookingPricing(additionalFees = 2.0, cancellationFees = 3.0)).map { it.title })
        // A pricing that has only a fare and a total has no fee parts, so it produces no messages
        // at all.
        assertEquals(emptyList<Any>(), fees.buildFeeMessages(DomainBookingPricing(fare = 10.0, totalPrice = 10.0)))
        // made on the activity tracker, as its other constructor allows, it writes the same messages
        val tracked = FeeMessageFactory(ActivityTrackerImpl(app))
        // The fee pricing from above is repeated so that both constructors are compared on the
        // same input.
        assertEquals(listOf("Your booking fees", "No-show fee"), tracked.buildFeeMessages(DomainBookingPricing(bookingFees = DomainMonetaryAmount(MonetaryAmountType.CURRENCY, 1.5), noShowFee = 5.0)).map { it.title })
    }

    @Test
    fun aPricingPassedBetweenScreensKeepsEveryPartAndItsMissingOnes() {
        // Positional arguments fill the constructor's parameters, including a nested amount and a
        // discount list, so the round trip covers the nested parts too.
        val full = DomainBookingPricing(10.0, 1.0, 2.0, DomainMonetaryAmount(MonetaryAmountType.CURRENCY, 0.5), 3.0,
            listOf(DomainPricingDiscount(DiscountType.PROMOTION, DomainMonetaryAmount(MonetaryAmountType.PERCENTAGE, 10.0), "Spring")), 15.5, 1.5, 1.0)
        // The second pricing sets only the total, so its unset parts must come back unchanged as
        // well.
        for (pricing in listOf(full, DomainBookingPricing(totalPrice = 4.0))) {
            val parcel = Parcel.obtain()
            pricing.writeToParcel(parcel, 0)
            // The parcel must be rewound to position zero before reading; otherwise
            // createFromParcel would start reading past the written data.
            parcel.setDataPosition(0)
            assertEquals(pricing, DomainBookingPricing.CREATOR.createFromParcel(parcel))
            // Returns the parcel to Android's pool once the comparison is done.
            parcel.recycle()
        }
    }
}
