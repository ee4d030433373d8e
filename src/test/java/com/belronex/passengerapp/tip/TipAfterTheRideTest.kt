package com.belronex.passengerapp.tip

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import booking.BookingDetails
import booking.BookingOffer
import com.belronex.passengerapp.bookingSheetNodes
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBooking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer
import java.time.Duration
import java.time.ZonedDateTime

/** A card ride completed by the server is rated in the booking sheet; then the app's route offers the tips; the chosen one is paid and added to the booking. */
@RunWith(RobolectricTestRunner::class)
class TipAfterTheRideTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun theChosenTipIsPaidWithTheCardAndAddedToTheBooking() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-15")
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            val card = server.addPaymentMethod("rider-15", "card", "Visa 4242")
            app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", card)
            val booking = server.addBooking("rider-15", "active", mapOf("fare" to 18.5, "tip" to 0.0, "paymentMethod" to "card",
                "driverName" to "Marta Ruiz", "pickupTime" to ZonedDateTime.now().minusHours(1).toString()))

            val activity = startBooking()
            // The ride is the booking placed: the booking sheet follows it; the server completes it; the ride's rating opens.
            val friendly = server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            app.component.bookingRepository.save(BookingDetails(bookingId = booking, offer = BookingOffer("fleet-1")))
            followCompleteAndRate(activity, server, "rider-15", booking, "Friendly driver")
            val rating = idleUntil { server.ratings[booking] }
            assertEquals(listOf(4f, friendly), listOf(rating.get("rating").asFloat, rating.getAsJsonArray("feedbackIds").single().asString))
            // its rating prompt marked seen (TripEndModule's RequestUnratedBookingUseCase), as the pickup sheet's unrated-ride card reads it
            assertEquals(booking, idleUntil { (app.component.preferences.getString("LAST_SEEN_RATING_BOOKING_ID", null) as? app.result2.Result.Success)?.data })
            // Rated: the app's route goes on to the tip screen for the completed ride with no tip.
            val shown = idleUntil { screen(activity).takeIf { "€10" in it } }
            assertTrue(shown.toString(), shown.containsAll(listOf("Marta Ruiz", "Fare: €18.50", "Total: €18.50", "€1", "€3", "€5", "€10", "Custom amount")))

            click(activity, "€5")
            click(activity, "Send tip")
            idleUntil { screen(activity).takeIf { "Pay a tip of €5?" in it } }
            // The card processor declines: no tip is added, and its dialog says the tip was not sent (the server's PAYMENT_DECLINED).
            click(activity, "Pay the tip")
            idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()
                ?.takeIf { it == "Your tip could not be sent. Please try again." } }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
            idleUntil { sheet(activity).firstOrNull { nodeText(it) == "Pay the tip" && SemanticsActions.OnClick in it.config } }
            assertEquals(0.0, server.booking("rider-15", booking)!!.get("tip").asDouble, 0.0)

            server.acceptNextCardCharge()
            click(activity, "Pay the tip")
            val thanks = idleUntil { screen(activity).takeIf { "Thank you! Your tip of €5 was paid." in it } }
            assertTrue(thanks.toString(), "Driver payment history" in thanks) // the first commit's DriverPaymentHistoryContent
            assertEquals(5.0, server.booking("rider-15", booking)!!.get("tip").asDouble, 0.0)
            assertEquals(23.5, server.booking("rider-15", booking)!!.get("totalPrice").asDouble, 0.001)
            // Back on the thanks closes the tip screen, as its Cancel does (the paid tip's choice came back, and could be paid again).
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { app.component.elnoViaCoordinator.hasFragment(IxneVikFragment::class.java.name).takeIf { !it } }
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A ride paid by card and placed through the app (the server gives it no tip until one is set) is offered the tip once completed and rated. */
    @Test
    fun aRidePlacedThroughTheAppIsOfferedTheTip() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-15p")
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            server.addRatingFeedback(server.addFleet("City Cabs", 3.0, 1.5), "en", "Friendly driver")
            val booking = com.belronex.passengerapp.placeBooking(server.addPaymentMethod("rider-15p", "card", "Visa 4242"))
            val activity = startBooking()
            followCompleteAndRate(activity, server, "rider-15p", booking)
            idleUntil { screen(activity).takeIf { "€10" in it } }
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Two rides completed and rated in one session: each goes on to its own tip screen (the use case's guard is per run). */
    @Test
    fun aSecondRideRatedInTheSameSessionOffersTheTipToo() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-15")
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-15", "card", "Visa 4242"))
            server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            val activity = startBooking()
            for ((driver, hoursAgo) in listOf("Marta Ruiz" to 2L, "Ana Gil" to 1L)) {
                val booking = server.addBooking("rider-15", "active", mapOf("fare" to 18.5, "tip" to 0.0, "paymentMethod" to "card",
                    "driverName" to driver, "pickupTime" to ZonedDateTime.now().minusHours(hoursAgo).toString()))
                app.component.bookingRepository.save(BookingDetails(bookingId = booking, offer = BookingOffer("fleet-1")))
                followCompleteAndRate(activity, server, "rider-15", booking)
                idleUntil { server.ratings[booking] }
                // Each rated ride goes on to its own tip screen; closed, the booking sheet goes back.
                idleUntil { screen(activity).takeIf { "€10" in it && driver in it } }
                click(activity, "Close")
                // The close pops the sheet once its view model's worker is done: the next ride waits for it, as a user does
                // (the next ride's step navigated first, the pop took it off and the first tip screen stayed).
                idleUntil { screen(activity).takeIf { "€10" !in it } }
            }
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A ride's tip closed is declined: the next rated ride, picked up earlier (the last ride picked up is still the first), doesn't offer it again. */
    @Test
    fun aTipClosedIsNotOfferedAgainAfterTheNextRide() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-15d")
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-15d", "card", "Visa 4242"))
            server.addRatingFeedback("fleet-1", "en", "Friendly driver")
            val activity = startBooking()
            val rides = listOf(1L, 2L).map { hoursAgo -> server.addBooking("rider-15d", "active", mapOf("fare" to 18.5, "tip" to 0.0, "paymentMethod" to "card",
                "driverName" to "Marta Ruiz", "pickupTime" to ZonedDateTime.now().minusHours(hoursAgo).toString())) }
            val askedAgain = java.util.concurrent.CountDownLatch(1)
            for (booking in rides) {
                app.component.bookingRepository.save(BookingDetails(bookingId = booking, offer = BookingOffer("fleet-1")))
                followCompleteAndRate(activity, server, "rider-15d", booking)
                idleUntil { server.ratings[booking] }
                if (booking == rides[1]) break
                idleUntil { screen(activity).takeIf { "€10" in it } }
                click(activity, "Close")
                idleUntil { screen(activity).takeIf { "€10" !in it } }
                // The first ride read again (the tip step's check) once the second is rated.
                server.held["GET /v1/bookings/$booking"] = object : java.util.concurrent.CountDownLatch(0) {
                    override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = true.also { askedAgain.countDown() }
                }
            }
            idleUntil { askedAgain.takeIf { it.count == 0L } }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
            assertTrue(screen(activity).toString(), "€10" !in screen(activity))
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A ride paid with a card, cash chosen since: the tip after it is paid with the ride's card. */
    @Test
    fun theTipIsPaidWithTheRidesCardNotTheMethodChosenSince() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-15c")
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            val card = server.addPaymentMethod("rider-15c", "card", "Visa 4242")
            app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-15c", "cash"))
            val booking = server.addBooking("rider-15c", "past", mapOf("fare" to 18.5, "tip" to 0.0, "paymentMethod" to "card", "paymentMethodId" to card,
                "driverName" to "Marta Ruiz", "pickupTime" to ZonedDateTime.now().minusMinutes(30).toString()))
            val activity = startBooking().also { com.belronex.passengerapp.laidOut(it) } // the pickup sheet fitted
            app.component.tipDao.openIxneVik(booking)
            idleUntil { screen(activity).takeIf { "€10" in it } }
            com.belronex.passengerapp.laidOut(activity) // opened over the pickup sheet, the taller tip screen fits the sheet (it kept the pickup's height): Send tip on the screen
            val send = sheet(activity).first { nodeText(it) == "Send tip" }
            assertTrue("Send tip ends at ${send.positionInWindow.y + send.size.height}", send.positionInWindow.y + send.size.height <= activity.window.decorView.height)
            click(activity, "€5")
            click(activity, "Send tip")
            server.acceptNextCardCharge()
            click(activity, "Pay the tip")
            idleUntil { screen(activity).takeIf { "Thank you! Your tip of €5 was paid." in it } }
            assertEquals(5.0, server.booking("rider-15c", booking)!!.get("tip").asDouble, 0.0)
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the tip's Send tip ends above the navigation bar (it lay partly under it). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h640dp") // a phone's height: the sheet ends at the status bar, and on the default 470 dp the screen doesn't fit above the bars
    fun onAnEdgeToEdgeWindowSendTipIsAboveTheNavigationBar() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-15b")
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            val booking = server.addBooking("rider-15b", "past", mapOf("fare" to 18.5, "tip" to 0.0, "paymentMethod" to "card", "paymentMethodId" to server.addPaymentMethod("rider-15b", "card", "Visa 4242"),
                "driverName" to "Marta Ruiz", "pickupTime" to ZonedDateTime.now().minusMinutes(30).toString()))
            val activity = startBooking()
            app.component.tipDao.openIxneVik(booking)
            idleUntil { screen(activity).takeIf { "€10" in it } }
            val bar = com.belronex.passengerapp.dispatchSystemBars(activity)
            com.belronex.passengerapp.laidOut(activity)
            val send = sheet(activity).first { nodeText(it) == "Send tip" }
            com.belronex.passengerapp.assertAboveTheNavigationBar(activity, bar, "Send tip", send)
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A ride paid with a Likuma card: the tip's confirmation has the Likuma card's icon, as the payment methods (it had the unknown card's). */
    @Test
    fun theTipsConfirmationOfARidePaidWithLikumaHasTheLikumaIcon() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-15k")
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            val likuma = server.addPaymentMethod("rider-15k", "likuma", "Likuma 0001")
            val booking = server.addBooking("rider-15k", "past", mapOf("fare" to 18.5, "tip" to 0.0, "paymentMethod" to "likuma", "paymentMethodId" to likuma,
                "driverName" to "Marta Ruiz", "pickupTime" to ZonedDateTime.now().minusMinutes(30).toString()))
            val activity = startBooking()
            app.component.tipDao.openIxneVik(booking)
            click(activity, "€5")
            click(activity, "Send tip")
            idleUntil { screen(activity).takeIf { "Pay a tip of €5?" in it } }
            val host = activity.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.nav_host_fragment)!!
            assertEquals(com.belronex.passengerapp.R.drawable.ic_card_lime,
                (host.childFragmentManager.primaryNavigationFragment as IxneVikFragment).viewModel.screenState.value.cardIcon)
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Turned (the activity recreated) on the tip screen after the ride: the listed tip chosen before is still the chosen one (the screen
     *  read again showed none chosen and the tip paid as a custom amount), and its Close still closes it. */
    @Test
    fun afterATurnTheTipScreenKeepsTheChosenTipAndItsCloseStillClosesIt() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-15t")
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-15t", "card", "Visa 4242"))
            val booking = server.addBooking("rider-15t", "past", mapOf("fare" to 18.5, "tip" to 0.0, "paymentMethod" to "card",
                "driverName" to "Marta Ruiz", "pickupTime" to ZonedDateTime.now().minusMinutes(30).toString()))
            var activity = startBooking()
            app.component.tipDao.openIxneVik(booking)
            click(activity, "€5")
            idleUntil { screen(activity).takeIf { it.count { t -> t == "€5" } == 2 } } // the chip and the tip line
            val tips = ((activity.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.nav_host_fragment) as androidx.navigation.fragment.NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as IxneVikFragment).viewModel
            val read = tips.bookingDetails
            activity = com.belronex.passengerapp.bookingController!!.recreate().get()
            idleUntil { tips.bookingDetails.takeIf { it !== read } } // the ride read again
            val shown = com.belronex.passengerapp.settledTexts { sheet(activity) }.filter { it.isNotEmpty() }
            assertEquals(listOf("€1", "€3", "€5", "€10", "Custom amount", "€5"), shown.subList(shown.indexOf("€1"), shown.indexOf("Send tip")))
            click(activity, "Close")
            idleUntil { app.component.elnoViaCoordinator.hasFragment(IxneVikFragment::class.java.name).takeIf { !it } }
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The smallest tip offered, €1, is the least a tip may be: chosen, it can be sent (no test chose it, so Send held back for it went unseen). */
    @Test
    fun theSmallestTipOfferedCanBeSent() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-15m")
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            val booking = server.addBooking("rider-15m", "past", mapOf("fare" to 18.5, "tip" to 0.0, "paymentMethod" to "card", "paymentMethodId" to server.addPaymentMethod("rider-15m", "card", "Visa 4242"),
                "driverName" to "Marta Ruiz", "pickupTime" to ZonedDateTime.now().minusMinutes(30).toString()))
            val activity = startBooking()
            app.component.tipDao.openIxneVik(booking)
            click(activity, "€1")
            idleUntil { sheet(activity).firstOrNull { nodeText(it) == "Send tip" && SemanticsProperties.Disabled !in it.config } }
            click(activity, "Send tip")
            idleUntil { screen(activity).takeIf { "Pay a tip of €1?" in it } }
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A ride with fees and a promotion: the tip screen's price lines have them as its history details word them (they read "Fare, Booking fees, Total", not adding up). */
    @Test
    fun theTipScreensPriceLinesHaveTheRidesFeesAndDiscount() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("rider-15s")
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            val booking = server.addBooking("rider-15s", "past", mapOf("fare" to 20.0, "bookingFee" to 2.5, "additionalFees" to 1.5, "discount" to 4.0, "promotion" to "Spring",
                "tip" to 0.0, "paymentMethod" to "card", "driverName" to "Marta Ruiz", "pickupTime" to ZonedDateTime.now().minusMinutes(30).toString()))
            val activity = startBooking()
            app.component.tipDao.openIxneVik(booking)
            val shown = idleUntil { screen(activity).takeIf { "€10" in it } }
            assertTrue(shown.toString(), shown.containsAll(listOf("Fare: €20", "Booking fees: €2.50", "Additional fees: €1.50", "Promotion Spring: Discount of €4", "Total: €20")))
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** On an Egyptian device a custom tip typed in its digits and decimal separator ("٢٫٥٠", as the amounts are shown) is paid, not "too low". */
    @Test
    fun aCustomTipTypedInTheDevicesDigitsIsPaid() = aCustomTipTypedOn(java.util.Locale.forLanguageTag("ar-EG"), "rider-15e", "٢٫٥٠", "٢٫٥٠\u00a0€")

    /** A custom tip typed past the cent ("2.555") is paid as its confirmation shows it, to the cent (it said €2.56 and sent 2.555). */
    @Test
    fun aCustomTipTypedPastTheCentIsPaidAsShown() = aCustomTipTypedOn(java.util.Locale.UK, "rider-15r", "2.555", "€2.55", 2.55)

    /** On a device in [deviceLocale], [user] types the custom tip [typed], shown as [shown]: it is paid, [paid] on the server. */
    private fun aCustomTipTypedOn(deviceLocale: java.util.Locale, user: String, typed: String, shown: String, paid: Double = 2.5) {
        val server = ApiServer.startForApp()
        val locale = java.util.Locale.getDefault()
        try {
            java.util.Locale.setDefault(deviceLocale)
            signInOnboarded(user)
            server.setSetting("isPostTripTipsFeatureEnabled", true)
            val card = server.addPaymentMethod(user, "card", "Visa 4242")
            val booking = server.addBooking(user, "past", mapOf("fare" to 18.5, "tip" to 0.0, "paymentMethod" to "card", "paymentMethodId" to card,
                "driverName" to "Marta Ruiz", "pickupTime" to ZonedDateTime.now().minusMinutes(30).toString()))
            val activity = startBooking()
            app.component.tipDao.openIxneVik(booking)
            click(activity, "Custom amount")
            // the dialog's own window: its Compose root below the decor view
            fun find(view: android.view.View): androidx.compose.ui.platform.ViewRootForTest? = view as? androidx.compose.ui.platform.ViewRootForTest
                ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
            val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::find)?.semanticsOwner?.rootSemanticsNode?.let(::all).orEmpty() }
            idleUntil { dialog().firstOrNull { SemanticsActions.SetText in it.config } }.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(typed))
            dialog().first { nodeText(it) == "Send tip" && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            idleUntil { screen(activity).takeIf { shown in it } }
            click(activity, "Send tip")
            server.acceptNextCardCharge()
            click(activity, "Pay the tip")
            idleUntil { screen(activity).takeIf { "Thank you! Your tip of $shown was paid." in it } }
            assertEquals(paid, server.booking(user, booking)!!.get("tip").asDouble, 0.0)
        } finally {
            java.util.Locale.setDefault(locale)
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The booking sheet follows the current ride [booking]; the server completes it; its rating opens and is sent with 4 stars and the feedback [chips] chosen. */
    private fun followCompleteAndRate(activity: BookingActivity, server: ApiServer, userId: String, booking: String, vararg chips: String) {
        activity.runOnUiThread { app.component.elnoViaCoordinator.showElnoVia() }
        // The ride step shown (no tip screen of a ride before) and its first poll made (a screen that opens in the sheet's first frames isn't laid out here).
        idleUntil { screen(activity).takeIf { it.isNotEmpty() && "€10" !in it } }
        Thread.sleep(1000)
        server.completeRide(userId, booking)
        com.belronex.passengerapp.idleUntil(600) { screen(activity).takeIf { "Friendly driver" in it } }
        click(activity, "4 stars")
        chips.forEach { click(activity, it) }
        idleUntil { sheet(activity).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } }
        click(activity, "Submit")
    }

    private fun click(activity: BookingActivity, text: String) {
        idleUntil { sheet(activity).firstOrNull { (nodeText(it) == text || it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The booking sheet's screen (the fragment's Compose view), as the user reads it. */
    private fun sheet(activity: BookingActivity): List<SemanticsNode> = bookingSheetNodes(activity)

    /** Its texts, without the right-to-left marks that newer JDKs' locale data put before Arabic amounts. */
    private fun screen(activity: BookingActivity) = sheet(activity).map { nodeText(it).replace("\u200f", "") }.filter { it.isNotEmpty() }

    private fun <T> idleUntil(found: () -> T?): T = com.belronex.passengerapp.idleUntil(300, found)
}
