/*
 * Robolectric tests of the store-rating prompt, run against an ApiServer started for the app. Each
 * test signs a rider in, seeds preferences and server data, and reaches BookingActivity through
 * the launcher's recorded intent. It then finds Compose semantics nodes through shared helpers and
 * calls their OnClick actions directly, idling the main looper after each tap. The first test
 * rates a ride in the booking sheet. rateFromTheCard rates from a separate rating screen over a
 * paused booking screen, then hands the resumed screen to a check. Every test tears down its
 * activity, drains the looper and stops the server in finally.
 */
package com.belronex.passengerapp.rating

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import booking.BookingDetails
import booking.BookingOffer
import com.belronex.passengerapp.bookingSheetNodes
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.signInOnboarded
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.ApiServer

/**
 * A ride completed by the server and rated five stars in the booking sheet: the app was last asked to be rated on the
 * store in an older version, so the store-rating prompt shows; "Rate now" opens the app's store page and the prompt is
 * recorded for this version, and the user's yes, so no later version asks again.
 */
@RunWith(RobolectricTestRunner::class)
class StoreRatingPromptTest {
    /**
     * The test application; its component's preferences, repositories and coordinators are written
     * to directly to set up state and read back to check it.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun aGoodRatingAsksForAStoreRatingWhenThisVersionHasNotAskedYet() {
        // The server starts before the try so finally can always stop it; the controller stays
        // null until setup succeeds, and finally tears down only what was built.
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-31")
            // Seeds the version name the prompt was last shown for; the assertion below expects
            // this key replaced by the current versionName after "Rate now".
            app.component.preferences.putString("LAST_VERSION_NAME_RATING_PROMPT_SHOWN", "0.1-older")
            val booking = server.addBooking("rider-31", "active", mapOf("fare" to 12.0, "paymentMethod" to "cash", "driverName" to "Marta Ruiz"))
            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            // The launcher starts its next screen by an intent that Robolectric records; idleUntil
            // polls nextStartedActivity until it appears, and BookingActivity is built from that
            // intent.
            controller = Robolectric.buildActivity(BookingActivity::class.java, idleUntil { shadowOf(app).nextStartedActivity }).setup()
            val activity = controller.get()
            server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            // Makes this booking the repository's current one; its offer names the same fleet id
            // the feedback chip was added for, so the rating shows that chip.
            app.component.bookingRepository.save(BookingDetails(bookingId = booking, offer = BookingOffer("fleet-1")))
            activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
            idleUntil { texts(sheet(activity)).takeIf { it.isNotEmpty() } }
            // Thread.sleep lets wall-clock time pass, which idling the looper alone does not.
            Thread.sleep(1000)
            server.completeRide("rider-31", booking)
            // The package idleUntil with 600 tries, twice the local default of 300, since the
            // completed ride and its chips take longer to appear.
            com.belronex.passengerapp.idleUntil(600) { texts(sheet(activity)).takeIf { "Friendly driver" in it } }
            // The star has no text, so click also matches its content description.
            click(sheet(activity), "5 stars")
            // Submit's node exists while it is still disabled; waiting until Disabled is absent
            // keeps the tap from landing on a disabled button.
            idleUntil { sheet(activity).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } }
            click(sheet(activity), "Submit")

            // The as? cast yields null for a missing fragment or one of another type, so idleUntil
            // keeps polling until the DialogFragment tagged storeRating is there.
            val prompt = idleUntil { activity.supportFragmentManager.findFragmentByTag("storeRating") as? DialogFragment }
            // A lambda, so each call reads the dialog's current nodes; a list taken once would
            // miss texts composed later.
            val dialogNodes = { composeNodes(prompt.requireDialog().window!!.decorView) }
            assertEquals(listOf("Enjoying the app?", "Rate us on the store: it helps other passengers find us.", "Rate now", "Not now"),
                idleUntil { texts(dialogNodes()).takeIf { it.size == 4 } })
            click(dialogNodes(), "Rate now")
            // Drains the recorded intents in order and keeps the first ACTION_VIEW one; a null
            // from nextStartedActivity ends the sequence, and idleUntil tries again.
            val store = idleUntil { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
            assertEquals("market://details?id=${app.packageName}", store.data.toString())
            assertEquals(app.component.applicationInfoRepository.versionName(),
                (app.component.preferences.getString("LAST_VERSION_NAME_RATING_PROMPT_SHOWN") as app.result2.Result.Success).data)
            assertEquals(true, (app.component.preferences.getBoolean("HAS_USER_ACCEPTED_TO_RATE_ON_STORE") as app.result2.Result.Success).data)
        } finally {
            // Pause, stop and destroy run in lifecycle order, and the looper idles afterwards so
            // work posted by the teardown runs before the server stops.
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Turned (the activity recreated), the store-rating prompt still closes on "Not now". */
    @Test
    fun thePromptTurnedStillClosesOnNotNow() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            signInOnboarded("rider-32")
            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            controller = Robolectric.buildActivity(BookingActivity::class.java, idleUntil { shadowOf(app).nextStartedActivity }).setup()
            // Asks the component to show the prompt directly, with no rating first.
            app.component.showStoreRatingPrompt()
            idleUntil { controller.get().supportFragmentManager.findFragmentByTag("storeRating") as? DialogFragment }
            // recreate replaces the activity; the fragment manager restores the dialog, so the tag
            // is looked up again on the new instance below.
            controller.recreate()
            val prompt = idleUntil { controller.get().supportFragmentManager.findFragmentByTag("storeRating") as? DialogFragment }
            click(idleUntil { composeNodes(prompt.requireDialog().window!!.decorView).takeIf { n -> n.any { nodeText(it) == "Not now" } } }, "Not now")
            // A null lookup after "Not now" means the fragment was removed, not just hidden.
            assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("storeRating"))
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Five stars sent from the rating that the pickup sheet's card opened: the prompt shows on the booking screen under it once it closed (it was put on the closing rating, and lost). */
    @Test
    fun aGoodRatingFromTheUnratedRidesCardAsksOnTheBookingScreen() = rateFromTheCard("rider-33", "5 stars") { activity ->
        idleUntil { activity.supportFragmentManager.findFragmentByTag("storeRating") }
    }

    /** Three stars from the card, this version not yet asked: no store-rating prompt, only a rating above three asks (no test held that bound once a version had asked). */
    @Test
    fun threeStarsFromTheUnratedRidesCardDontAskForAStoreRating() = rateFromTheCard("rider-34", "3 stars") { activity ->
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
        // Twenty rounds, each advancing the looper clock 50 ms and sleeping 20 ms: about 1 s of
        // looper time and 0.4 s of wall time for a prompt to appear before its absence is
        // asserted.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("storeRating"))
    }

    /** [user]'s completed ride rated [stars] from the card's rating screen, sent, and the booking screen under it back: then [check]. */
    private fun rateFromTheCard(user: String, stars: String, check: (BookingActivity) -> Any?) {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded(user)
            app.component.preferences.putString("LAST_VERSION_NAME_RATING_PROMPT_SHOWN", "0.1-older")
            // fleetId ties the booking to the fleet whose feedback chip is added below, so the
            // rating screen has a chip to wait for.
            val booking = server.addBooking(user, "active", mapOf("fare" to 9.0, "fleetId" to "fleet-1"))
            server.completeRide(user, booking)
            server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            // The package startBooking also keeps its controller in bookingController, which the
            // next line and finally read.
            val activity = com.belronex.passengerapp.startBooking()
            val under = com.belronex.passengerapp.bookingController!!
            app.component.openRatingScreen(booking)
            // The order of an activity opening over another: the one under pauses, the new one is
            // set up, then the one under stops.
            under.pause()
            val screen = Robolectric.buildActivity(rating.BookingRatingActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            under.stop()
            click(com.belronex.passengerapp.idleUntil(600) { composeNodes(screen.get()).takeIf { n -> n.any { nodeText(it) == "Friendly driver" } } }, stars)
            click(idleUntil { composeNodes(screen.get()).takeIf { n -> n.any { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } } }, "Submit")
            // Sending the rating finishes the screen; waiting for isFinishing makes sure the send
            // completed before returning.
            idleUntil { screen.get().isFinishing.takeIf { it } }
            screen.pause()
            // The order of returning to the screen under: the top pauses, the one under restarts
            // and resumes, then the top stops and is destroyed.
            under.restart().start().resume()
            screen.stop().destroy()
            // check runs on the resumed booking screen, where the prompt is expected.
            check(activity)
        } finally {
            // The booking screen's controller is only in bookingController here, so teardown goes
            // through it.
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    private fun click(nodes: List<SemanticsNode>, text: String) {
        // Matches by exact text or by content description, and only nodes with OnClick; first
        // throws if none match.
        nodes.first { (nodeText(it) == text || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!()
        // Idles the looper so the click's posted effects run before the caller looks again.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun sheet(activity: BookingActivity): List<SemanticsNode> = bookingSheetNodes(activity)

    /**
     * Drops empty texts so the lists compare only what is read on screen.
     */
    private fun texts(nodes: List<SemanticsNode>) = nodes.map(::nodeText).filter { it.isNotEmpty() }

    /**
     * Local shorthand with 300 tries; the package version is called directly where more are
     * needed.
     */
    private fun <T> idleUntil(found: () -> T?): T = com.belronex.passengerapp.idleUntil(300, found)
}
