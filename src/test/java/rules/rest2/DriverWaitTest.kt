/*
 * Checks AssigningDriverViewModel, the screen that waits for a driver: its message and screen type
 * by trip phase, whether the ride can be cancelled, the cancel prompt with and without a fee, and
 * the steps of the short-wait messages. It also checks the hand-off to the cancellation reasons
 * once the ride is cancelled. waitModel builds the view model from the component's parts plus a
 * cancelled callback. The first test swaps in its own bookingFetcher over a mutable ride, so each
 * refresh reads the ride as last changed. The others save a booking id and let the component's
 * fetcher load the rest from the server; each test stops polling in finally before stopping the
 * server.
 */
package rules.rest2

import androidx.test.core.app.ApplicationProvider
import app.assigning.driver.AssigningDriverViewModel
import app.assigning.driver.ScreenType
import app.di.BaseApplication
import app.fare.format.FareFormatterImpl
import app.faremapping.FareMapper
import app.format.CurrencyPriceFormatter
import app.format.LongDateFormatter
import booking.BookingDetails
import booking.TripPhase
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import outcome.BookingDetailsResult
import rules.rest.waitFor
import standin.server.ApiServer
import usecase.BookingDetailsFetcher
import java.time.Duration

/** The wait for a driver (AssigningDriverViewModel on BaseElnoViaViewModel): its text, its cancel, the ride cancelled elsewhere. */
@RunWith(RobolectricTestRunner::class)
class DriverWaitTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    /** The wait's view model as the composition root makes it (AppComponent.inject(AssigningDriverFragment)). */
    private fun waitModel(cancelled: suspend (String) -> Unit = {}) = app.component.let { c ->
        AssigningDriverViewModel(app, c.bookingDetailsFetcher, c.cancelBookingUseCase, c.cancelBookingUseCase,
            LongDateFormatter(app), FareMapper(), CurrencyPriceFormatter(app),
            FareFormatterImpl(app), cancelled, {}, {}, c.driverRepository, c.trackAnalyticsEvent,
            booking.fee.FeeMessageFactory(app), c.configurationRepository, {}, c.sendLivePassengerLocationUseCase)
    }

    @Test
    fun theWaitSaysAssigningOnceConfirmedCancelsFreeAndACancelledRideGoesToItsReasons() {
        val server = ApiServer.startForApp()
        // A CopyOnWriteArrayList, so the callback can add to it from any thread while the test
        // reads it.
        val reasonsFor = java.util.concurrent.CopyOnWriteArrayList<String>()
        // A var, so the fetcher below returns whichever status was set last.
        var ride = BookingDetails(bookingId = "b-1", status = TripPhase.REQUIRES_BOOKING_CONFIRMATION, isDraft = false)
        // On a ride that the test gives.
        val wait = waitModel { reasonsFor += it }
        wait.bookingFetcher = object : BookingDetailsFetcher { override suspend fun fetch() = BookingDetailsResult.Loaded(ride) }
        try {
            wait.refresh()
            // While awaiting confirmation the screen reads Getting ready and cannot be cancelled.
            waitFor { wait.uiState.value.takeIf { it.bookingId == "b-1" && it.message == "Getting ready" } }
            assertEquals(false, waitFor { wait.canCancelLiveData.value })

            // In ASSIGNING_DRIVER it should read Assigning a driver on the long-wait screen and
            // allow cancelling.
            ride = ride.copy(status = TripPhase.ASSIGNING_DRIVER)
            wait.refresh()
            val state = waitFor { wait.uiState.value.takeIf { it.message == "Assigning a driver" } }
            assertEquals(ScreenType.LONG_WAIT_SCREEN, state.screenType)
            // takeIf waits for true, since a false left from before the refresh would otherwise
            // end waitFor at once.
            assertEquals(true, waitFor { wait.canCancelLiveData.value?.takeIf { it } })
            // With no cancellation fee the prompt says cancelling is free, and the cancelled
            // callback must not have run yet.
            wait.showCancellationDialog()
            val dialog = waitFor { wait.messagesLive.value?.content }
            assertEquals("Cancel booking?" to "You can cancel for free.", dialog.titleString to dialog.messageString)
            assertEquals(listOf<String>(), reasonsFor.toList())

            // A refresh that finds the ride CANCELLED calls the callback with its id, b-1.
            ride = ride.copy(status = TripPhase.CANCELLED)
            wait.refresh()
            assertEquals("b-1", waitFor { reasonsFor.firstOrNull() })
        } finally {
            wait.stopPolling()
            server.stop()
        }
    }

    /** A ride the server gives a cancellation fee: the cancel's prompt warns of it, in the rides' currency. */
    @Test
    fun theCancelWarnsOfTheRidesCancellationFee() {
        val server = ApiServer.startForApp()
        val c = app.component
        com.belronex.passengerapp.signInOnboarded("rider-fee")
        server.setSetting("countryCode", "IE") // the operator's country: rides are priced in euros
        // A fee of 5.0 on a ride in ASSIGNING_DRIVER; the repository holds only the id, so refresh
        // must load the rest from the server.
        val id = server.addBooking("rider-fee", "active", mapOf("status" to "ASSIGNING_DRIVER", "fare" to 10.0, "cancellationFee" to 5.0))
        c.bookingRepository.save(BookingDetails(bookingId = id))
        val wait = waitModel()
        try {
            wait.refresh()
            // Waits until cancelling is allowed and the currency code is known, else the fee text
            // could be built without the currency.
            waitFor { wait.canCancelLiveData.value?.takeIf { it && wait.currencyCode.isNotEmpty() } }
            wait.showCancellationDialog()
            // The fee of 5.0 is expected in euros with two decimals.
            assertEquals("A cancellation fee of €5.00 will be charged.", waitFor { wait.messagesLive.value?.content }.messageString)
        } finally {
            wait.stopPolling()
            server.stop()
        }
    }

    /** A ride the server expects a short wait for (its waitingTime): the wait steps through the search, 20 s a step. */
    @Test
    fun aShortWaitStepsThroughTheSearch() {
        val server = ApiServer.startForApp()
        val c = app.component
        com.belronex.passengerapp.signInOnboarded("rider-short")
        // A waitingTime of type short selects the short-wait screen.
        val id = server.addBooking("rider-short", "active", mapOf("status" to "ASSIGNING_DRIVER", "waitingTime" to mapOf("type" to "short")))
        c.bookingRepository.save(BookingDetails(bookingId = id))
        val wait = waitModel()
        try {
            wait.refresh()
            // Waits until the first animated message has been set.
            val first = waitFor { wait.uiState.value.takeIf { it.animatedMessage.isNotEmpty() } }
            assertEquals(ScreenType.SHORT_WAIT_SCREEN to "Sending your request", first.screenType to first.animatedMessage)
            // Advances the main looper's clock by 20 s so that the delayed task for the next step
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            // The animated message is then expected to move on to the next step.
            assertEquals("Looking for a driver nearby", waitFor { wait.uiState.value.animatedMessage.takeIf { it != first.animatedMessage } })
        } finally {
            wait.stopPolling()
            server.stop()
        }
    }
}
