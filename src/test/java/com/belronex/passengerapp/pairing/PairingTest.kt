package com.belronex.passengerapp.pairing

import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.tapScrolledTo
import com.belronex.passengerapp.settledTexts
import com.belronex.passengerapp.signInOnboarded
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment
import com.stripe.android.paymentsheet.PaymentSheet
import com.belronex.passengerapp.isIdle
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import paymentmethod.SetCurrentSelectedPaymentMethodUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer
import java.time.Duration

/**
 * Pairing with a street-hail trip, opened from the pickup sheet's pairing chip (the operator offers pair and pay) and hosted
 * over the booking screen as the booking tabs' navigation hosts the pairing screens (the tabs and their TabDirections are not in the build): the trip found by its reference is chosen, the
 * server issues a code for the pairing intent, a wrong code is refused with the server's message and the code sent
 * pairs; the finalization then shows the paired trip, its destination is chosen on the destination search and its card on
 * the payment-method sheet, and confirming books it on the server; paid by card, the pairing's authorization screen authorizes
 * the card with the server's client secret: declined, the booking is aborted; paid, it is confirmed and the ride step follows it.
 */
@RunWith(RobolectricTestRunner::class)
class PairingTest {
    private val server = ApiServer.startForApp()
    private lateinit var activity: AppCompatActivity

    private var controller: ActivityController<BookingActivity>? = null

    /** The booking screen ended (the ride step's polling stops with it), then the server. */
    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun theCodeIssuedForTheChosenTripPairsAndAWrongCodeIsRefused() {
        val code = findTheTrip()

        val wrong = if (code == "1234") "4321" else "1234"
        val before = ShadowDialog.getLatestDialog()
        enter(wrong, "Validate the code")
        settle { ShadowDialog.getLatestDialog() !== before }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("The code $wrong is not the one sent for this trip.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()

        val shown = { com.google.firebase.analytics.FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).loggedEvents.count { it.name == "pairing_refresh" } }
        val shownBefore = shown()
        enter(code, "Validate the code")
        settle { "HAIL-4821" in texts() }
        settle { shown() > shownBefore } // the finalization shown is logged (the first commit's refresh: its onResume calls onStopped)
    }

    /** The paired trip's card deleted on another device, the finalization shown again books nothing with it (Pay now sent the deleted card). */
    @Test
    fun theCardDeletedOnAnotherDeviceIsNotSentWithThePairedTrip() {
        val card = server.addPaymentMethod("rider-17", "card", "Visa 4242", provider = "stripe")
        val code = findTheTrip()
        component.preferences.putString(SetCurrentSelectedPaymentMethodUseCase.SELECTED_PAYMENT_METHOD_ID_KEY, card)
        enter(code, "Validate the code")
        settle { "HAIL-4821" in texts() && "Visa 4242" in texts() && (activity.supportFragmentManager.findFragmentById(android.R.id.content) as com.belronex.passengerapp.presentation
            .screens.pairing.finalization.PairingFinalizationFragment).viewModel.isIdle } // its two reads in (one on its way wrote the card back)
        server.removePaymentMethod("rider-17", card)
        controller!!.pause().stop(); controller!!.restart().resume()
        settle(300) { "Visa 4242" !in texts() && "Pay now" in texts() && component.bookingRepository.current?.payment == null } // it kept the card
        clickable { it == "Pay now" }.config[SemanticsActions.OnClick].action!!()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals(0, server.bookings("rider-17").size)
    }

