/*
 * Robolectric tests that drive the booking screen's payment-method bottom sheet through Compose
 * semantics, against an in-process ApiServer. Each test starts the server, signs a rider in, opens
 * the booking screen and usually saves a booking. It then calls paymentSheetController.show() on
 * the UI thread and waits for the methods seeded on the server to appear. Taps climb from a
 * matched text node through its parents to the first node that has an OnClick action. Checks read
 * the booking repository, the server's stored methods or the sheet's own texts. sheet() inspects
 * whichever dialog was shown last, unless a dialog is passed to it.
 */
package com.belronex.passengerapp.payments

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.network.NetworkResult
import booking.BookingDetails
import booking.outcome.BookingOutcome
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBooking
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer

/** From the booking screen, the booking's payment-method sheet lists the user's methods on the server; the one picked pays the booking; a card is deleted from its actions. */
@RunWith(RobolectricTestRunner::class)
class BookingPaymentMethodSheetTest {
    /**
     * Before any method is picked, placing the booking gives PaymentMethodRequired. After Cash is
     * picked and the card deleted, placing gives Booked, and the booking read back from history
     * carries cash.
     */
    @Test
    fun cashPickedInTheSheetPaysTheBookingPlacedOnTheServer() {
        // The server is stopped in finally, so a failed assertion still shuts it down.
        val server = ApiServer.startForApp()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
            // This fleet supplies the offer that is fetched and saved below.
            server.addFleet("City Cabs", 3.0, 1.5)
            server.addPaymentMethod("rider-12s", "cash")
            server.addPaymentMethod("rider-12s", "card", "Visa 4242", provider = "stripe")
            signInOnboarded("rider-12s")
            val activity = startBooking()
            runBlocking {
                // Pickup and destination share a longitude and differ only in latitude.
                component.bookingRepository.save(BookingDetails(
                    pickup = DomainAddress(description = "1 Harbour Street, Portside", coordinates = GeoPoint(51.5010, -0.1200)),
                    destination = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200))))
                // The cast and !! fail the test unless the fleet fetch succeeds, and single()
                // requires the first fleet to have exactly one offer.
                component.saveNotPlacedBookingOfferUseCase.saveOffer(
                    (component.offerRepository.fetchFleets() as NetworkResult.Success).data!!.fleets[0].offers.single())
            }
            // A lambda, so the same placement can run once before the method is picked and once
            // after the card is deleted.
            val place = { runBlocking { component.createBookingUseCase.placeAndProcessBooking(false, BookingDetails.Options()) } }
            assertEquals(BookingOutcome.PaymentMethodRequired, place())

            // The offer screen's payment method cell opens the sheet (PaymentSheetController): the server's methods are listed.
            activity.runOnUiThread { component.paymentSheetController.show() }
            // The block returns null until a row starting with the card's label is among the
            // sheet's nodes.
            idleUntil { sheet().takeIf { nodes -> nodes.any { nodeText(it).startsWith("Visa 4242") } } }
            // The matched text node may carry no click action itself, so the climb uses the
            // nearest ancestor that has one; firstNotNullOf throws if no ancestor does.
            sheet().first { nodeText(it).startsWith("Cash") }.let { node ->
                generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
            }
            // The repository's paymentMethodType is compared with the enum's name, not the enum
            // value.
            assertEquals(PaymentMethodTypeV2.cash.name, idleUntil { component.bookingRepository.current?.paymentMethodType })

            // The card's more-options icon opens its actions sheet (action_to_offerPaymentMethodsCreditCard): deleted, it is gone on the server.
            sheet().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // The single More options node tapped just above opens the card's actions sheet; that
            // sheet is now the latest dialog, so sheet() finds Delete in it.
            idleUntil { sheet().firstOrNull { nodeText(it) == "Delete" } }.let { node ->
                generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
            }
            // The block stays null until the server holds exactly one method for the rider, and
            // that method must be cash.
            assertEquals(listOf("cash"), idleUntil(400) { server.paymentMethods("rider-12s").map { it["paymentMethodType"].asString }.takeIf { it.size == 1 } })

            // The cast fails the test unless placement now books; the booking's id is used to read
            // it back.
            val booked = (place() as BookingOutcome.Booked).booking
            // The booking is read back through the history repository, so the check sees what was
            // stored, not the local booking details.
            val held = runBlocking { (component.bookingHistoryRepository.getBooking(booked.id, "en") as app.result2.Result.Success).data }
            assertEquals(PaymentMethodTypeV2.cash, held.paymentMethod?.paymentMethodType)
        } finally {
            server.stop()
        }
    }

    /**
     * The sheet is cancelled without a choice and shown again; a pick on the second sheet must
     * still reach the booking.
     */
    @Test
    fun theSheetOpenedASecondTimeStillPaysWithTheMethodPicked() {
        val server = ApiServer.startForApp()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
            server.addPaymentMethod("rider-12t", "cash")
            server.addPaymentMethod("rider-12t", "card", "Visa 4242", provider = "stripe")
            signInOnboarded("rider-12t")
            val activity = startBooking()
            runBlocking { component.bookingRepository.save(BookingDetails()) }
            activity.runOnUiThread { component.paymentSheetController.show() }
            idleUntil { sheet().takeIf { nodes -> nodes.any { nodeText(it).startsWith("Visa 4242") } } }
            // cancel() dismisses the dialog without picking any method.
            ShadowDialog.getLatestDialog().cancel()  // closed without a choice, then opened again
            // Waits until the cancelled dialog is no longer showing before the second show().
            idleUntil { ShadowDialog.getLatestDialog().takeIf { !it.isShowing } }
            activity.runOnUiThread { component.paymentSheetController.show() }
            idleUntil { sheet().takeIf { nodes -> nodes.any { nodeText(it).startsWith("Visa 4242") } } }
            sheet().first { nodeText(it).startsWith("Cash") }.let { node ->
                generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
            }
            assertEquals(PaymentMethodTypeV2.cash.name, idleUntil { component.bookingRepository.current?.paymentMethodType })
        } finally {
            server.stop()
        }
    }

    /** The user's card is the current method; Cash picked on the sheet is the one the sheet then shows selected. */
    @Test
    fun theMethodPickedIsTheOneTheSheetShowsSelected() {
        val server = ApiServer.startForApp()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
            server.addPaymentMethod("rider-12v", "cash")
            signInOnboarded("rider-12v")
            // The card's id from the server is stored as the selected method before the booking
            // screen opens, so the card starts out as current.
            component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-12v", "card", "Visa 4242", provider = "stripe"))
            val activity = startBooking()
            runBlocking { component.bookingRepository.save(BookingDetails()) }
            activity.runOnUiThread { component.paymentSheetController.show() }
            // A row's text ends in " (selected)" when it is the current method.
            idleUntil { sheet().takeIf { nodes -> nodes.any { nodeText(it) == "Visa 4242 (selected)" } } }
            sheet().first { nodeText(it).startsWith("Cash") }.let { node ->
                generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
            }
            idleUntil { sheet().takeIf { nodes -> nodes.any { nodeText(it) == "Cash (selected)" } } }
            // Only method rows are kept. Cash is first and marked; the card follows unmarked.
            assertEquals(listOf("Cash (selected)", "Visa 4242"), sheet().map { nodeText(it) }.filter { it.startsWith("Cash") || it.startsWith("Visa") })
        } finally {
            // Any tracked booking activity is paused, stopped and destroyed before the server
            // stops.
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** More cards than the sheet holds: the last is scrolled to and pays the booking (it lay past the sheet's end). */
    @Test
    fun theLastOfManyCardsIsScrolledToAndPaysTheBooking() {
        val server = ApiServer.startForApp()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
            // it runs from 0 to 8, so the cards are Visa 4210 through Visa 4218.
            repeat(9) { server.addPaymentMethod("rider-12w", "card", "Visa 42${10 + it}", provider = "stripe") }
            // The id the server gives the tenth card is kept and compared with the booking's
            // payment id.
            val last = server.addPaymentMethod("rider-12w", "card", "Mastercard 5100", provider = "stripe")
            signInOnboarded("rider-12w")
            val activity = startBooking()
            runBlocking { component.bookingRepository.save(BookingDetails()) }
            activity.runOnUiThread { component.paymentSheetController.show() }
            // Waits until the last card's row exists among the dialog's semantics nodes.
            idleUntil { sheet().takeIf { nodes -> nodes.any { nodeText(it).startsWith("Mastercard 5100") } } }
            // tapScrolledTo gets the dialog's decor view and a predicate matching only the
            // Mastercard row.
            com.belronex.passengerapp.tapScrolledTo(ShadowDialog.getLatestDialog().window!!.decorView) { nodeText(it).startsWith("Mastercard 5100") }
            // The block stays null until the booking has a payment, then returns its id.
            assertEquals(last, idleUntil { component.bookingRepository.current?.payment?.id })
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    @Test
    fun theSheetClosesWhenTheMethodsCannotBeFetched() {
        // There is no try/finally here, because the server is stopped in the middle of the test on
        // purpose.
        val server = ApiServer.startForApp()
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
        signInOnboarded("rider-12u")
        val activity = startBooking()
        runBlocking { component.bookingRepository.save(BookingDetails()) }
        // The server stops after the booking is saved but before the sheet opens, so the sheet's
        // fetch of methods fails.
        server.stop()
        activity.runOnUiThread { component.paymentSheetController.show() }
        // 40 rounds, each idling the main looper 50 ms and sleeping 20 ms, give about 2 s of
        // looper time for the failure to be handled.
        repeat(40) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
        // No list fragment of the sheet's type may remain under the nav host. The latest showing
        // dialog's first text must be the error title.
        assertEquals(listOf<Any>(), activity.supportFragmentManager.findFragmentById(com.belronex.passengerapp.R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment>())
        // and says so: the first commit's error dialog, which the list's failed fetch posts (pageErrorsLive)
        assertEquals(activity.getString(com.belronex.passengerapp.R.string.error_title), ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts)?.firstOrNull())
    }

    /** With Likuma cards enabled by the operator, the sheet's Add a Likuma card opens the add-card sheet (it did nothing). */
    @Test
    fun addALikumaCardOpensTheAddCardSheetWhenLikumaCardsAreEnabled() {
        val server = ApiServer.startForApp()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
            // The operator setting that turns Likuma cards on is set before sign-in and before the
            // booking screen opens.
            server.setSetting("paymentMethodSettings", mapOf("isLikumaCardEnabled" to true))
            signInOnboarded("rider-12l")
            val activity = startBooking()
            activity.runOnUiThread { component.paymentSheetController.show() }
            idleUntil { sheet().firstOrNull { nodeText(it) == "Add a Likuma card" } }.let { node ->
                generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
            }
            // The test passes once a row starting with "Card number", the add-card sheet's field,
            // is found.
            idleUntil { sheet().firstOrNull { nodeText(it).startsWith("Card number") } }
        } finally {
            server.stop()
        }
    }

    /** A card deleted from its actions sheet is gone from the payment-method sheet under it (it stayed listed, and could still be picked). */
    @Test
    fun aCardDeletedFromItsActionsIsNoLongerListedOnTheSheet() {
        val server = ApiServer.startForApp()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
            server.addPaymentMethod("rider-12d", "cash")
            server.addPaymentMethod("rider-12d", "card", "Visa 4242", provider = "stripe")
            signInOnboarded("rider-12d")
            val activity = startBooking()
            runBlocking { component.bookingRepository.save(BookingDetails()) }
            activity.runOnUiThread { component.paymentSheetController.show() }
            idleUntil { sheet().takeIf { nodes -> nodes.any { nodeText(it).startsWith("Visa 4242") } } }
            // Kept because the card's actions sheet becomes the latest dialog; sheet(list) still
            // reads the list beneath it.
            val list = ShadowDialog.getLatestDialog()
            sheet().single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") }
                .config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil { sheet().firstOrNull { nodeText(it) == "Delete" } }.let { node ->
                generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
            }
            // Waits for the server to drop the card, leaving one method.
            idleUntil(400) { server.paymentMethods("rider-12d").takeIf { it.size == 1 } }
            // The list dialog must show Cash and no longer show the deleted card.
            idleUntil { sheet(list).map { nodeText(it) }.takeIf { texts -> texts.any { it.startsWith("Cash") } && texts.none { it.startsWith("Visa 4242") } } }
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** The texts of a view and those below it. */
    private fun texts(view: View): List<String> = listOfNotNull((view as? android.widget.TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    /** The semantics nodes of the sheet's dialog. */
    private fun sheet(dialog: android.app.Dialog? = ShadowDialog.getLatestDialog()): List<SemanticsNode> {
        // Depth-first search for the first view that is a Compose root, which holds the semantics
        // tree.
        fun find(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // With no dialog, window or Compose root, the result is an empty list, so callers' takeIf
        // and firstOrNull give null and keep waiting.
        val root = dialog?.window?.decorView?.let(::find)?.semanticsOwner?.rootSemanticsNode ?: return emptyList()
        // Pre-order walk: a node comes before its children, and the root is included.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root)
    }
}
