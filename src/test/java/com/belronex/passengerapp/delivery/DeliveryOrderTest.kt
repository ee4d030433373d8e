package com.belronex.passengerapp.delivery

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belronex.passengerapp.isIdle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import booking.BookingDetails
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.dispatchSystemBars
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.laidOut
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.bookingController
import com.belronex.passengerapp.startBooking
import geo.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import app.format.LongDateFormatter

/**
 * The delivery order in the booking sheet, opened from the pickup sheet's delivery chip, between the booking's two addresses, its pickup changed on its pickup search: without the recipient's name it is refused;
 * with a name, an order reference, cash chosen on its payment-method sheet (which closes on it; its "Add card" opens the add-card flow) and a date chosen on its date sheet it is placed on the server as a delivery booking with those values.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryOrderTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun aDeliveryIsRefusedWithoutANameAndPlacedWithItsRecipientReferenceAndDate() {
        val server = ApiServer.startForApp()
        var activity: BookingActivity? = null
        try {
            val component = app.component
            signInOnboarded("sender-16")
            server.addPaymentMethod("sender-16", "cash")
            component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("sender-16", "card", "Visa 4242", provider = "stripe"))
            server.addFleet("City Couriers", 3.0, 1.5)
            server.setSetting("paymentMethodSettings", mapOf("isCreditCardEnabled" to true))
            server.setSetting("isPreBookingEnabled", true)
            val date = ZonedDateTime.now().plusDays(1).withHour(9).withMinute(30).truncatedTo(ChronoUnit.MINUTES)
            // The two addresses, as the booking sheet's pickup and destination screens keep them.
            component.bookingRepository.save(BookingDetails(
                pickup = DomainAddress(description = "Central Station, Portside", coordinates = GeoPoint(51.5080, -0.1250)),
                destination = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200))))

            val activity = startBooking().also { activity = it }
            // The pickup sheet's delivery chip, over the map.
            val chip = idleUntil { bannerNodes(activity).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
            chip.config[SemanticsActions.OnClick].action!!()
            // The pickup changed on the delivery's pickup search: the server's match for the typed text, chosen.
            click(activity, "Pick up from Central Station, Portside")
            idleUntil { texts(activity).takeIf { "Pickup" in it } }
            type(activity, "", "Harbour")
            click(activity, "1 Harbour Street, Portside")
            assertEquals(listOf("Deliver now", "Pick up from 1 Harbour Street, Portside", "Deliver to North Gate", "Order reference ", "Recipient name Ada King",
                "Delivery time", "As soon as possible", "Select a time", "Visa 4242", "Confirm delivery"), idleUntil { texts(activity).takeIf { "Visa 4242" in it && "Select a time" in it && "Pick up from 1 Harbour Street, Portside" in it } })

            // The payment-method sheet: "Add card" opens the add-card flow; cash chosen instead of the card closes the sheet.
            click(activity, "Visa 4242")
            click(activity, "Add card")
            assertEquals(AddCardFlowActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            node(activity) { nodeText(it).startsWith("Cash") && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            idleUntil { texts(activity).takeIf { "Cash" in it && "Select a time" in it } }
            click(activity, "Cash") // opened again, then left by back
            idleUntil { texts(activity).takeIf { "Add card" in it } }
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { texts(activity).takeIf { "Cash" in it && "Select a time" in it } }

            // The delivery's date sheet: tomorrow at 09:30, confirmed; the order shows it.
            click(activity, "Select a time")
            idleUntil { texts(activity).takeIf { "Select the delivery date" in it } }
            click(activity, "")
            idleUntil { ShadowDialog.getLatestDialog() as? DatePickerDialog }.apply {
                updateDate(date.year, date.monthValue - 1, date.dayOfMonth); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            idleUntil { texts(activity).takeIf { LongDateFormatter(app).formatDate(date) in it } }
            click(activity, "")
            idleUntil { ShadowDialog.getLatestDialog() as? TimePickerDialog }.apply {
                updateTime(date.hour, date.minute); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            idleUntil { texts(activity).takeIf { "09:30" in it } }
            click(activity, "Confirm")
            idleUntil { texts(activity).takeIf { "Change time" in it && "Cash" in it } }
            assertEquals(date.toInstant().toEpochMilli(), component.bookingRepository.current!!.pickupTime)
            type(activity, "Order reference", "ORD-7")
            type(activity, "Recipient name", "")

            // Without the recipient's name: the error dialog, and nothing placed.
            click(activity, "Confirm delivery")
            val refusal = idleUntil(500) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            assertEquals("Something went wrong", refusal.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            refusal.dismiss()
            assertEquals(null, component.bookingRepository.current!!.bookingId)

            type(activity, "Recipient name", "Ada Byron")
            // Refused by the server: its dialog gives the server's message.
            server.failing["POST /v1/bookings"] = 500
            click(activity, "Confirm delivery")
            val serverRefusal = idleUntil(500) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it !== refusal } }
            assertEquals("POST /v1/bookings fails", serverRefusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
            serverRefusal.dismiss()
            server.failing.clear()
            click(activity, "Confirm delivery")
            val id = idleUntil { component.bookingRepository.current?.bookingId }
            val stored = server.booking("sender-16", id)!!
            assertEquals(listOf("DELIVERY", "Ada Byron", "ORD-7", "1 Harbour Street, Portside", "North Gate", date.toInstant().toString(), 4.5, "cash"),
                listOf(stored.get("type").asString, stored.get("recipientName").asString, stored.get("orderReference").asString,
                    stored.get("pickup").asString, stored.get("dropOff").asString, stored.get("pickupTime").asString, stored.get("fare").asDouble,
                    stored.get("paymentMethod").asString))
        } finally {
            // The booking sheet's view models stop following the placed booking.
            activity?.viewModelStore?.clear()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Turned on the delivery's date sheet, the date confirmed still shows in the order. */
    @Test
    fun afterATurnTheDateConfirmedStillShowsInTheOrder() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-17", preBooking = true)
            val date = ZonedDateTime.now().plusDays(1).withHour(9).withMinute(30).truncatedTo(ChronoUnit.MINUTES)
            val first = startBooking()
            idleUntil { bannerNodes(first).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!()
            click(first, "Select a time")
            idleUntil { texts(first).takeIf { "Select the delivery date" in it } }
            val activity = bookingController!!.recreate().get()
            idleUntil { texts(activity).takeIf { "Select the delivery date" in it } }
            click(activity, "")
            idleUntil { ShadowDialog.getLatestDialog() as? DatePickerDialog }.apply {
                updateDate(date.year, date.monthValue - 1, date.dayOfMonth); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            idleUntil { texts(activity).takeIf { LongDateFormatter(app).formatDate(date) in it } }
            click(activity, "")
            idleUntil { (ShadowDialog.getLatestDialog() as? TimePickerDialog)?.takeIf { it.isShowing } }.apply {
                updateTime(date.hour, date.minute); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            idleUntil { texts(activity).takeIf { "09:30" in it } }
            click(activity, "Confirm")
            val order = idleUntil { texts(activity).takeIf { "Change time" in it } }
            assertTrue(order.toString(), order[order.indexOf("Delivery time") + 1].endsWith("09:30")) // its day and its time (it showed the day only)
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    @Test
    fun thePaymentSheetClosesWhenTheMethodsCannotBeFetched() {
        val server = ApiServer.startForApp()
        var activity: BookingActivity? = null
        try {
            signInOnboarded("sender-16b")
            app.component.bookingRepository.save(BookingDetails(
                pickup = DomainAddress(description = "Central Station, Portside", coordinates = GeoPoint(51.5080, -0.1250)),
                destination = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200))))
            val activity = startBooking().also { activity = it }
            app.component.goToDelivery()
            idleUntil { texts(activity).takeIf { "Confirm delivery" in it } }
            server.stop()
            activity.runOnUiThread { androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.deliveryPaymentMethodsFragment) }
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            assertEquals(listOf<Any>(), activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment>())
            // and says so: the first commit's error dialog, which the list's failed fetch posts (pageErrorsLive)
            assertEquals(activity.getString(R.string.error_title), org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts)?.firstOrNull())
        } finally {
            activity?.viewModelStore?.clear()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A new account that skipped its onboarding's payment step: Confirm delivery opens the payment sheet, nothing placed (it was sent as a card's, "could not be authorized"). */
    @Test
    fun aDeliveryWithoutAPaymentMethodOpensThePaymentSheet() {
        val server = ApiServer.startForApp()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> android.os.Handler(Looper.getMainLooper()).post { throw e } } // a device's handler ends the app
        try {
            signInPayingCash(server, "sender-16n")
            app.component.preferences.remove("SELECTED_PAYMENT_METHOD_ID"); app.component.paymentMethodSeen.markSeen() // the step skipped
            val activity = startBooking()
            app.component.goToDelivery()
            idleUntil { texts(activity).takeIf { "Select a payment method" in it } }
            click(activity, "Confirm delivery")
            val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
            idleUntil { nav.currentDestination?.id?.takeIf { it == R.id.deliveryPaymentMethodsFragment } }
            assertEquals(listOf<Any>(), server.bookings("sender-16n"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The order left by back while its offer loads, which then fails: opened again, it shows no error (the failed read's showed on it). */
    @Test
    fun anOrderOpenedAfterTheOneLeftFailedToReadItsOfferShowsNoError() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-16r")
            val activity = startBooking()
            val offers = java.util.concurrent.CountDownLatch(1).also { server.held["POST /v1/offers"] = it }
            server.failing["POST /v1/offers"] = 500
            app.component.goToDelivery()
            idleUntil { texts(activity).takeIf { "Confirm delivery" in it } }
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { texts(activity).takeIf { "Where to?" in it } }
            offers.countDown()
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) } // failed while no order is shown
            server.failing.clear()
            app.component.goToDelivery()
            idleUntil { texts(activity).takeIf { "Confirm delivery" in it } }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            assertEquals(listOf<Any>(), ShadowDialog.getShownDialogs().filter { it.isShowing })
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The order's Confirm waits for its offer (tapped before, it said "Something went wrong": no offer to book), also when the order is opened again
     *  for another destination (its Confirm placed it on the first order's offer). */
    @Test
    fun anOrderOpenedAgainWaitsForItsOwnOffer() = onTheBookingScreen("sender-16q") { activity, server, offers, confirmDisabled ->
        app.component.goToDelivery()
        idleUntil { true.takeIf { !confirmDisabled() } }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { texts(activity).takeIf { "Where to?" in it } }
        app.component.bookingRepository.update { it.destination = DomainAddress(description = "Far Quay", coordinates = GeoPoint(51.60, -0.30)) }
        server.held["POST /v1/offers"] = offers
        app.component.goToDelivery()
        idleUntil { texts(activity).takeIf { "Confirm delivery" in it } }
        assertTrue(confirmDisabled())
    }

    /** On an Android 15 phone 800 dp high, where the order fits (the window edge-to-edge: the app targets SDK 35), its Confirm delivery ends above the navigation bar (it lay under it). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    fun onAnEdgeToEdgeWindowConfirmDeliveryIsAboveTheNavigationBar() = onTheBookingScreen("sender-16e") { activity, _, _, confirmDisabled ->
        app.component.goToDelivery()
        idleUntil { true.takeIf { !confirmDisabled() } }
        val bar = dispatchSystemBars(activity)
        laidOut(activity)
        val confirm = node(activity) { nodeText(it) == "Confirm delivery" }
        com.belronex.passengerapp.assertAboveTheNavigationBar(activity, bar, "Confirm delivery", confirm)
    }

    /** The payment-method sheet left by back before its methods' read fails: the failure closes no other screen (it closed the order);
     *  opened again, it lists them with no error dialog (the failed read's showed on it). */
    @Test
    fun aPaymentMethodSheetLeftBeforeItsMethodsFailLeavesTheOrderShown() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-24")
            val activity = startBooking()
            app.component.goToDelivery()
            idleUntil { texts(activity).takeIf { "Cash" in it && "Confirm delivery" in it } }
            val methods = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/payment/methods"] = it }
            server.failing["GET /v1/payment/methods"] = 500
            click(activity, "Cash")
            val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
            idleUntil { nav.currentDestination?.id?.takeIf { it == R.id.deliveryPaymentMethodsFragment } }
            val list = idleUntil { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment>().firstOrNull() }
                .fragmentViewModel // kept in the activity: its read goes on
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { nav.currentDestination?.id?.takeIf { it == R.id.deliveryOrderFragment } }
            methods.countDown()
            idleUntil<Any>(600) { list.pageErrorsLive.value } // the failed read handled, then its close
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
            assertEquals(R.id.deliveryOrderFragment, nav.currentDestination?.id)
            idleUntil { texts(activity).takeIf { "Select a payment method" in it } } // the order's method read again, failing too
            server.failing.clear()
            click(activity, "Select a payment method")
            idleUntil { texts(activity).takeIf { it.any { text -> text.startsWith("Cash") } } }
            assertEquals(listOf<Any>(), org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing })
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The payment-method sheet left by back while its methods' read is slow, then opened again: that read failing later leaves the new sheet open (it closed it). */
    @Test
    fun aPaymentMethodSheetOpenedAgainStaysOpenWhenTheReadOfTheOneLeftFails() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-25")
            val activity = startBooking()
            app.component.goToDelivery()
            idleUntil { texts(activity).takeIf { "Cash" in it && "Confirm delivery" in it } }
            val methods = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/payment/methods"] = it }
            click(activity, "Cash")
            val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
            idleUntil { nav.currentDestination?.id?.takeIf { it == R.id.deliveryPaymentMethodsFragment } }
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { nav.currentDestination?.id?.takeIf { it == R.id.deliveryOrderFragment } }
            server.held.clear()
            click(activity, "Cash")
            idleUntil { texts(activity).takeIf { "Cash (selected)" in it } }
            server.failing["GET /v1/payment/methods"] = 500
            methods.countDown()
            repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            assertEquals(R.id.deliveryPaymentMethodsFragment, nav.currentDestination?.id)
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The delivery's offer that can't be fetched: its error dialog dismissed, the order loads no more. */
    @Test
    fun anOfferThatCantBeFetchedEndsTheOrdersLoadingOnceItsErrorIsDismissed() {
        val server = ApiServer.startForApp()
        var activity: BookingActivity? = null
        try {
            signInOnboarded("sender-18")
            app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("sender-18", "cash"))
            app.component.bookingRepository.save(BookingDetails(
                pickup = DomainAddress(description = "Central Station, Portside", coordinates = GeoPoint(51.5080, -0.1250)),
                destination = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200))))
            server.failing["POST /v1/offers"] = 500
            val activity = startBooking().also { activity = it }
            val before = ShadowDialog.getLatestDialog()
            app.component.goToDelivery()
            idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== before && it.isShowing } }
            val order = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
                as app.dialog2.BaseScreenFragment<*>).viewModel as app.delivery.order.DeliveryOrderViewModel
            idleUntil { // each error dialog (the order's fetches) dismissed by its OK: then the order's loading is over
                val shown = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }
                shown.forEach { it.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
                order.isLoading.value?.takeIf { !it && shown.isEmpty() }
            }
        } finally {
            activity?.viewModelStore?.clear()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The delivery's offer that can't be fetched says so once (the order's start read it as well as its resume, each read's failure its own dialog). */
    @Test
    fun anOfferThatCantBeFetchedShowsOneErrorDialog() {
        val server = ApiServer.startForApp()
        val methods = java.util.concurrent.CountDownLatch(1)
        var activity: BookingActivity? = null
        try {
            signInOnboarded("sender-18b")
            app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("sender-18b", "cash"))
            app.component.bookingRepository.save(BookingDetails(
                pickup = DomainAddress(description = "Central Station, Portside", coordinates = GeoPoint(51.5080, -0.1250)),
                destination = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200))))
            server.failing["POST /v1/offers"] = 500
            val activity = startBooking().also { activity = it }
            server.held["GET /v1/payment/methods"] = methods // the start's steps answer after the resume's read has failed
            val before = ShadowDialog.getShownDialogs().size
            app.component.goToDelivery()
            idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            methods.countDown()
            repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertEquals(1, ShadowDialog.getShownDialogs().size - before)
        } finally {
            methods.countDown()
            activity?.viewModelStore?.clear()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A card deleted from its actions sheet is gone from the delivery's payment-method list under it (it stayed listed, and could still be picked). */
    @Test
    fun aCardDeletedFromItsActionsIsNoLongerListedOnThePaymentSheet() {
        val server = ApiServer.startForApp()
        try {
            val activity = cardsMoreOptionsTapped(server, "sender-32")
            val actions = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { composeNodes(it) }.orEmpty() }
            generateSequence(idleUntil { actions().firstOrNull { nodeText(it) == "Delete" } }) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
            idleUntil { texts(activity).takeIf { server.paymentMethods("sender-32").size == 1 && it.any { t -> t.startsWith("Cash") } && "Visa 4242" !in it } }
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A card's more options tapped twice before its actions sheet opened (a quick double tap): one actions sheet (two stacked, closed it showed again). */
    @Test
    fun aCardsMoreOptionsTappedTwiceOpensOneActionsSheet() {
        val server = ApiServer.startForApp()
        try {
            val activity = cardsMoreOptionsTapped(server, "sender-32d", taps = 2)
            idleUntil { activity.supportFragmentManager.findFragmentByTag("cardActions")?.view }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "cardActions" })
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** [user], paying cash, with a saved card: the delivery's payment sheet opened and the card's "More options" tapped [taps] times. */
    private fun cardsMoreOptionsTapped(server: ApiServer, user: String, taps: Int = 1): BookingActivity {
        signInPayingCash(server, user)
        server.addPaymentMethod(user, "card", "Visa 4242", provider = "stripe")
        val activity = startBooking()
        app.component.goToDelivery()
        click(activity, "Cash")
        idleUntil { texts(activity).takeIf { "Visa 4242" in it } }
        node(activity) { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) == listOf("More options") }.config[SemanticsActions.OnClick].action!!.let { tap -> repeat(taps) { tap() } }
        return activity
    }

    /** The order's card deleted on another device: the order opened again shows no method and Confirm asks for one (it sent the deleted card). */
    @Test
    fun theOrdersCardDeletedOnAnotherDeviceIsNotSentWithTheNextOrder() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-33")
            val card = server.addPaymentMethod("sender-33", "card", "Visa 4242", provider = "stripe")
            app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", card)
            val activity = startBooking()
            app.component.goToDelivery()
            idleUntil { texts(activity).takeIf { "Visa 4242" in it && (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
                as app.dialog2.BaseScreenFragment<*>).viewModel.isIdle } } // its two reads in (one on its way wrote the card back)
            activity.onBackPressedDispatcher.onBackPressed()
            server.removePaymentMethod("sender-33", card)
            app.component.goToDelivery()
            idleUntil(600) { texts(activity).takeIf { "Select a payment method" in it && app.component.bookingRepository.current?.run { offer != null && payment == null } == true } } // it kept the card
            click(activity, "Confirm delivery")
            val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
            idleUntil { nav.currentDestination?.id?.takeIf { it == R.id.deliveryPaymentMethodsFragment } }
            assertEquals(listOf<Any>(), server.bookings("sender-33"))
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A delivery paid in cash, once placed, is followed as a ride is: the wait for a driver, then her details once assigned. */
    @Test
    fun aCashDeliveryPlacedIsFollowedUntilItsDriverIsAssigned() {
        val server = ApiServer.startForApp()
        try {
            val component = app.component
            signInPayingCash(server, "sender-19")
            val activity = com.belronex.passengerapp.startBookingAt(51.5080, -0.1250)
            idleUntil { bannerNodes(activity).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil { texts(activity).takeIf { "Cash" in it && "Recipient name Ada King" in it } }
            idleUntil(600) { component.bookingRepository.current?.offer } // the order's offer fetched, as for the card
            click(activity, "Confirm delivery")
            idleUntil(600) { texts(activity).takeIf { "Assigning a driver" in it } }
            server.addDriver(51.5085, -0.1245, "Marta Ruiz", "+44 7700 900123", "Blue Toyota Prius")
            idleUntil(4000) { texts(activity).takeIf { "Marta Ruiz" in it && "Blue Toyota Prius" in it } }
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A cash delivery whose confirmation fails says so; back on the pickup sheet, its favourite opens its offers (the refused booking stayed current: the shortcut did nothing). */
    @Test
    fun aCashDeliveryWhoseConfirmationFailsLeavesTheFavouriteShortcutWorking() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-19c")
            server.addFavourite("sender-19c", com.google.gson.JsonObject().apply { addProperty("type", "CUSTOM"); addProperty("name", "Gym"); addProperty("address", "North Gate")
                addProperty("latitude", 51.5100); addProperty("longitude", -0.1200) })
            val activity = com.belronex.passengerapp.startBookingAt(51.5080, -0.1250)
            idleUntil { bannerNodes(activity).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil(600) { app.component.bookingRepository.current?.offer?.takeIf { texts(activity).containsAll(listOf("Confirm delivery", "Cash"))
                && SemanticsProperties.Disabled !in node(activity) { nodeText(it) == "Confirm delivery" }.config } } // the form read, its payment too (Confirm before it opens the payment cell): Confirm on
            server.failing["POST /v1/bookings/.+/confirm"] = 500
            click(activity, "Confirm delivery")
            val failed = idleUntil(1000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            assertEquals("Something went wrong", failed.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            activity.onBackPressedDispatcher.onBackPressed()
            click(activity, "Gym North Gate")
            idleUntil(600) { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment
                as? com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment }
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A delivery for a date placed and done (its confirmation's Done back at the booking sheet's start, as a prebooking's: it stayed on the confirmation),
     *  the next delivery order starts without a date, as it is sent (it showed the last one's, sent for now). */
    @Test
    fun theNextDeliveryOrderAfterADatedOneShowsNoDate() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-31", preBooking = true)
            val date = ZonedDateTime.now().plusDays(1).withHour(9).withMinute(30).truncatedTo(ChronoUnit.MINUTES)
            val activity = startBooking()
            val chip = { idleUntil { bannerNodes(activity).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!() }
            chip()
            click(activity, "Select a time")
            idleUntil { texts(activity).takeIf { "Select the delivery date" in it } }
            click(activity, "")
            idleUntil { ShadowDialog.getLatestDialog() as? DatePickerDialog }.apply {
                updateDate(date.year, date.monthValue - 1, date.dayOfMonth); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            idleUntil { texts(activity).takeIf { LongDateFormatter(app).formatDate(date) in it } }
            click(activity, "Confirm")
            idleUntil { texts(activity).takeIf { "Change time" in it && "Cash" in it } }
            idleUntil { app.component.bookingRepository.current?.offer?.takeIf { SemanticsProperties.Disabled !in node(activity) { nodeText(it) == "Confirm delivery" }.config } } // the offer read: Confirm on
            click(activity, "Confirm delivery")
            idleUntil { texts(activity).takeIf { "Booking confirmed" in it } }
            click(activity, "Done")
            idleUntil { androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id?.takeIf { it == R.id.bookingStartFragment } }
            chip()
            idleUntil { texts(activity).takeIf { "Confirm delivery" in it && "Cash" in it } }
            assertEquals(listOf("As soon as possible", "Select a time"), idleUntil { texts(activity).takeIf { "Select a time" in it || "Change time" in it } }
                .let { it.subList(it.indexOf("Delivery time") + 1, it.indexOf("Delivery time") + 3) })
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The delivery chip, then the order's time, each tapped twice before its screen opened (a quick double tap): each opened once, so
     *  back twice is on the pickup sheet (the order and its date sheet stacked twice and back showed them again). */
    @Test
    fun theDeliveryChipAndTheOrdersTimeTappedTwiceOpenOnce() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-30", preBooking = true)
            val activity = startBooking()
            idleUntil { bannerNodes(activity).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!.let { it(); it() }
            node(activity) { nodeText(it) == "Select a time" && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.let { it(); it() }
            idleUntil { texts(activity).takeIf { "Select the delivery date" in it } }
            repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
            idleUntil { androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id?.takeIf { it == R.id.bookingStartFragment } }
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The delivery's pickup search that the server fails says so (the first commit's default header); answered again, it lists the match, which the field's clear takes away. */
    @Test
    fun aPickupSearchTheServerFailsSaysSo() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-21")
            val activity = com.belronex.passengerapp.startBookingAt(51.5080, -0.1250)
            idleUntil { bannerNodes(activity).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!()
            val shown = { com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).loggedEvents.count { it.name == "delivery_pickup_address_search_reset" } }
            val before = shown()
            click(activity, "Pick up from Central Station, Portside")
            idleUntil { texts(activity).takeIf { "Pickup" in it } }
            idleUntil { (shown() > before).takeIf { it } } // the search shown is logged (the first commit's refreshSuggestions, on its onResume)
            server.failing["GET /v1/addresses"] = 500
            type(activity, "", "Harbour")
            idleUntil { texts(activity).takeIf { app.getString(R.string.header_default_subtitle) in it } }
            server.failing.clear()
            type(activity, "", "Harbour Street")
            idleUntil { texts(activity).takeIf { "1 Harbour Street, Portside" in it && app.getString(R.string.header_default_subtitle) !in it } }
            node(activity) { n -> SemanticsActions.OnClick in n.config && generateSequence(n.parent) { it.parent }.any { SemanticsActions.SetText in it.config } }
                .config[SemanticsActions.OnClick].action!!() // AddressSearch.kt's SearchField clears the text and the list
            idleUntil { texts(activity).takeIf { "Harbour Street" !in it && "1 Harbour Street, Portside" !in it } }
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /**
     * The keyboard's action on the order reference puts the focus on the recipient's name, the name's on the confirm button
     * (the first commit's DeliveryOrderFields: ImeAction.Next, its focus requesters). The recipient's name, filled with the
     * user's, is taken away by the field's clear icon (the view model's onClear, NameFieldAction); the order closes by its
     * toolbar's icon (the first commit's screen's close icon, requestDismiss).
     */
    @Test
    fun theKeyboardsNextMovesOnTheRecipientsNameClearsAndTheOrderClosesByTheirIcons() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-23")
            val activity = startBooking()
            app.component.goToDelivery()
            idleUntil { texts(activity).takeIf { "Recipient name Ada King" in it } }
            fun field(label: String) = node(activity) { SemanticsActions.SetText in it.config && nodeText(it).startsWith(label) }
            fun focused(label: String) = field(label).config.getOrNull(SemanticsProperties.Focused) == true
            field("Order reference").config[SemanticsActions.RequestFocus].action!!()
            field("Order reference").config[SemanticsActions.OnImeAction].action!!()
            idleUntil(300) { focused("Recipient name").takeIf { it } }
            field("Recipient name").config[SemanticsActions.OnImeAction].action!!()
            idleUntil(300) { (!focused("Recipient name") && !focused("Order reference")).takeIf { it } }
            node(activity) { n -> SemanticsActions.OnClick in n.config && generateSequence(n.parent) { it.parent }.any { nodeText(it).startsWith("Recipient name") } }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil { texts(activity).takeIf { "Recipient name " in it } }
            node(activity) { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag) == "toolbarNavigationIcon" }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil { androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id?.takeIf { it != R.id.deliveryOrderFragment } }
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A delivery whose answer comes while the app is in the background goes on to its ride step once the app is back. */
    @Test
    fun aDeliveryPlacedWhileTheAppIsAwayIsFollowedOnItsReturn() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-19a")
            val activity = com.belronex.passengerapp.startBookingAt(51.5080, -0.1250)
            idleUntil { bannerNodes(activity).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil { texts(activity).takeIf { "Cash" in it && "Recipient name Ada King" in it } }
            idleUntil(600) { app.component.bookingRepository.current?.offer }
            // The server answers once the app is in the background.
            val (sent, answer) = held(server, "POST /v1/bookings")
            click(activity, "Confirm delivery")
            idleUntil { sent.takeIf { it.count == 0L } }
            bookingController!!.pause().stop()
            answer.countDown()
            idleUntil(600) { app.component.bookingRepository.current?.status?.takeIf { it == booking.TripPhase.ASSIGNING_DRIVER } }
            bookingController!!.restart().start().resume()
            idleUntil(600) { texts(activity).takeIf { "Assigning a driver" in it } }
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The order back from the background while it is sent reads nothing again: placed, it shows no error ("Something went wrong" over its ride step: the resume's offer read came after the booking's placing). */
    @Test
    fun anOrderResumedWhileItIsSentShowsNoErrorOnceItIsPlaced() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-19r")
            val activity = com.belronex.passengerapp.startBookingAt(51.5080, -0.1250)
            idleUntil { bannerNodes(activity).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil { texts(activity).takeIf { "Cash" in it && "Recipient name Ada King" in it } }
            idleUntil(600) { app.component.bookingRepository.current?.offer }
            // The order, then an offer read and the order's confirmation each wait for the test.
            val order = held(server, "POST /v1/bookings")
            click(activity, "Confirm delivery")
            order.first.await(10, java.util.concurrent.TimeUnit.SECONDS)
            val (offers, confirmation) = listOf("POST /v1/offers", "(PUT|POST) /v1/bookings/[^/]+/confirm").map { held(server, it) }
            bookingController!!.pause().stop()
            bookingController!!.restart().start().resume()
            shadowOf(Looper.getMainLooper()).idle()
            order.second.countDown()
            confirmation.first.await(10, java.util.concurrent.TimeUnit.SECONDS) // placed, its confirmation on its way
            offers.second.countDown()
            repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            confirmation.second.countDown()
            idleUntil(600) { texts(activity).takeIf { "Assigning a driver" in it } }
            repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(emptyList<List<String>>(), ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) })
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The app's process ended in the background with the order's payment-method sheet open: back, a method picked there closes the sheet (it crashed the app). */
    @Test
    fun aMethodPickedOnThePaymentSheetRestoredInANewProcessClosesIt() {
        val server = ApiServer.startForApp()
        try {
            signInPayingCash(server, "sender-31")
            startBooking()
            app.component.goToDelivery()
            click(bookingController!!.get(), "Cash")
            idleUntil { texts(bookingController!!.get()).takeIf { "Choose how you want to pay." in it } }
            val activity = com.belronex.passengerapp.restoredInANewProcess(bookingController!!).also { bookingController = it }.get()
            node(activity) { nodeText(it).startsWith("Cash") && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
            idleUntil { texts(activity).takeIf { "Confirm delivery" in it } }
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A coupon applied on a ride's offers, then left by back: the delivery ordered next, which shows no coupon, is sent without it (the server took it off the delivery's fare). */
    @Test
    fun aCouponAppliedOnOffersLeftIsNotSentWithTheNextDelivery() {
        val server = ApiServer.startForApp()
        try {
            server.setSetting("isPromoCodeEnabled", true)
            server.addCouponCode("WELCOME50", "PERCENTAGE", 50.0, "Welcome ride", java.time.LocalDate.now().plusDays(30))
            signInPayingCash(server, "sender-34")
            val activity = startBooking()
            click(activity, "Where to?")
            idleUntil { nodes(activity).lastOrNull { SemanticsActions.SetText in it.config } }.config[SemanticsActions.SetText].action!!(AnnotatedString("airport"))
            click(activity, "City Airport, Terminal 1")
            click(activity, "Coupons")
            val coupons = { composeNodes(idleUntil { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment>().firstOrNull()?.view }) }
            idleUntil { coupons().lastOrNull { SemanticsActions.SetText in it.config } }.config[SemanticsActions.SetText].action!!(AnnotatedString("welcome50"))
            idleUntil { coupons().lastOrNull { nodeText(it) == "Apply" && SemanticsProperties.Disabled !in it.config } }.config[SemanticsActions.OnClick].action!!()
            idleUntil { coupons().firstOrNull { nodeText(it) == "50% off: Welcome ride" } }
            idleUntil { coupons().firstOrNull { nodeText(it) == "Apply" && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
            idleUntil { texts(activity).takeIf { "Welcome ride 50%" in it } }
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { texts(activity).takeIf { "Where to?" in it } }
            app.component.goToDelivery()
            idleUntil(600) { texts(activity).takeIf { "Confirm delivery" in it && "Cash" in it && SemanticsProperties.Disabled !in node(activity) { n -> nodeText(n) == "Confirm delivery" }.config } }
            click(activity, "Confirm delivery")
            val stored = idleUntil(600) { server.bookings("sender-34").firstOrNull() }
            assertEquals(listOf("DELIVERY", null), listOf(stored.get("type").asString, stored.get("couponCode")?.takeIf { !it.isJsonNull }?.asString))
        } finally {
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** [route] held on [server]: the latch counted down once it is asked, and the one that lets it answer. */
    private fun held(server: ApiServer, route: String): Pair<java.util.concurrent.CountDownLatch, java.util.concurrent.CountDownLatch> {
        val asked = java.util.concurrent.CountDownLatch(1)
        val answer = java.util.concurrent.CountDownLatch(1)
        server.held[route] = object : java.util.concurrent.CountDownLatch(0) {
            override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = asked.countDown().let { answer.await(timeout, unit) }
        }
        return asked to answer
    }

    /** [userId] signed in paying cash, City Couriers on the server (and its prebooking setting on when [preBooking]), the booking between Central Station and North Gate. */
    private fun signInPayingCash(server: ApiServer, userId: String, preBooking: Boolean = false) {
        signInOnboarded(userId)
        app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod(userId, "cash"))
        server.addFleet("City Couriers", 3.0, 1.5)
        if (preBooking) server.setSetting("isPreBookingEnabled", true)
        app.component.bookingRepository.save(BookingDetails(
            pickup = DomainAddress(description = "Central Station, Portside", coordinates = GeoPoint(51.5080, -0.1250)),
            destination = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200))))
    }

    /** The texts of a view and those below it. */
    private fun texts(view: View): List<String> = listOfNotNull((view as? android.widget.TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }) +
        ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    /** The booking sheet's screen, as the user reads it. */
    private fun nodes(activity: BookingActivity): List<SemanticsNode> = composeNodes(activity.findViewById<View>(R.id.nav_host_fragment)!!)

    /** The booking screen's banner over the map, with the pickup sheet's chips. */
    private fun bannerNodes(activity: BookingActivity): List<SemanticsNode> = composeNodes(activity.binding.composeBanner)

    private fun texts(activity: BookingActivity) = nodes(activity).map(::nodeText).filter { it.isNotEmpty() }

    /** [userId] signed in paying cash on the booking screen, then [steps] with the latch they may hold the offers with and Confirm's
     *  disabled check (the latch released, the screen closed and the server stopped after them). */
    private fun onTheBookingScreen(userId: String, steps: (BookingActivity, ApiServer, java.util.concurrent.CountDownLatch, () -> Boolean) -> Unit) {
        val server = ApiServer.startForApp()
        val offers = java.util.concurrent.CountDownLatch(1)
        try {
            signInPayingCash(server, userId)
            val activity = startBooking()
            steps(activity, server, offers) { SemanticsProperties.Disabled in node(activity) { nodeText(it) == "Confirm delivery" }.config }
        } finally {
            offers.countDown()
            bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    private fun node(activity: BookingActivity, found: (SemanticsNode) -> Boolean) = idleUntil { nodes(activity).firstOrNull(found) }

    private fun click(activity: BookingActivity, text: String) =
        node(activity) { nodeText(it) == text && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()

    /** Types into the field whose text starts with [label]. */
    private fun type(activity: BookingActivity, label: String, text: String) {
        node(activity) { SemanticsActions.SetText in it.config && nodeText(it).startsWith(label) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