    @Test
    fun onceTheCodeValidatesConfirmingBooksThePairedTripToTheChosenDestinationWithTheChosenPaymentMethod() {
        val card = server.addPaymentMethod("rider-17", "card", "Visa 4242", provider = "stripe")
        val other = server.addPaymentMethod("rider-17", "card", "Mastercard 5555", provider = "stripe")
        val code = findTheTrip()
        component.preferences.putString(SetCurrentSelectedPaymentMethodUseCase.SELECTED_PAYMENT_METHOD_ID_KEY, card)
        enter(code, "Validate the code")

        // The finalization shows the paired trip, its driver and vehicle, and the payment method chosen.
        settle { "HAIL-4821" in texts() && "Visa 4242" in texts() }
        assertTrue(texts().toString(), "Ana Ruiz · Toyota · Prius · 12-D-3456" in texts())

        // The destination, chosen on the destination search among the server's matches for the typed text.
        clickable { it == "Where to?" }.config[SemanticsActions.OnClick].action!!()
        settle { "Destination" in texts() && "Pay now" !in texts() }
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Airport"))
        settle { "City Airport, Terminal 1" in texts() }
        clickable { it == "City Airport, Terminal 1" }.config[SemanticsActions.OnClick].action!!()
        settle { "Pay now" in texts() && "City Airport, Terminal 1" in texts() }

        // The other card, chosen on the payment-method sheet; the sheet closed, the finalization shows it.
        clickable { it == "Visa 4242" }.config[SemanticsActions.OnClick].action!!()
        settle { texts().any { it.startsWith("Mastercard 5555") } && "Pay now" !in texts() }
        clickable { it.startsWith("Mastercard 5555") }.config[SemanticsActions.OnClick].action!!()
        settle { texts().any { it.startsWith("Mastercard 5555") && it.endsWith("(selected)") } }
        activity.onBackPressedDispatcher.onBackPressed()
        settle { "Pay now" in texts() && "Mastercard 5555" in texts() }
        clickable { it == "Mastercard 5555" }.config[SemanticsActions.OnClick].action!!() // opened again, then left by back
        settle { texts().any { it.startsWith("Mastercard 5555") && it.endsWith("(selected)") } }
        activity.onBackPressedDispatcher.onBackPressed()
        settle { "Pay now" in texts() && "Mastercard 5555" in texts() }
        // The card processor stand-in accepts the card: the payment authorized and the booking confirmed, the ride step follows it.
        PaymentSheet.succeedNextWith("Mastercard 5555")
        clickable { it == "Pay now" }.config[SemanticsActions.OnClick].action!!()

        settle(400) { server.bookings("rider-17").singleOrNull()?.get("status")?.asString == "PICKING_UP" && "Payment" !in texts() &&
            rideHost().navController.currentDestination?.id in setOf(R.id.mainElnoViaFragment, R.id.rideDetailsFragment) } // its driver details once it polled
        val booking = server.bookings("rider-17").single()
        assertEquals(listOf("HAIL-4821", "PICKING_UP", "Ana Ruiz", "Toyota Prius 12-D-3456", "card", "City Airport, Terminal 1"),
            listOf("reference", "status", "driverName", "vehicle", "paymentMethod", "dropOff").map { booking.get(it).asString })
        assertEquals(other, booking.get("paymentMethodId")?.asString) // the card chosen, not only its kind

        // Afterwards, the history's Active tab lists the paired trip with its date (it had none), and it opens its details (it didn't).
        component.rideHistoryNavigator.openRideHistory()
        val history = Robolectric.buildActivity(HistoryActivity::class.java, shadowOf(component.application).nextStartedActivity).setup().get()
        val historyNodes = { composeNodes(history.window.decorView) }
        settledTexts(nodes = historyNodes)
        historyNodes().first { nodeText(it) == "Active" && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        val row = settledTexts(atLeast = 4, historyNodes).last() // the title and the three tabs, then the row
        assertTrue(row, row.startsWith(app.format.ShortDateFormatter(component.application).formatDate(java.time.ZonedDateTime.now())))
        historyNodes().first { nodeText(it) == row && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        val details = settledTexts(nodes = historyNodes)
        assertTrue(details.toString(), listOf("Trip HAIL-4821", "Ana Ruiz", "Toyota Prius 12-D-3456", "Mastercard 5555").all { it in details })
    }

    @Test
    fun aPairedTripPaidByCardOpensTheAuthorizationWithTheServersSecretAndADeclinedCardAbortsIt() {
        val card = server.addPaymentMethod("rider-17", "card", "Visa 4242", provider = "stripe")
        val code = findTheTrip()
        component.preferences.putString(SetCurrentSelectedPaymentMethodUseCase.SELECTED_PAYMENT_METHOD_ID_KEY, card)
        enter(code, "Validate the code")
        settle { "Pay now" in texts() && "Visa 4242" in texts() }
        clickable { it == "Pay now" }.config[SemanticsActions.OnClick].action!!()

        // The server asks for the card's authorization: the pairing's authorization screen, with its client secret and the card.
        settle { activity.supportFragmentManager.findFragmentById(android.R.id.content) is PairingPaymentAuthorizationFragment }
        val arguments = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireArguments()
        assertEquals(listOf(card, true), listOf(arguments.getString("authorizationPaymentMethodId"),
            arguments.getString("authorizationClientSecret")!!.startsWith("pi_paired-HAIL-4821_secret_")))
        // The processor stand-in answers unpaid: the user is told and the booking is aborted on the server.
        settle { "Card authorization failed" in texts() && server.bookings("rider-17").single().get("status").asString == "CANCELLED" }
        assertEquals(listOf("Card authorization failed", "Your card could not be authorized. Please use another card."), texts())
    }

    /** On a small phone (320 x 426 dp) the finalization scrolls to its Pay now, which pays the trip (Pay now had no height there: the screen didn't scroll, as PaymentScreens.kt's does). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "small")
    fun onASmallPhoneThePairedTripsPayNowIsReachedByScrolling() {
        PaymentSheet.succeedNextWith("Visa 4242")
        payByCardWithThePickupLocated(scrolled = true)
        settle(400) { server.bookings("rider-17").singleOrNull()?.get("status")?.asString == "PICKING_UP" }
    }

    /** A paired trip's declined card, its error dismissed, leaves the pickup for the next ride: the destination chosen opens the offers (the booking was cleared, and nothing opened). */
    @Test
    fun aPairedTripsDeclinedCardLeavesThePickupForTheNextRide() {
        payByCardWithThePickupLocated()
        settle { "Card authorization failed" in texts() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle { component.bookingRepository.current?.bookingId == null && // the paired booking given up, then the pairing's steps left
            activity.supportFragmentManager.findFragmentById(android.R.id.content)?.let { activity.onBackPressedDispatcher.onBackPressed() } == null }
        val sheet = { composeNodes(rideHost().requireView()) }
        idleUntil { sheet().firstOrNull { text(it) == "Where to?" && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
        idleUntil { sheet().lastOrNull { SemanticsActions.SetText in it.config } }.config[SemanticsActions.SetText].action!!(AnnotatedString("station"))
        idleUntil { sheet().firstOrNull { text(it) == "Central Station, Portside" && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
        idleUntil { rideHost().navController.currentDestination?.id?.takeIf { it == R.id.offerFragment } }
    }

    /** A paired trip paid by card, completed and rated, goes on to the tip screen, as a booked ride does (the server stand-in's paired booking had no tip: none was offered). */
    @Test
    fun aPairedTripPaidByCardIsOfferedATipOnceRated() {
        server.setSetting("isPostTripTipsFeatureEnabled", true)
        server.addRatingFeedback("fleet-1", "en", "Friendly driver")
        val sheet = completeThePairedTripPaidByCard()
        idleUntil { sheet().firstOrNull { text(it) == "Friendly driver" } } // the rating's read of the ride answered (its chips follow it): a Submit before it sends nothing; the fleet's chips (the paired booking held no fleet: it offered none)
        idleUntil { sheet().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("4 stars") == true } }.config[SemanticsActions.OnClick].action!!()
        idleUntil { sheet().firstOrNull { text(it) == "Submit" && SemanticsProperties.Disabled !in it.config } }.config[SemanticsActions.OnClick].action!!()
        idleUntil(600) { sheet().firstOrNull { text(it) == "€10" } } // the rating sent, then the ride read for its tip
    }

    /** A paired trip paid by card, authorized (with the pickup located: its booking, given back once the finalization was left, hid the paired one from its authorization, "Something went wrong"), followed on the booking screen and completed by the server: its rating opens; the booking sheet's nodes. */
    private fun completeThePairedTripPaidByCard(): () -> List<SemanticsNode> {
        PaymentSheet.succeedNextWith("Visa 4242")
        payByCardWithThePickupLocated()
        settle(400) { server.bookings("rider-17").singleOrNull()?.get("status")?.asString == "PICKING_UP" &&
            rideHost().navController.currentDestination?.id in setOf(R.id.mainElnoViaFragment, R.id.rideDetailsFragment) }
        Thread.sleep(1000) // its first poll made
        server.completeRide("rider-17", "paired-HAIL-4821")
        val sheet = { com.belronex.passengerapp.bookingSheetNodes(activity) }
        idleUntil(600) { sheet().firstOrNull { text(it) == "Submit" } }
        return sheet
    }

    /** A paired trip whose card was declined, chosen again from the trip search, is paired and paid (the server kept it paired and booked: an empty error). */
    @Test
    fun aPairedTripWhoseCardWasDeclinedIsPairedAndPaidAgain() {
        payByCardWithThePickupLocated()
        settle { "Card authorization failed" in texts() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        pairedAndPaidAgain()
    }

    /** A paired trip whose booking's confirmation failed ("Something went wrong"), chosen again from the trip search, is paired and paid (the stand-in kept it paired by the booking never confirmed: an empty error). */
    @Test
    fun aPairedTripWhoseConfirmationFailedIsPairedAndPaidAgain() {
        server.failing["POST /v1/bookings/.+/confirm"] = 500
        PaymentSheet.succeedNextWith("Visa 4242")
        payByCardWithThePickupLocated()
        val failed = idleUntil(600) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Something went wrong", failed.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        server.failing.clear()
        failed.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        pairedAndPaidAgain()
    }

    /** The failed payment's error dismissed, on the code step: the trip paired again ([pairedAgain]) and Pay now. */
    private fun pairedAndPaidAgain() {
        pairedAgain()
        settle { "Visa 4242" in texts() }
        PaymentSheet.succeedNextWith("Visa 4242")
        clickable { it == "Pay now" }.config[SemanticsActions.OnClick].action!!()
        settle(400) { server.bookings("rider-17").any { it.get("status").asString == "PICKING_UP" } }
    }

    /** A fleet, and the device's location at 1 Harbour Street, which the booking screen takes as the pickup. */
    private fun pickupLocated() {
        server.addFleet("City Cabs", 3.0, 1.5)
        server.addAddress("1 Harbour Street, Portside", 51.5010, -0.1200)
        shadowOf(component.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(component.application.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5011; longitude = -0.1201 })
        }
    }

    /** The pickup found at the device's location, the trip's code validated with a card current: Pay now. */
    private fun payByCardWithThePickupLocated(scrolled: Boolean = false) {
        pickupLocated()
        val card = server.addPaymentMethod("rider-17", "card", "Visa 4242", provider = "stripe")
        val code = findTheTrip()
        idleUntil { component.bookingRepository.current?.pickup }
        component.preferences.putString(SetCurrentSelectedPaymentMethodUseCase.SELECTED_PAYMENT_METHOD_ID_KEY, card)
        enter(code, "Validate the code")
        settle { "Pay now" in texts() && "Visa 4242" in texts() }
        if (scrolled) tapScrolledTo(activity.supportFragmentManager.findFragmentById(android.R.id.content)!!.requireView()) { text(it) == "Pay now" && SemanticsActions.OnClick in it.config }
        else clickable { it == "Pay now" }.config[SemanticsActions.OnClick].action!!()
    }

    /** The search field shows its hint ("Vehicle"), and the keyboard's search key searches the typed reference, as the button does. */
    @Test
    fun theKeyboardsSearchKeyFindsTheTripTyped() {
        server.addPairingTrip("HAIL-4821", "fleet-1", "Ana Ruiz", "Toyota", "Prius", "12-D-3456")
        openThePairing()
        val field = { nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString("4821"))
        settle { nodes().any { text(it) == "4821" } }
        field().config[SemanticsActions.RequestFocus].action!!()
        field().config[SemanticsActions.OnImeAction].action!!()
        settle { texts().any { it.startsWith("Toyota Prius") } }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(""))
        settle { texts().any { "Vehicle" in it } }
    }

    /** The keyboard's done checks the code as Validate does: not again while a check runs and Validate is disabled (one error, not two). */
    @Test
    fun theKeyboardsDoneDoesNotCheckTheCodeAgainWhileACheckRuns() {
        val wrong = if (findTheTrip() == "1234") "4321" else "1234"
        val check = java.util.concurrent.CountDownLatch(1).also { server.held["POST /v1/pairing/intents/${server.pairingIntentIds("rider-17").single()}/validate"] = it }
        val field = { nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(wrong))
        settle { nodes().any { text(it) == wrong } }
        field().config[SemanticsActions.OnImeAction].action!!()
        settle { SemanticsProperties.Disabled in clickable { it == "Validate the code" }.config }
        field().config[SemanticsActions.OnImeAction].action!!()
        val before = ShadowDialog.getShownDialogs().size
        check.countDown()
        settle { SemanticsProperties.Disabled !in clickable { it == "Validate the code" }.config && ShadowDialog.getShownDialogs().size > before }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
    }

    /** The pairing chip tapped twice before its step opened (a quick double tap): one trip search, so back is on the booking screen (it showed the search again). */
    @Test
    fun thePairingChipTappedTwiceOpensOneTripSearch() {
        openThePairing(taps = 2)
        activity.onBackPressedDispatcher.onBackPressed()
        settle { activity.supportFragmentManager.findFragmentById(android.R.id.content) == null }
    }

    /** The found trip tapped twice before its code step opened (a quick double tap): one pairing intent on the server (each tap made one). */
    @Test
    fun theFoundTripTappedTwiceMakesOnePairingIntent() {
        server.addPairingTrip("HAIL-4821", "fleet-1", "Ana Ruiz", "Toyota", "Prius", "12-D-3456")
        openThePairing()
        enter("4821", "Find the trip")
        settle { texts().any { it.startsWith("Toyota Prius") } }
        clickable { it.startsWith("Toyota Prius") }.config[SemanticsActions.OnClick].action!!.let { tap -> repeat(2) { tap() } } // the looper not run in between
        settle { "Validate the code" in texts() }
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals(1, server.pairingIntentIds("rider-17").size)
    }

    /** The finalization's close cross (PaymentScreens.kt's toolbar) asks to give up the trip (back on the question keeps it); OK leaves the finalization unbooked (it had no close). */
    @Test
    fun theFinalizationsCloseAsksToGiveUpTheTripAndOkLeavesIt() {
        enter(findTheTrip(), "Validate the code")
        settle { "Pay now" in texts() }
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "toolbarNavigationIcon" }.config[SemanticsActions.OnClick].action!!()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Give up this booking?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        settle { com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).loggedEvents.any { it.name == "pairing_dismiss_dialog_shown" } } // its shown callback (set as confirmDismissShown)
        val cancelled = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).loggedEvents.count { it.name == "pairing_dismiss_cancelled" }
        dialog.cancel() // back: its cancel callback (set as cancelDismissAlt)
        settle { com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).loggedEvents.count { it.name == "pairing_dismiss_cancelled" } > cancelled }
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "toolbarNavigationIcon" }.config[SemanticsActions.OnClick].action!!()
        settle { ShadowDialog.getLatestDialog().let { it !== dialog && it?.isShowing == true } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { "Pay now" !in texts() }
        assertEquals(0, server.bookings("rider-17").size)
    }

    /** The trip given up at its finalization, chosen again from the trip search, is paired again (the stand-in kept it paired by its first code, no booking made: an empty error, for good). */
    @Test
    fun aTripGivenUpAtItsFinalizationIsPairedAgain() {
        enter(findTheTrip(), "Validate the code")
        settle { "Pay now" in texts() }
        nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "toolbarNavigationIcon" }.config[SemanticsActions.OnClick].action!!()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        pairedAgain()
    }

