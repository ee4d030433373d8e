/*
 * Robolectric tests of rating a completed ride. They cover the unrated-ride card on the pickup
 * sheet, the BookingRatingActivity it opens, and how that screen handles recreation, a failed
 * booking read and an edge-to-edge window. Each test starts an ApiServer and signs a rider in. It
 * then adds a booking, completes it on the server, and either taps the card or asks the component
 * to open the rating screen, building the activity from the recorded intent. Nodes are found by
 * text, content description or test tag, and their OnClick actions are invoked directly. The
 * server's ratings and failing routes set up and check each outcome, and finally stops the server.
 */
package com.belronex.passengerapp.rating

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.format.ZonedDateFormatter
import com.belronex.passengerapp.assertAboveTheNavigationBar
import com.belronex.passengerapp.bookingController
import com.belronex.passengerapp.bookingSheetNodes
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.dispatchSystemBars
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.placeBooking
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBooking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rating.BookingRatingActivity
import standin.server.ApiServer
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The user's last completed ride, not rated, shows a card with its date on the booking screen's pickup sheet;
 * tapping it opens the ride's rating, where four stars are saved on the server; then the card is gone.
 */
@RunWith(RobolectricTestRunner::class)
class UnratedRideCardTest {
    /**
     * The test application; its component opens the rating screen and exposes the use case checked
     * after the card is removed.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun theLastUnratedRideShowsItsCardWhichOpensItsRating() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-9")
            // Three hours back, truncated to whole minutes, so the time sent in the booking and
            // the one formatted for the expected text are the same instant with no seconds.
            val pickupTime = ZonedDateTime.now().minusHours(3).truncatedTo(ChronoUnit.MINUTES)
            val booking = server.addBooking("rider-9", "active", mapOf("pickupTime" to pickupTime.toOffsetDateTime().toString(), "fare" to 9.0, "fleetId" to "fleet-1"))
            server.completeRide("rider-9", booking)
            server.addRatingFeedback("fleet-1", "en", "Friendly driver")

            val activity = startBooking()
            // Formatted with the app's own ZonedDateFormatter, so the expected text follows the
            // device's locale as the card does.
            val message = "How was your trip on ${ZonedDateFormatter(app).formatDate(pickupTime)}?"
            // Matched with in, so the card's node may hold more text than the message; it must
            // also be clickable.
            click(idleUntil(600) { bookingSheetNodes(activity).firstOrNull { message in nodeText(it) && SemanticsActions.OnClick in it.config } })

            // Tapping the card starts an activity by intent; Robolectric records it instead of
            // launching it, and the next line checks its target.
            val opened = idleUntil { shadowOf(app).nextStartedActivity }
            assertEquals(BookingRatingActivity::class.java.name, opened.component!!.className)
            // Built from the recorded intent, so the screen gets whatever the card put in it.
            val rating = Robolectric.buildActivity(BookingRatingActivity::class.java, opened).setup().get()
            idleUntil(600) { composeNodes(rating).firstOrNull { nodeText(it) == "Friendly driver" } } // the ride and its fleet's chips fetched (Submit sends nothing before)
            // The star has no text; its node is found by content description.
            click(idleUntil { composeNodes(rating).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("4 stars") == true && SemanticsActions.OnClick in it.config } })
            click(idleUntil { composeNodes(rating).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } })
            // Waits for the server to hold a rating for this booking, then reads its rating field
            // as a float.
            assertEquals(4f, idleUntil { server.ratings[booking] }.get("rating").asFloat)
            idleUntil(600) { bookingSheetNodes(activity).none { message in nodeText(it) }.takeIf { it } } // rated: the pickup sheet's card gone
        } finally {
            server.stop()
        }
    }

    /** The card's remove icon (the first commit's `UnratedBookingDialogFactory` end icon) closes it without rating, and the ride isn't offered again. */
    @Test
    fun theCardsRemoveIconClosesIt() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-9r")
            val pickupTime = ZonedDateTime.now().minusHours(3).truncatedTo(ChronoUnit.MINUTES)
            // No fleetId and no feedback chips: the card still shows, since its message needs only
            // the completed ride's pickup time.
            server.completeRide("rider-9r", server.addBooking("rider-9r", "active", mapOf("pickupTime" to pickupTime.toOffsetDateTime().toString(), "fare" to 9.0)))
            val activity = startBooking()
            val message = "How was your trip on ${ZonedDateFormatter(app).formatDate(pickupTime)}?"
            idleUntil(600) { bookingSheetNodes(activity).firstOrNull { message in nodeText(it) } }
            // The remove icon is the clickable node tagged cellEndContent.
            click(idleUntil { bookingSheetNodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "cellEndContent" && SemanticsActions.OnClick in it.config } })
            idleUntil(600) { bookingSheetNodes(activity).none { message in nodeText(it) }.takeIf { it } }
            // runBlocking calls the use case from the test thread; an Error result means no
            // unrated booking is offered any more.
            assertEquals(true, kotlinx.coroutines.runBlocking { app.component.requestUnratedBookingUseCase.shouldShow() } is app.result2.Result.Error)
        } finally {
            // startBooking kept its controller in bookingController; teardown pauses, stops and
            // destroys it before the looper drains.
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Turned (the activity recreated) before it is sent, the rating still closes once sent. */
    @Test
    fun aRatingTurnedBeforeItIsSentStillClosesOnceSent() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-9t")
            val booking = server.addBooking("rider-9t", "active", mapOf("fare" to 9.0, "fleetId" to "fleet-1"))
            server.completeRide("rider-9t", booking)
            server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            // Records the rating screen's intent, which the next line builds the activity from.
            app.component.openRatingScreen(booking)
            val controller = Robolectric.buildActivity(BookingRatingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            idleUntil(600) { composeNodes(controller.get()).firstOrNull { nodeText(it) == "Friendly driver" } }
            // Recreated only after the chips have loaded; the instance after recreate is taken
            // next, since the old one is gone.
            controller.recreate()
            val rating = controller.get()
            click(idleUntil { composeNodes(rating).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("4 stars") == true && SemanticsActions.OnClick in it.config } })
            click(idleUntil { composeNodes(rating).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } })
            // Waits until the server holds the rating, so the finishing check below follows a
            // completed send.
            idleUntil { server.ratings[booking] }
            assertEquals(true, idleUntil { rating.isFinishing.takeIf { it } })
        } finally {
            server.stop()
        }
    }

    /** A rating whose ride can't be read closes: it has nothing to send (no test failed the read, so a rating left open went unseen). */
    @Test
    fun aRatingWhoseRideCantBeReadCloses() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-9f")
            val booking = server.addBooking("rider-9f", "active", mapOf("fare" to 9.0, "fleetId" to "fleet-1"))
            server.completeRide("rider-9f", booking)
            // Every read of this booking answers 500, so the screen never gets the ride.
            server.failing["GET /v1/bookings/$booking"] = 500
            app.component.openRatingScreen(booking)
            val rating = Robolectric.buildActivity(BookingRatingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // Passes once the screen finishes; if it stays open, idleUntil runs out of tries and
            // the test fails.
            idleUntil(600) { rating.isFinishing.takeIf { it } }
        } finally {
            server.stop()
        }
    }

    /** A ride the app placed itself (its fleet named by the offer booked), once completed, is rated with its fleet's chips. */
    @Test
    fun aRidePlacedByTheAppIsRatedWithItsFleetsChips() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-9p")
            // addFleet returns the fleet's id, which the feedback below is added for.
            val fleet = server.addFleet("City Cabs", 3.0, 1.5)
            // The booking goes through the app's own offer flow, so its fleet comes from the
            // booked offer, not from server data.
            val booking = placeBooking()
            server.completeRide("rider-9p", booking)
            server.addRatingFeedback(fleet, "en", "Friendly driver")
            app.component.openRatingScreen(booking)
            val controller = Robolectric.buildActivity(BookingRatingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            idleUntil(600) { composeNodes(controller.get()).firstOrNull { nodeText(it) == "Friendly driver" } }
            // Reaching the chip is the check; the controller is torn down here since finally only
            // stops the server.
            controller.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the rating's stars are below the status bar, its Submit, scrolled to, ends above the navigation bar (it lay partly under it). */
    @Test
    fun onAnEdgeToEdgeWindowTheRatingKeepsClearOfTheBars() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-9e")
            val booking = server.addBooking("rider-9e", "active", mapOf("fare" to 9.0, "fleetId" to "fleet-1"))
            server.completeRide("rider-9e", booking)
            server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            app.component.openRatingScreen(booking)
            val rating = Robolectric.buildActivity(BookingRatingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            idleUntil(600) { composeNodes(rating).firstOrNull { nodeText(it) == "Friendly driver" } }
            // The returned value serves as the bar size in both checks below.
            val bar = dispatchSystemBars(rating)
            shadowOf(Looper.getMainLooper()).idle()
            // Scrolls the first scrollable node by 10 000 px, more than the content, so it stops
            // at its end.
            composeNodes(rating).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f) // scrolled to its end, as the user does
            shadowOf(Looper.getMainLooper()).idle()
            val stars = composeNodes(rating).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("1 star") == true }
            // With a bar of 96, the stars' top must be at 48 or below.
            assertTrue("the stars at ${stars.positionInWindow.y}", stars.positionInWindow.y >= bar / 2)
            assertAboveTheNavigationBar(rating, bar, "Submit", composeNodes(rating).first { nodeText(it) == "Submit" })
        } finally {
            server.stop()
        }
    }

    /**
     * Invokes the node's click action; the !! throws if the action is null. Idling the looper lets
     * the click's effects run before the next lookup.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
