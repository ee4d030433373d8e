/*
 * Checks that events tracked from a plain view model through the application's tracker reach
 * Firebase Analytics. Two events are sent, and the test waits until both are logged. It then
 * expects snake_case names and underscores in place of spaces in keys. It also expects the Int and
 * the Boolean read back as longs, with true as 1.
 */
package analytics

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.dialog2.trackAnalyticsEventAsync
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.AnalyticsEvent

/** A view model tracks an event through the app's tracker: it reaches Firebase Analytics by name, with its parameters. */
@RunWith(RobolectricTestRunner::class)
class TrackAnalyticsEventTest {
    private val app get() = ApplicationProvider.getApplicationContext<PassengerAppApplication>()

    private class CouponAddedEvent(code: String, amount: Int) : AnalyticsEvent {
        override val name = "CouponAdded"
        override val params = mapOf("coupon code" to code, "amount" to amount, "first" to true)
    }

    private enum class MenuEvent : AnalyticsEvent { MENU_OPENED }

    @Test
    fun aViewModelsEventIsLoggedWithItsNameAndParameters() {
        val tracker = (app as BaseApplication).component.trackAnalyticsEvent
        val firebase = FirebaseAnalytics.getInstance(app)
        // Only events logged after this count, so earlier ones can't affect the assertions.
        val before = firebase.loggedEvents.size
        val viewModel = object : ViewModel() {}

        viewModel.trackAnalyticsEventAsync(tracker, CouponAddedEvent("WELCOME10", 10))
        viewModel.trackAnalyticsEventAsync(tracker, MenuEvent.MENU_OPENED)
        // Tracking is asynchronous, so the main looper is idled until both events appear or five
        // seconds pass.
        val deadline = System.currentTimeMillis() + 5_000
        while (firebase.loggedEvents.size < before + 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Sorting by name makes the check independent of which async call logged first.
        val logged = firebase.loggedEvents.drop(before).sortedBy { it.name }
        assertEquals(listOf("coupon_added", "menu_opened"), logged.map { it.name })
        val params = logged[0].params
        assertEquals("WELCOME10", params.getString("coupon_code"))
        assertEquals(10L, params.getLong("amount"))
        assertEquals(1L, params.getLong("first"))
        // MenuEvent declares no params of its own, so its bundle is expected to be empty.
        assertEquals(0, logged[1].params.size())
    }
}
