/*
 * Checks the tip price formatter and the amount limits that AmountLimits reads through the
 * application context. The default locale is forced to UK around each test and restored after; it
 * is captured at construction, before the @Before hook changes it.
 */
package rules.payment

import androidx.test.core.app.ApplicationProvider
import app.format.TipPriceFormatter
import coupon.AmountLimits
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tips as the screens show them, and their limits. */
@RunWith(RobolectricTestRunner::class)
class MoneyFormatTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val locale = Locale.getDefault()

    @Before fun ukLocale() = Locale.setDefault(Locale.UK)
    @After fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun aTipShowsWholeAmountsWithoutDecimalsAndNothingWithoutACurrency() {
        // Whole amounts drop their decimals: 5.0 reads €5, while 5.5 reads €5.50.
        val tips = TipPriceFormatter()
        assertEquals("€5", tips.formatPrice(5.0, "EUR"))
        assertEquals("€5.50", tips.formatPrice(5.5, "EUR"))
        assertEquals("", tips.formatPrice(null, "EUR"))
        // An empty currency code gives an empty string even when there is an amount.
        assertEquals("", tips.formatPrice(5.0, ""))
        assertEquals("10%", tips.formatPercentage(10))
        // A null percentage gives null here, not an empty string as a null price does.
        assertEquals(null, tips.formatPercentage(null))
    }

    /** The tip's limits (R.integer.ride_amount_limit 500, ride_quantity_limit 100): both ends are valid, nothing past them. */
    @Test
    fun amountsAndPercentagesAreValidFromZeroToTheirLimitInclusive() {
        val limits = AmountLimits(app)
        assertEquals(listOf(false, false, true, true, false),
            listOf(null, -0.01, 0.0, 500.0, 500.01).map(limits::isValidAmount))
        assertEquals(listOf(false, false, true, true, false),
            listOf(null, -1, 0, 100, 101).map(limits::isValidQuantity))
    }
}
