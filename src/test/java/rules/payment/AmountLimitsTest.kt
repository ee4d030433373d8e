package rules.payment

import androidx.test.core.app.ApplicationProvider
import coupon.AmountLimits
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tip's limits (R.integer.ride_amount_limit 500, ride_quantity_limit 10): both ends are valid, nothing past them. */
@RunWith(RobolectricTestRunner::class)
class AmountLimitsTest {
    @Test
    fun amountsAndPercentagesAreValidFromZeroToTheirLimitInclusive() {
        val limits = AmountLimits(ApplicationProvider.getApplicationContext())
        assertEquals(listOf(false, false, true, true, false),
            listOf(null, -0.01, 0.0, 500.0, 500.01).map(limits::isValidAmount))
        assertEquals(listOf(false, false, true, true, false),
            listOf(null, -1, 0, 10, 11).map(limits::isValidQuantity))
    }
}