    /** On the code step, paired: back to the trip search, the trip chosen again and its new code validated, up to Pay now. */
    private fun pairedAgain() {
        settle { "Paired with trip HAIL-4821" in texts() }
        val first = server.pairingIntentIds("rider-17").single()
        activity.onBackPressedDispatcher.onBackPressed() // the code step, paired, has nothing more: back to the trip search
        settle { texts().any { it.startsWith("Toyota Prius") } }
        clickable { it.startsWith("Toyota Prius") }.config[SemanticsActions.OnClick].action!!()
        settle { "Validate the code" in texts() }
        enter(server.pairingCode((server.pairingIntentIds("rider-17") - first).single())!!, "Validate the code")
        settle { "Pay now" in texts() }
    }

    /** The finalization's Driver label heads the paired trip's driver, as PaymentScreens.kt's driver card does (it headed the trip's reference, HAIL-4821). */
    @Test
    fun theFinalizationsDriverLabelHeadsTheDriver() {
        enter(findTheTrip(), "Validate the code")
        settle { "Pay now" in texts() && "HAIL-4821" in texts() }
        assertEquals("Ana Ruiz · Toyota · Prius · 12-D-3456", texts().let { it[it.indexOf("Driver") + 1] })
    }

    /** The pairing left by back from its finalization, the passenger's booking is theirs again: its pickup kept, the destination chosen next opens the offers (the paired trip stayed the booking, without a pickup, and the offers never opened). */
    @Test
    fun aPairingLeftAtItsFinalizationLeavesThePickupForTheNextRide() {
        pickupLocated()
        val code = findTheTrip()
        idleUntil { component.bookingRepository.current?.pickup } // found at the device's location
        enter(code, "Validate the code")
        settle { "Pay now" in texts() }
        repeat(3) { activity.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
        settle { activity.supportFragmentManager.findFragmentById(android.R.id.content) == null }
        val sheet = { composeNodes(rideHost().requireView()) }
        idleUntil { sheet().firstOrNull { text(it) == "Where to?" && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
        idleUntil { sheet().lastOrNull { SemanticsActions.SetText in it.config } }.config[SemanticsActions.SetText].action!!(AnnotatedString("station"))
        idleUntil { sheet().firstOrNull { text(it) == "Central Station, Portside" && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
        idleUntil { rideHost().navController.currentDestination?.id?.takeIf { it == R.id.offerFragment } }
    }

    /** Another reference searched while the search before it is still out: only the last search's trip is listed (the first's, answering last, joined it). */
    @Test
    fun aSearchAnsweringAfterTheNextOneDoesNotListItsTrip() {
        server.addPairingTrip("HAIL-4821", "fleet-1", "Ana Ruiz", "Toyota", "Prius", "12-D-3456")
        server.addPairingTrip("HAIL-7000", "fleet-1", "Bo Lin", "Skoda", "Octavia", "10-G-1")
        openThePairing()
        val arrived = java.util.concurrent.CountDownLatch(1)
        val first = java.util.concurrent.CountDownLatch(1)
        server.held["GET /v1/pairing/trips"] = object : java.util.concurrent.CountDownLatch(1) {
            override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = arrived.countDown().let { first.await(timeout, unit) }
        }
        try {
            enter("7000", "Find the trip")
            settle { arrived.count == 0L }
            server.held.clear()
            enter("4821", "Find the trip")
            settle { texts().any { it.startsWith("Toyota Prius") } }
            first.countDown()
            repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
            assertEquals(listOf("Toyota"), texts().filter { it.startsWith("Toyota") || it.startsWith("Skoda") }.map { it.substringBefore(' ') })
        } finally {
            first.countDown()
        }
    }

    /** A search the server failed says so; the next search that finds the trip no longer shows that failure. */
    @Test
    fun aFailedSearchsMessageIsGoneOnceTheNextSearchFindsTheTrip() {
        server.addPairingTrip("HAIL-4821", "fleet-1", "Ana Ruiz", "Toyota", "Prius", "12-D-3456")
        openThePairing()
        server.failing["GET /v1/pairing/trips"] = 500
        enter("4821", "Find the trip")
        settle { "The search failed. Please try again." in texts() }
        server.failing.clear()
        clickable { it == "Find the trip" }.config[SemanticsActions.OnClick].action!!()
        settle { texts().any { it.startsWith("Toyota Prius") } }
        assertTrue(texts().toString(), "The search failed. Please try again." !in texts())
    }

    /** Turned (the activity recreated) on each pairing step, the trip chosen still opens its code step, the code its finalization, the finalization its destination. */
    @Test
    fun afterATurnEachPairingStepStillOpensTheNext() {
        server.addPairingTrip("HAIL-4821", "fleet-1", "Ana Ruiz", "Toyota", "Prius", "12-D-3456")
        openThePairing()
        activity = controller!!.recreate().get()
        settle { "Find the trip" in texts() }
        enter("4821", "Find the trip")
        settle { texts().any { it.startsWith("Toyota Prius") } }
        clickable { it.startsWith("Toyota Prius") }.config[SemanticsActions.OnClick].action!!()
        settle { "Ana Ruiz · Toyota · Prius · 12-D-3456" in texts() }
        activity = controller!!.recreate().get() // the code step, then the finalization's destination
        settle { "Validate the code" in texts() }
        enter(server.pairingCode(server.pairingIntentIds("rider-17").single())!!, "Validate the code")
        settle { "HAIL-4821" in texts() && "Where to?" in texts() }
        activity = controller!!.recreate().get()
        settle { "Where to?" in texts() }
        clickable { it == "Where to?" }.config[SemanticsActions.OnClick].action!!()
        settle { "Destination" in texts() && "Where to?" !in texts() }
    }

    /**
     * The trip chosen and the code sent, each answered while the app is away: its step opens on the app's return (committed after the activity
     * saved its state, it crashed the app); the code's also with the device turned meanwhile (its wait ended with the activity the turn ended).
     */
    @Test
    fun aTripAndACodeAnsweredWhileTheAppIsAwayOpenTheirStepsOnItsReturn() {
        fun away(request: String, turned: Boolean = false, step: () -> Unit) {
            com.belronex.passengerapp.answeredWhileAway(server, request, controller!!, turned = turned, step = step)
            activity = controller!!.get() // a turn made another
        }
        server.addPairingTrip("HAIL-4821", "fleet-1", "Ana Ruiz", "Toyota", "Prius", "12-D-3456")
        openThePairing()
        enter("4821", "Find the trip")
        settle { texts().any { it.startsWith("Toyota Prius") } }
        away("POST /v1/pairing/intents") { clickable { it.startsWith("Toyota Prius") }.config[SemanticsActions.OnClick].action!!() }
        settle { "Ana Ruiz · Toyota · Prius · 12-D-3456" in texts() && "Validate the code" in texts() }
        val intent = server.pairingIntentIds("rider-17").single()
        away("POST /v1/pairing/intents/$intent/validate", turned = true) { enter(server.pairingCode(intent)!!, "Validate the code") }
        settle { "HAIL-4821" in texts() && "Pay now" in texts() }
    }

    /** The trip found and its code validated, with two cards, the first one current. */
    private fun validateWithTwoCards() {
        val card = server.addPaymentMethod("rider-17", "card", "Visa 4242", provider = "stripe")
        server.addPaymentMethod("rider-17", "card", "Mastercard 5555", provider = "stripe")
        val code = findTheTrip()
        component.preferences.putString(SetCurrentSelectedPaymentMethodUseCase.SELECTED_PAYMENT_METHOD_ID_KEY, card)
        enter(code, "Validate the code")
        settle { "HAIL-4821" in texts() && "Visa 4242" in texts() }
    }

    /** A card chosen on the payment-method sheet is handed to the finalization (the first commit's onPaymentSelected): it reads its payment method again. */
    @Test
    fun aCardChosenOnTheSheetIsHandedToTheFinalization() {
        validateWithTwoCards()
        val finalization = activity.supportFragmentManager.findFragmentById(android.R.id.content)
            as com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment
        clickable { it == "Visa 4242" }.config[SemanticsActions.OnClick].action!!()
        settle { texts().any { it.startsWith("Mastercard 5555") } && "Pay now" !in texts() }
        clickable { it.startsWith("Mastercard 5555") }.config[SemanticsActions.OnClick].action!!()
        settle { finalization.viewModel.paymentDetailsState.value?.cellModel?.title == "Mastercard 5555" }
    }

    /** Cash chosen on the sheet after a card: the paired trip is booked with cash, not with the card (the sheet's pick is the booking's, PaymentFactory's SetPaymentMethodOnCurrentBookingUseCase). */
    @Test
    fun cashChosenOnTheSheetAfterACardBooksThePairedTripWithCash() {
        server.addPaymentMethod("rider-17", "cash", "Cash")
        validateWithTwoCards()
        clickable { it == "Visa 4242" }.config[SemanticsActions.OnClick].action!!()
        settle { texts().any { it.startsWith("Cash") } && "Pay now" !in texts() }
        clickable { it.startsWith("Cash") }.config[SemanticsActions.OnClick].action!!()
        settle { texts().any { it.startsWith("Cash") && it.endsWith("(selected)") } }
        activity.onBackPressedDispatcher.onBackPressed()
        settle { "Pay now" in texts() }
        clickable { it == "Pay now" }.config[SemanticsActions.OnClick].action!!()
        settle(400) { server.bookings("rider-17").singleOrNull()?.get("paymentMethod")?.asString == "cash" && texts().isEmpty() && // booked: the pairing's
            rideHost().navController.currentDestination?.id in setOf(R.id.mainElnoViaFragment, R.id.rideDetailsFragment) } // screens left for the ride (its code step stayed)
    }

    /** A paired trip takes the tip typed in its ride's tip sheet and closes it (it stayed open: the server failed the tip, the paired booking having no total price to add it to). */
    @Test
    fun aPairedTripTakesATipDuringTheRide() {
        PaymentSheet.succeedNextWith("Visa 4242")
        payByCardWithThePickupLocated()
        idleUntil(4000) { com.belronex.passengerapp.bookingSheetNodes(activity).firstOrNull { text(it) == "Add a tip" } }.config[SemanticsActions.OnClick].action!!()
        val sheet = { (activity.supportFragmentManager.findFragmentByTag("tip") as TipBottomSheetFragment?)?.view?.let { composeNodes(it) }.orEmpty() }
        val field = idleUntil { sheet().firstOrNull { SemanticsActions.SetText in it.config && text(it) == "0%" } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("5%"))
        idleUntil { sheet().firstOrNull { text(it) == "Skip" && SemanticsProperties.Disabled !in it.config } }.config[SemanticsActions.OnClick].action!!()
        idleUntil { Unit.takeIf { activity.supportFragmentManager.findFragmentByTag("tip") == null && server.bookings("rider-17").single().has("tipInput") } } // sent, the sheet closes
    }

    /** Turned on the finalization's destination search, the destination chosen still closes it, the finalization still opens its payment methods and, booked, is left. */
    @Test
    fun afterATurnTheDestinationStillClosesThePaymentMethodsStillOpenAndTheBookedFinalizationIsLeft() {
        validateWithTwoCards()
        clickable { it == "Where to?" }.config[SemanticsActions.OnClick].action!!()
        settle { "Destination" in texts() && "Pay now" !in texts() }
        activity = controller!!.recreate().get()
        settle { "Destination" in texts() }
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Airport"))
        settle { "City Airport, Terminal 1" in texts() }
        clickable { it == "City Airport, Terminal 1" }.config[SemanticsActions.OnClick].action!!()
        settle { "Pay now" in texts() && "City Airport, Terminal 1" in texts() }
        clickable { it == "Visa 4242" }.config[SemanticsActions.OnClick].action!!()
        settle { texts().any { it.startsWith("Mastercard 5555") } && "Pay now" !in texts() }
        clickable { it.startsWith("Mastercard 5555") }.config[SemanticsActions.OnClick].action!!()
        settle { texts().any { it.startsWith("Mastercard 5555") && it.endsWith("(selected)") } }
        activity.onBackPressedDispatcher.onBackPressed()
        settle { "Pay now" in texts() && "Mastercard 5555" in texts() }
        PaymentSheet.succeedNextWith("Mastercard 5555") // booked, the finalization is left for the ride step
        clickable { it == "Pay now" }.config[SemanticsActions.OnClick].action!!()
        settle(400) { server.bookings("rider-17").singleOrNull()?.get("status")?.asString == "PICKING_UP" && "Payment" !in texts() &&
            rideHost().navController.currentDestination?.id in setOf(R.id.mainElnoViaFragment, R.id.rideDetailsFragment) }
    }

    /** The payment-method sheet left by back before its methods' read fails: the failure's close doesn't wait for the next sheet (it closed it at once). */
    @Test
    fun aPaymentMethodSheetLeftBeforeItsMethodsFailLeavesTheNextSheetOpen() {
        validateWithTwoCards()
        val methods = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/payment/methods"] = it }
        server.failing["GET /v1/payment/methods"] = 500
        clickable { it == "Visa 4242" }.config[SemanticsActions.OnClick].action!!()
        settle { "Pay now" !in texts() }
        val list = (activity.supportFragmentManager.findFragmentById(android.R.id.content) as
            com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment).fragmentViewModel
        activity.onBackPressedDispatcher.onBackPressed()
        settle { "Pay now" in texts() }
        methods.countDown()
        settle { list.pageErrorsLive.value != null } // the failed read handled, then its close
        server.failing.clear()
        settle { "Pay now" in texts() }
        clickable { it == "Visa 4242" || it == "Select a payment method" }.config[SemanticsActions.OnClick].action!!() // as the failed read left it
        settle { texts().any { it.startsWith("Mastercard 5555") } && "Pay now" !in texts() }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue(texts().toString(), texts().any { it.startsWith("Mastercard 5555") } && "Pay now" !in texts())
    }

    /** The payment-method sheet left by back while its methods' read is slow, then opened again: that read failing later leaves the new sheet open (it closed it). */
    @Test
    fun aPaymentMethodSheetOpenedAgainStaysOpenWhenTheReadOfTheOneLeftFails() {
        validateWithTwoCards()
        val methods = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/payment/methods"] = it }
        clickable { it == "Visa 4242" }.config[SemanticsActions.OnClick].action!!()
        settle { "Pay now" !in texts() }
        activity.onBackPressedDispatcher.onBackPressed()
        settle { "Pay now" in texts() }
        server.held.clear()
        clickable { it == "Visa 4242" }.config[SemanticsActions.OnClick].action!!()
        settle { texts().any { it.startsWith("Mastercard 5555") } && "Pay now" !in texts() }
        server.failing["GET /v1/payment/methods"] = 500
        methods.countDown()
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue(texts().toString(), texts().any { it.startsWith("Mastercard 5555") } && "Pay now" !in texts())
    }

    /** A card deleted from its actions sheet is gone from the payment-method sheet under it (it stayed listed, and could still be picked). */
    @Test
    fun aCardDeletedFromItsActionsIsNoLongerListedOnTheSheet() {
        validateWithTwoCards()
        clickable { it == "Visa 4242" }.config[SemanticsActions.OnClick].action!!()
        settle { texts().any { it.startsWith("Mastercard 5555") } && "Pay now" !in texts() }
        nodes().last { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") }.config[SemanticsActions.OnClick].action!!()
        val actions = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { composeNodes(it) }.orEmpty() }
        settle { actions().any { text(it) == "Delete" } }
        generateSequence(actions().first { text(it) == "Delete" }) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
        settle { server.paymentMethods("rider-17").size == 1 && texts().any { it.startsWith("Visa 4242") } && texts().none { it.startsWith("Mastercard 5555") } }
    }

    /** Pay now tapped while the finalization's read of the payment method is out: the paired trip is booked once it answers (the tap booked nothing and said nothing), paid by the business's invoice with no card authorization (it went to one: "Your card could not be authorized"). */
    @Test
    fun payNowTappedBeforeThePaymentMethodIsReadBooksThePairedTrip() {
        val invoice = server.addPaymentMethod("rider-17", "businessDispatchInvoice", "Acme Ltd")
        val code = findTheTrip()
        component.preferences.putString(SetCurrentSelectedPaymentMethodUseCase.SELECTED_PAYMENT_METHOD_ID_KEY, invoice)
        val read = java.util.concurrent.CountDownLatch(1)
        try {
            server.held["GET /v1/payment/methods"] = read // the finalization's read of the payment method waits
            enter(code, "Validate the code")
            settle { "HAIL-4821" in texts() && "Pay now" in texts() }
            clickable { it == "Pay now" }.config[SemanticsActions.OnClick].action!!()
            Thread.sleep(500) // the tap's request made
            read.countDown()
            settle(400) { server.bookings("rider-17").singleOrNull()?.get("status")?.asString == "PICKING_UP" }
        } finally {
            read.countDown()
        }
    }

    private val component get() = ApplicationProvider.getApplicationContext<BaseApplication>().component

    /** From the launcher to the booking screen, then its pickup sheet's pairing chip, over the map: the trip search. */
    private fun openThePairing(taps: Int = 1) {
        server.setSetting("isPairAndPayFeatureEnabled", true)
        signInOnboarded("rider-17")
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val booking = Robolectric.buildActivity(BookingActivity::class.java, idleUntil { shadowOf(component.application).nextStartedActivity })
            .setup().also { controller = it }.get().also { activity = it }
        idleUntil { bannerNodes(booking).firstOrNull { text(it) == "Pair with your driver" && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!.let { tap -> repeat(taps) { tap() } } // the looper not run in between
        settle { "Find the trip" in texts() }
    }

    /** From the booking screen, the trip found by its reference is chosen: the server sends the code for it. */
    private fun findTheTrip(): String {
        server.addPairingTrip("HAIL-4821", "fleet-1", "Ana Ruiz", "Toyota", "Prius", "12-D-3456")
        server.addPairingTrip("HAIL-7000", "fleet-1", "Bo Lin", "Skoda", "Octavia", "10-G-1")
        openThePairing()

        enter("4821", "Find the trip")
        settle { texts().any { it.startsWith("Toyota Prius") } }
        assertEquals(1, texts().count { it.startsWith("Toyota") || it.startsWith("Skoda") })
        clickable { it.startsWith("Toyota Prius") }.config[SemanticsActions.OnClick].action!!()
        settle { "Ana Ruiz · Toyota · Prius · 12-D-3456" in texts() }
        return server.pairingCode(server.pairingIntentIds("rider-17").single())!!
    }

    /** Types into the screen's field and presses the button, as the user does. */
    private fun enter(text: String, button: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle { nodes().any { text(it) == text } }
        clickable { it == button }.config[SemanticsActions.OnClick].action!!()
    }

    private fun clickable(which: (String) -> Boolean) =
        nodes().first { which(text(it)) && it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun settle(tries: Int = 150, done: () -> Boolean) {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("screen never settled: ${texts()}")
    }

    /** The booking sheet's navigation host under the pairing's screens. */
    private fun rideHost() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The nodes of the pairing screen on top of the booking screen. */
    private fun nodes(): List<SemanticsNode> =
        activity.supportFragmentManager.findFragmentById(android.R.id.content)?.view?.let { composeNodes(it) }.orEmpty()

    /** The booking screen's banner over the map, with the pickup sheet's chips. */
    private fun bannerNodes(activity: BookingActivity): List<SemanticsNode> = composeNodes(activity.binding.composeBanner)

    private fun text(node: SemanticsNode): String = nodeText(node)

    private fun texts(): List<String> = nodes().map { text(it) }.filter { it.isNotEmpty() }
}
