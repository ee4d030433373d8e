package com.belronex.passengerapp.rating

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import booking.BookingDetails
import booking.BookingOffer
import com.belronex.passengerapp.R
import com.belronex.passengerapp.bookingSheetNodes
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.signInOnboarded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.ApiServer

/**
 * A ride completed by the server is rated in the booking sheet: with no stars it can't be sent (the rule wants 1 to 5);
 * four stars, a chip of the fleet in the user's language and a comment are saved on the server (Submit waiting meanwhile).
 */
@RunWith(RobolectricTestRunner::class)
class BookingRatingTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun noStarsAreRefusedAndStarsChipAndCommentAreStoredOnTheServer() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            val friendly = server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            server.addRatingFeedback("fleet-1", "de", "Freundlicher Fahrer")
            val (opened, booking) = showTheRide(server, "rider-3")
            controller = opened
            val activity = controller.get()
            server.completeRide("rider-3", booking)
            val shown = com.belronex.passengerapp.idleUntil(600) { texts(activity).takeIf { "Friendly driver" in it } }
            assertFalse(shown.toString(), "Freundlicher Fahrer" in shown)
            assertTrue("no stars: Submit disabled", SemanticsProperties.Disabled in node(activity, "Submit").config)

            click(activity, "4 stars")
            click(activity, "Friendly driver")
            bookingSheetNodes(activity).first { SemanticsActions.SetText in it.config }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("  Quick pickup "))
            idleUntil { bookingSheetNodes(activity).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } }
            val sending = java.util.concurrent.CountDownLatch(1).also { server.held["POST /v1/bookings/$booking/rating"] = it }
            click(activity, "Submit")
            // Submit waits while the rating is sent: a second tap can't send it again.
            idleUntil { bookingSheetNodes(activity).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled in it.config } }
            // Its answer arrives while the app is away, then the device turns: the store-rating prompt that a good rating asks
            // for waits for the return, on the activity the turn made.
            controller.pause().stop()
            sending.countDown()
            val rating = idleUntil { server.ratings[booking] }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            val turned = controller.recreate().restart().start().resume().get()
            idleUntil { turned.supportFragmentManager.findFragmentByTag("storeRating") }
            idleUntil { texts(turned).takeIf { "Where to?" in it } } // the ride ended: the booking sheet back at its start
            assertEquals(4f, rating.get("rating").asFloat)
            assertEquals("Quick pickup", rating.get("comment").asString)
            assertEquals(listOf(friendly), rating.getAsJsonArray("feedbackIds").map { it.asString })
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The rating failing on the server: a message says the feedback could not be sent (nothing saved), and the rating stays to be sent again. */
    @Test
    fun aRatingTheServerFailsToSaveSaysSo() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            val (opened, booking) = showTheRide(server, "rider-3f")
            controller = opened
            val activity = controller.get()
            server.completeRide("rider-3f", booking)
            com.belronex.passengerapp.idleUntil(600) { texts(activity).takeIf { "Friendly driver" in it } }
            server.failing["POST /v1/bookings/$booking/rating"] = 500
            click(activity, "4 stars")
            idleUntil { bookingSheetNodes(activity).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } }
            click(activity, "Submit")
            assertEquals("Your feedback could not be sent. Please try again.", idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() })
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            assertTrue(texts(activity).toString(), "Submit" in texts(activity)) // the rating stays on screen, to be sent again
            controller.pause().stop().destroy()
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A ride rated, so ended: the menu's badge no longer counts it (it did until the booking screen started again). */
    @Test
    fun aRatedRideIsNoLongerCountedOnTheMenusBadge() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            val (opened, booking) = showTheRide(server, "rider-3b") { activity -> idleUntil<Any> { activity.menuBadge.value.takeIf { it.isVisible } } } // the ride in progress counted
            controller = opened
            val activity = controller.get()
            server.completeRide("rider-3b", booking)
            com.belronex.passengerapp.idleUntil(600) { texts(activity).takeIf { "Friendly driver" in it } }
            click(activity, "2 stars")
            idleUntil { bookingSheetNodes(activity).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } }
            click(activity, "Submit")
            idleUntil { texts(activity).takeIf { "Where to?" in it } } // the ride ended: the booking sheet back at its start
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            assertEquals(false, activity.menuBadge.value.isVisible)
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the rating's Submit ends above the navigation bar. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h640dp") // a phone's height: the sheet ends at the status bar, and on the default 470 dp the screen doesn't fit above the bars
    fun onAnEdgeToEdgeWindowTheRatingsSubmitIsAboveTheNavigationBar() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            val (opened, booking) = showTheRide(server, "rider-3e")
            controller = opened
            val activity = controller.get()
            server.completeRide("rider-3e", booking)
            com.belronex.passengerapp.idleUntil(600) { texts(activity).takeIf { "Friendly driver" in it } }
            val bar = com.belronex.passengerapp.dispatchSystemBars(activity)
            com.belronex.passengerapp.laidOut(activity)
            val submit = node(activity, "Submit")
            com.belronex.passengerapp.assertAboveTheNavigationBar(activity, bar, "Submit", submit)
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Submit tapped while the rating's read of the ride is out: the rating is sent once it answers (the tap sent nothing). */
    @Test
    fun submitTappedBeforeTheRideIsReadSendsTheRating() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        val read = java.util.concurrent.CountDownLatch(1)
        try {
            val (opened, booking) = showTheRide(server, "rider-3r")
            controller = opened
            val activity = controller.get()
            androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).addOnDestinationChangedListener { _, step, _ ->
                if (step.id == R.id.rideRatingFragment) server.held["GET /v1/bookings/$booking"] = read // the rating's read of the ride waits
            }
            server.completeRide("rider-3r", booking)
            com.belronex.passengerapp.idleUntil(600) { bookingSheetNodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("4 stars") == true } }
            click(activity, "4 stars")
            idleUntil { bookingSheetNodes(activity).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } }
            click(activity, "Submit")
            read.countDown()
            assertEquals(4f, idleUntil { server.ratings[booking] }.get("rating").asFloat)
        } finally {
            read.countDown()
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Five stars answered while Settings is open: the store-rating prompt waits for the booking screen (Settings can't host the Hilt prompt: it ended the app). */
    @Test
    fun aGoodRatingAnsweredOverSettingsAsksForTheStoreRatingOnTheBookingScreen() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            val (opened, booking) = showTheRide(server, "rider-3s") { app.component.preferences.putString("LAST_VERSION_NAME_RATING_PROMPT_SHOWN", "0.1-older") }
            controller = opened
            val activity = controller.get()
            server.completeRide("rider-3s", booking)
            com.belronex.passengerapp.idleUntil(600) { bookingSheetNodes(activity).firstOrNull { nodeText(it) == "Friendly driver" } }
            click(activity, "5 stars")
            idleUntil { bookingSheetNodes(activity).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } }
            com.belronex.passengerapp.answeredWhileAway(server, "POST /v1/bookings/$booking/rating", controller, overSettings = true) { click(activity, "Submit") }
            idleUntil { activity.supportFragmentManager.findFragmentByTag("storeRating") }
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /**
     * A card ride rated while Settings is on top ends on the booking screen's return, which offers its tip: the ride's end ran on
     * Settings, found no booking sheet there and started the app again (the task cleared, and the tip step with it).
     */
    @Test
    fun aRideRatedOverSettingsEndsOnTheBookingScreenAndOffersItsTip() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            val (opened, booking) = showTheRide(server, "rider-3t", mapOf("fare" to 18.5, "tip" to 0.0, "paymentMethod" to "card", "driverName" to "Marta Ruiz",
                "pickupTime" to java.time.ZonedDateTime.now().minusHours(1).toString()))
            controller = opened
            val activity = controller.get()
            server.completeRide("rider-3t", booking)
            com.belronex.passengerapp.idleUntil(600) { bookingSheetNodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("4 stars") == true } }
            click(activity, "4 stars")
            idleUntil { bookingSheetNodes(activity).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } }
            com.belronex.passengerapp.answeredWhileAway(server, "POST /v1/bookings/$booking/rating", controller, overSettings = true) { click(activity, "Submit") }
            idleUntil { texts(activity).takeIf { "€10" in it } }
            assertEquals(null, generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == LauncherActivity::class.java.name })
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** From the launcher to [user]'s ride in progress (fleet-1; [ride] its fields: cash, Marta Ruiz unless given) shown on the booking screen, [started] run on the screen before; its controller and the ride's id. */
    private fun showTheRide(server: ApiServer, user: String, ride: Map<String, Any> = mapOf("fare" to 12.0, "paymentMethod" to "cash", "driverName" to "Marta Ruiz"),
                            started: (BookingActivity) -> Unit = {}): Pair<ActivityController<BookingActivity>, String> {
        signInOnboarded(user)
        val booking = server.addBooking(user, "active", ride)
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val controller = Robolectric.buildActivity(BookingActivity::class.java, idleUntil { shadowOf(app).nextStartedActivity }).setup()
        val activity = controller.get()
        started(activity)
        app.component.bookingRepository.save(BookingDetails(bookingId = booking, offer = BookingOffer("fleet-1")))
        activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
        idleUntil { texts(activity).takeIf { it.isNotEmpty() } }
        Thread.sleep(1000) // its first poll made
        return controller to booking
    }

    private fun node(activity: BookingActivity, text: String): SemanticsNode = idleUntil {
        bookingSheetNodes(activity).firstOrNull {
            (nodeText(it) == text || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) && SemanticsActions.OnClick in it.config
        }
    }

    private fun click(activity: BookingActivity, text: String) {
        node(activity, text).config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(activity: BookingActivity) = bookingSheetNodes(activity).map(::nodeText).filter { it.isNotEmpty() }

    private fun <T> idleUntil(found: () -> T?): T = com.belronex.passengerapp.idleUntil(300, found)
}
