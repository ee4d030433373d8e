/*
 * Checks when the post-ride tip screen opens by adding past rides to an ApiServer and running the
 * navigation use case after each one. The feature flag is switched on and a booking activity is
 * started, so the coordinator has a nav controller. opens() runs the use case on an IO coroutine,
 * waits for it, gives the main looper time to navigate, and asks the coordinator whether the
 * IxneVik fragment is shown. The finally block tears the activity down and stops the server even
 * if an assertion fails.
 */
package rules.payment

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import booking.history.FetchHistoryDetailsUseCase
import com.belronex.passengerapp.bookingController
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBooking
import ixnevik.NavigateToIxneVikUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer
import java.time.Duration
import java.time.ZonedDateTime

/** The tip screen after the ride opens for the last completed ride paid in the app, untipped, under 24 hours ago, not declined. */
@RunWith(RobolectricTestRunner::class)
class TipEligibilityTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component

    @Test
    fun onlyTheLastRidePaidInTheAppUntippedWithinADayAndNotDeclinedOpensTheTipScreen() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-t2e")
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            val activity = startBooking()
            // Adds a past ride with a fare of 10.0 whose pickup time is the given number of
            // minutes before now; by default it is a completed, untipped card ride.
            fun ride(minutesAgo: Long, paid: String = "card", tip: Double = 0.0, status: String = "COMPLETED") = server.addBooking("rider-t2e", "past",
                mapOf("fare" to 10.0, "tip" to tip, "paymentMethod" to paid, "status" to status, "pickupTime" to ZonedDateTime.now().minusMinutes(minutesAgo).toString()))
            val history = component.bookingHistoryRepository
            fun opens(): Boolean {  // a new use case each time: one runs once; off the main thread, which the screen's own reads may need meanwhile
                val run = GlobalScope.launch(Dispatchers.IO) { NavigateToIxneVikUseCaseImpl(history, FetchHistoryDetailsUseCase(history), component.tipDao, component.preferences,
                    component.configurationRepository).gotoIxneVikIfNeeded() }
                idleUntil { run.isCompleted.takeIf { it } }
                // 300 ms of main-looper time lets the navigation land before the fragment is
                // looked up.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                return component.elnoViaCoordinator.hasFragment(IxneVikFragment::class.java.name)
            }

            // A ride 24 hours old does not qualify; one five minutes younger does.
            ride(24 * 60)
            assertEquals(false, opens())
            ride(24 * 60 - 5)
            assertEquals(true, opens())
            // Removes the tip screen, so that a later true result can only come from a new
            // navigation.
            activity.runOnUiThread { component.elnoViaCoordinator.getNavController()!!.popBackStack() }
            shadowOf(Looper.getMainLooper()).idle()

            // Each ride added below is the newest, so it alone is the one judged; paying in cash
            // keeps the screen closed.
            ride(5 * 60, paid = "cash")
            assertEquals(false, opens())
            ride(4 * 60 + 30, status = "CANCELLED")
            assertEquals(false, opens()) // cancelled: never completed
            ride(4 * 60, tip = 2.0)
            // A ride that already has a 2.0 tip does not open the screen.
            assertEquals(false, opens())
            // ride() returns the new booking's id, which is stored as the last declined booking,
            // so even an otherwise eligible ride stays closed.
            component.preferences.putString("LAST_DENIED_TIP_POST_TRIP_BOOKING_ID", ride(3 * 60))
            assertEquals(false, opens())
        } finally {
            // The safe calls skip teardown when no activity was started.
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }
}
