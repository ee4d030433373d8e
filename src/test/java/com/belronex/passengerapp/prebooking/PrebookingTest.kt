package com.belronex.passengerapp.prebooking

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.format.LongDateFormatter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belronex.passengerapp.R
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBookingAt
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationCaltaRixFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import result.HistoryResult
import standin.server.ApiServer
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * A booking for later, made from the start (the offer screen's Later, tomorrow's date and time), shows its confirmation in the booking sheet, is added to the calendar
 * at its pickup, and is cancelled from its edit screen through the reason sheets with the passenger's typed reason; on the edit screen its date
 * is changed on the server, but not to a past one, and so are its vehicle, its flight and, through the searches, its destination and pickup.
 */
@RunWith(RobolectricTestRunner::class)
class PrebookingTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val component get() = app.component
    private val dates by lazy { LongDateFormatter(app) }
    private val tomorrow = ZonedDateTime.now().plusDays(1).withHour(9).withMinute(30).truncatedTo(ChronoUnit.MINUTES)
    private lateinit var server: ApiServer
    private lateinit var activity: BookingActivity
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * From the start (LauncherActivity), signed in at the harbour and paying cash: "north gate" typed and chosen on the booking sheet,
     * the offer screen's Later, tomorrow at 09:30 picked (the date row, then the time row, empty at first), booked; the app's own
     * route shows the prebooking's confirmation. The booking's id.
     */
    private fun bookForTomorrow(currencyFails: Boolean = false, away: Boolean = false, overSettings: Boolean = false, coupon: Boolean = false): String {
        pressBookForTomorrow(currencyFails, away = away, overSettings = overSettings, coupon = coupon)
        assertEquals(listOf("Booking confirmed", dates.formatDate(tomorrow), "09:30", "1 Harbour Street, Portside", "North Gate",
            "City Cabs", if (coupon) "Pay €2.25" else "Pay €4.50", "Edit booking", "Add to calendar", "Done"), // with the coupon, the price the server keeps
            idleUntil(1200) { sheet().takeIf { "Booking confirmed" in it && "North Gate" in it } })
        return upcoming().single().id
    }

    /** From the start to the offer screen's Later, tomorrow at 09:30 picked (the date row, then the time row), and its Book pressed. */
    private fun pressBookForTomorrow(currencyFails: Boolean = false, payment: String = "cash", away: Boolean = false, overSettings: Boolean = false, coupon: Boolean = false, lead: Long? = null) {
        laterOnTheOffers(currencyFails, payment, coupon)
        server.prebookingLeadMinutes = lead
        click("")
        pick(tomorrow, null)
        click("")
        pick(null, tomorrow)
        val before = idleUntil(600) { component.bookingRepository.current?.offer }
        click("Confirm")
        // The date reloads the fleet's offers (the booking's offer cleared, then the new one chosen): the booking is placed
        // once the offer screen holds the new offer, else it would be sent without one; and shows its price (read again: Book before it does nothing).
        idleUntil(600) { component.bookingRepository.current?.offer?.takeIf { it !== before && sheet().let { s -> "City Cabs" in s && s.any { t -> t.startsWith("€") } } } }
        val book = { click("Book " + tomorrow.format(DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", Locale.getDefault()))) }
        if (away || overSettings) away("POST /v1/bookings", overSettings, book) else book()
    }

    /** [step] sends [request], whose answer arrives while the app is in the background (or Settings is over it); then the app is back. */
    private fun away(request: String, overSettings: Boolean = false, step: () -> Unit) =
        com.belronex.passengerapp.answeredWhileAway(server, request, com.belronex.passengerapp.bookingController!!, overSettings, step = step)

    /** From the start to the offer screen's Later (its date and time rows); with [coupon], WELCOME50 (50% off) applied on the offer screen first. */
    private fun laterOnTheOffers(currencyFails: Boolean, payment: String = "cash", coupon: Boolean = false) {
        server = ApiServer.startForApp()
        if (currencyFails) server.failing["GET /v1/config/currency"] = 500
        if (coupon) { server.setSetting("isPromoCodeEnabled", true); server.addCouponCode("WELCOME50", "PERCENTAGE", 50.0, "Welcome ride", java.time.LocalDate.now().plusDays(30)) }
        server.setSetting("isPreBookingEnabled", true)
        server.addFleet("City Cabs", 3.0, 1.5)
        server.addAddress("1 Harbour Street, Portside", 51.5010, -0.1200)
        server.addAddress("North Gate", 51.5100, -0.1200)
        signInOnboarded("rider-13")
        component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-13", payment, "Visa 4242".takeIf { payment == "card" }))
        activity = startBookingAt(51.5010, -0.1200)
        idleUntil { component.bookingRepository.current?.pickup?.description?.takeIf { it == "1 Harbour Street, Portside" } }
        click("Where to?")
        idleUntil { sheet().takeIf { it.count { text -> text == "1 Harbour Street, Portside" } >= 2 } }
        type(screen(), "north gate")
        click("North Gate")
        idleUntil(1000) { sheet().takeIf { "City Cabs" in it } }
        if (coupon) applyCoupon()
        click("Later")
    }

    /** The offer screen's Coupons: WELCOME50 typed and added, then applied to the booking. */
    private fun applyCoupon() {
        click("Coupons")
        val coupons = { idleUntil { host.childFragmentManager.fragments.filterIsInstance<com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment>().firstOrNull()?.view } }
        type(coupons(), "welcome50")
        idleUntil { composeNodes(coupons()).lastOrNull { nodeText(it) == "Apply" && androidx.compose.ui.semantics.SemanticsProperties.Disabled !in it.config } }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { texts(coupons()).takeIf { "50% off: Welcome ride" in it } }
        click("Apply", coupons)
        idleUntil { sheet().takeIf { "Welcome ride 50%" in it && "€2.25" in it } } // the fare (€4.50, struck through) less the coupon's half
    }

    /** Edit booking, Cancel booking, "Other reason", Submit: the typed reason's sheet, "My flight was moved to Friday" typed in it. */
    private fun reasonTypedToCancel(): BottomSheetDialog {
        editBooking()
        click("Cancel booking")
        val reasons = idleUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { "Why are you cancelling?" in texts(it.window!!.decorView) } }
        click("Other reason") { reasons.window!!.decorView }
        click("Submit") { reasons.window!!.decorView }
        val typed = idleUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it !== reasons && "Tell us more" in texts(it.window!!.decorView) } }
        type(typed.window!!.decorView, "My flight was moved to Friday")
        return typed
    }

    private fun editBooking(price: String = "Pay €4.50") {
        click("Edit booking")
        assertEquals(listOf("Edit booking", dates.formatDate(tomorrow), "09:30", "1 Harbour Street, Portside", "North Gate",
            "City Cabs", price, "Flight tracker", "Cancel booking", "Done"),
            idleUntil { sheet().takeIf { "Cancel booking" in it && "North Gate" in it } })
    }

    private fun screen(): View = idleUntil { host.childFragmentManager.primaryNavigationFragment?.view }

    private fun sheet() = texts(screen())

    private fun type(view: View, text: String) = idleUntil { composeNodes(view).lastOrNull { SemanticsActions.SetText in it.config } }
        .config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    private fun pick(date: ZonedDateTime?, time: ZonedDateTime?) {
        date?.let { (idleUntil { ShadowDialog.getLatestDialog() as? DatePickerDialog }).apply {
            updateDate(it.year, it.monthValue - 1, it.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        } }
        time?.let { (idleUntil { ShadowDialog.getLatestDialog() as? TimePickerDialog }).apply {
            updateTime(it.hour, it.minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        } }
    }

    private fun upcoming() = runBlocking { (component.bookingHistoryRepository.loadPage("upcoming", 0) as HistoryResult.Success).items }

    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    @Test
    fun aBookingForTomorrowIsConfirmedAddedToTheCalendarAndCancelledWithAReason() {
        val bookingId = bookForTomorrow()

        // Add to calendar: the calendar's insert screen with the pickup's time and address.
        val insert = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        shadowOf(app.packageManager).addResolveInfoForIntent(insert, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "calendar.app"; name = "Calendar" } })
        click("Add to calendar")
        val event = idleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_INSERT, tomorrow.toInstant().toEpochMilli(), "1 Harbour Street, Portside"),
            listOf(event.action, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0), event.getStringExtra(CalendarContract.Events.EVENT_LOCATION)))

        // Edit booking, cancel booking: the reason sheet, "Other reason", then the typed reason; the server cancels the prebooking with it.
        val typed = reasonTypedToCancel()
        click("Confirm") { typed.window!!.decorView }
        val reason = idleUntil { server.cancellations[bookingId] }
        assertEquals(listOf("OTHER", "My flight was moved to Friday", 0),
            listOf(reason.get("type").asString, reason.get("reason").asString, upcoming().size))
        idleUntil { host.navController.currentDestination?.id?.takeIf { it == R.id.bookingStartFragment } }
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): the confirmation's Done ends above the navigation bar (it lay partly under it). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h640dp") // a phone's height: the sheet ends at the status bar, and on the default 470 dp the screen doesn't fit above the bars
    fun onAnEdgeToEdgeWindowTheConfirmationsDoneIsAboveTheNavigationBar() {
        bookForTomorrow()
        val bar = com.belronex.passengerapp.dispatchSystemBars(activity)
        com.belronex.passengerapp.laidOut(activity)
        val done = composeNodes(screen()).first { nodeText(it) == "Done" }
        val end = IntArray(2).also { screen().getLocationInWindow(it) }[1] + done.positionInRoot.y + done.size.height
        org.junit.Assert.assertTrue("Done ends at $end", done.size.height > 0 && end <= activity.window.decorView.height - bar)
    }

    /** On an Android 15 device (the window edge-to-edge: the app targets SDK 35), the date sheet's Cancel (the offers' Later, as the delivery's time) ends above the navigation bar (it lay partly under it). */
    @Test
    fun onAnEdgeToEdgeWindowTheDateSheetsCancelIsAboveTheNavigationBar() {
        laterOnTheOffers(false)
        idleUntil { sheet().takeIf { "Select the date and time of your pickup" in it } }
        val bar = com.belronex.passengerapp.dispatchSystemBars(activity)
        com.belronex.passengerapp.laidOut(activity)
        com.belronex.passengerapp.assertAboveTheNavigationBar(activity, bar, "Cancel", composeNodes(screen()).first { nodeText(it) == "Cancel" })
    }

    /** On an Android 15 device (the window edge-to-edge: the app targets SDK 35), the edit screen's Done ends above the navigation bar (it lay partly under it). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h640dp") // a phone's height: on the default 470 dp the screen doesn't fit above the bars
    fun onAnEdgeToEdgeWindowTheEditScreensDoneIsAboveTheNavigationBar() {
        bookForTomorrow()
        editBooking()
        val bar = com.belronex.passengerapp.dispatchSystemBars(activity)
        com.belronex.passengerapp.laidOut(activity)
        com.belronex.passengerapp.assertAboveTheNavigationBar(activity, bar, "Done", composeNodes(screen()).first { nodeText(it) == "Done" })
    }

    /** Booked for tomorrow where the dispatcher starts prebookings two days ahead: the server confirms a ride waiting for a driver, and the ride step follows it (the prebooking's confirmation was shown). */
    @Test
    fun aBookingForLaterThatTheServerStartsAtOnceShowsTheRideStep() {
        pressBookForTomorrow(lead = 2 * 24 * 60L)
        val shown = idleUntil(1200) { sheet().takeIf { "Assigning a driver" in it || "Booking confirmed" in it } }
        assertEquals(shown.toString(), true, "Assigning a driver" in shown)
        com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy() // the ride's polling ends with it
    }

    /** Cancel booking tapped on the edit screen while its read of the booking is out (the currency's, then the booking's): the reasons open once it answers (the tap did nothing). */
    @Test
    fun cancelTappedBeforeTheEditScreenHasTheBookingAsksWhy() {
        bookForTomorrow()
        val read = java.util.concurrent.CountDownLatch(1)
        try {
            server.held["GET /v1/config/currency"] = read
            click("Edit booking")
            click("Cancel booking")
            read.countDown()
            idleUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { "Why are you cancelling?" in texts(it.window!!.decorView) } }
        } finally {
            read.countDown()
        }
    }

    @Test
    fun theEditScreenMovesThePrebookingToALaterDateButNotToThePast() {
        bookForTomorrow()
        editBooking()
        // Its date: the day after tomorrow at 18:45, confirmed; the edit screen and the server's booking show it.
        val later = tomorrow.plusDays(1).withHour(18).withMinute(45)
        fun pickAndConfirm(shown: ZonedDateTime, date: ZonedDateTime, time: ZonedDateTime?) {
            click(dates.formatDate(shown))
            idleUntil { sheet().takeIf { "Select the date and time of your pickup" in it } }
            click(dates.formatDate(shown))
            pick(date, null)
            if (time != null) {
                click("09:30")
                pick(null, time)
            }
            click("Confirm")
        }
        pickAndConfirm(tomorrow, later, later)
        assertEquals(listOf(dates.formatDate(later), "18:45"),
            idleUntil { sheet().takeIf { "Cancel booking" in it && "18:45" in it } }.subList(1, 3))
        assertEquals(later.toInstant().toEpochMilli(), upcoming().single().pickupTime)

        // A day in the past is refused with the server's message, and the booking keeps its time.
        pickAndConfirm(later, ZonedDateTime.now().minusDays(1), null)
        val refusal = idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("The pickup time must be in the future.", refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(later.toInstant().toEpochMilli(), upcoming().single().pickupTime)
    }

    /** Moved on the ride history's edit screen (the menu's history, over its confirmation): back, the confirmation shows the new date (it kept the old one). */
    @Test
    fun aDateMovedInTheHistoryShowsOnTheConfirmationOnReturn() {
        bookForTomorrow()
        val later = tomorrow.plusDays(1)
        editInTheHistory { screen ->
            click(dates.formatDate(tomorrow), screen)
            idleUntil { texts(screen()).takeIf { "Select the date and time of your pickup" in it } }
            click(dates.formatDate(tomorrow), screen)
            pick(later, null)
            click("Confirm", screen)
            idleUntil { texts(screen()).takeIf { "Cancel booking" in it && dates.formatDate(later) in it } }
        }
        idleUntil { sheet().takeIf { "Booking confirmed" in it && dates.formatDate(later) in it } }
    }

    /** Cancelled from the ride history (the menu's, over its confirmation): back, the booking sheet is at its start (it still showed the cancelled prebooking's confirmation). */
    @Test
    fun aPrebookingCancelledInTheHistoryLeavesItsConfirmation() {
        bookForTomorrow()
        editInTheHistory { screen ->
            idleUntil { texts(screen()).takeIf { "Cancel booking" in it && "North Gate" in it } }
            click("Cancel booking", screen)
            val reasons = idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "I need to change my booking" in texts(it.window!!.decorView) } }.window!!.decorView
            click("I need to change my booking") { reasons }
            click("Submit") { reasons }
            idleUntil { texts(screen()).takeIf { "Upcoming" in it && "North Gate" !in it } } // cancelled: back on the history's list
        }
        idleUntil { sheet().takeIf { "Where to?" in it } }
    }

    /** The booked prebooking's edit screen in the ride history (the menu's, over its confirmation): [edit] there, then back on the booking screen. */
    private fun editInTheHistory(edit: (screen: () -> android.view.View) -> Any?) {
        val booking = com.belronex.passengerapp.bookingController!!
        component.rideHistoryNavigator.openRideHistory()
        booking.pause().stop()
        val history = org.robolectric.Robolectric.buildActivity(com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val screen = { history.get().window.decorView }
        idleUntil { composeNodes(screen()).firstOrNull { "North Gate" in nodeText(it) && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
        click("Edit booking", screen)
        edit(screen)
        history.pause().stop().destroy()
        booking.restart().start().resume()
    }

    @Test
    fun theEditScreenGivesThePrebookingAnotherVehicleOnTheServer() {
        val bookingId = bookForTomorrow()
        server.addFleet("Royal Taxis", 5.2, 2.0)
        editBooking()
        // The vehicle: the fleets' offers for the booking's addresses, its own marked; Royal Taxis chosen.
        click("City Cabs")
        assertEquals(listOf("Choose a vehicle", "City Cabs", "Pay €4.50", "Current vehicle", "Royal Taxis", "Pay €7.20"),
            idleUntil { sheet().takeIf { "Royal Taxis" in it } })
        click("Royal Taxis")
        assertEquals(listOf("Royal Taxis", "Pay €7.20"), idleUntil { sheet().takeIf { "Cancel booking" in it && "Royal Taxis" in it } }.subList(5, 7))
        val booking = server.booking("rider-13", bookingId)!!
        assertEquals(listOf("Royal Taxis", 7.2), listOf(booking.get("fleet").asString, booking.get("fare").asDouble))
    }

    /** A prebooking with a 50% coupon given another vehicle costs half the new fare (the server took the old fare's half off it), as its screens show. */
    @Test
    fun aPrebookingsCouponIsTakenOffItsNewVehiclesFare() {
        val bookingId = bookForTomorrow(coupon = true)
        server.addFleet("Royal Taxis", 5.2, 2.0)
        editBooking("Pay €2.25")
        click("City Cabs")
        click("Royal Taxis")
        idleUntil { server.booking("rider-13", bookingId)?.get("fleet")?.asString?.takeIf { it == "Royal Taxis" } }
        assertEquals(3.6, upcoming().single().pricing?.totalPrice!!, 0.001)
        // the server's total shown, here and on the confirmation (they showed the new fare, €7.20)
        idleUntil { sheet().takeIf { "Cancel booking" in it && "Royal Taxis" in it && "Pay €3.60" in it } }
        click("Done")
        idleUntil { sheet().takeIf { "Booking confirmed" in it && "Royal Taxis" in it && "Pay €3.60" in it } }
    }

    /** More vehicles than the screen holds: the last is scrolled to and chosen (it lay past the list's end). */
    @Test
    fun theLastOfManyVehiclesIsScrolledToAndChosen() {
        val bookingId = bookForTomorrow()
        listOf("Aero", "Blue", "Green", "Night", "Star", "Zeta").forEach { server.addFleet("$it Taxis", 5.2, 2.0) }
        editBooking()
        click("City Cabs")
        idleUntil { sheet().takeIf { "Zeta Taxis" in it } }
        com.belronex.passengerapp.tapScrolledTo(screen()) { nodeText(it) == "Zeta Taxis" }
        idleUntil { sheet().takeIf { "Cancel booking" in it && "Zeta Taxis" in it } }
        assertEquals("Zeta Taxis", server.booking("rider-13", bookingId)!!.get("fleet").asString)
    }

    /** Edit booking, then the edit screen's vehicle, each tapped twice before its screen opened (a quick double tap): each opened once,
     *  so back twice is on the confirmation (the screens stacked twice and back showed them again). */
    @Test
    fun theEditScreenAndItsVehicleTappedTwiceOpenOnce() {
        bookForTomorrow()
        fun twice(text: String) = idleUntil { composeNodes(screen()).firstOrNull { nodeText(it) == text && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!.let { it(); it() }
        twice("Edit booking")
        idleUntil { sheet().takeIf { "Cancel booking" in it } }
        twice("City Cabs")
        idleUntil { sheet().takeIf { "Choose a vehicle" in it } }
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed(); shadowOf(Looper.getMainLooper()).idle() }
        idleUntil { sheet().takeIf { "Booking confirmed" in it } }
    }

    /** "Other reason" submitted twice before its typed sheet opened (a quick double tap): one typed sheet (two stacked, back showed it again). */
    @Test
    fun otherReasonSubmittedTwiceOpensOneTypedSheet() {
        bookForTomorrow()
        editBooking()
        click("Cancel booking")
        val reasons = idleUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { "Why are you cancelling?" in texts(it.window!!.decorView) } }
        click("Other reason") { reasons.window!!.decorView }
        idleUntil { composeNodes(reasons.window!!.decorView).firstOrNull { nodeText(it) == "Submit" && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!.let { it(); it() }
        idleUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it !== reasons && "Tell us more" in texts(it.window!!.decorView) } }
        assertEquals(1, host.childFragmentManager.fragments.count { it is com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason.PrebookingConfirmationCustomCancellationReasonBottomSheetFragment })
    }

    /** The reason typed, then the device turned: the field still shows it, and Confirm sends it (the field showed nothing and Confirm sent the unseen reason). */
    @Test
    fun aReasonTypedBeforeATurnIsStillShownAndSent() {
        val bookingId = bookForTomorrow()
        val typed = reasonTypedToCancel()
        activity = com.belronex.passengerapp.bookingController!!.recreate().get()
        val turned = idleUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it !== typed && "Tell us more" in texts(it.window!!.decorView) } }
        assertEquals(true, "My flight was moved to Friday" in texts(turned.window!!.decorView))
        click("Confirm") { turned.window!!.decorView }
        assertEquals("My flight was moved to Friday", idleUntil { server.cancellations[bookingId] }.get("reason").asString)
    }

    /** The currency request failing, the confirmation, the edit screen and its vehicles price in the app's default currency (they formatted with none and crashed the app). */
    @Test
    fun aFailedCurrencyRequestStillPricesThePrebookingsScreens() {
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) } // a device's handler ends the app
        try {
            bookForTomorrow(currencyFails = true)
            editBooking()
            click("City Cabs")
            assertEquals(listOf("Choose a vehicle", "City Cabs", "Pay €4.50", "Current vehicle"), idleUntil { sheet().takeIf { "Current vehicle" in it } })
            assertEquals(listOf<Throwable>(), uncaught.toList())
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun theEditScreenChangesThePrebookingsDestinationOnTheServer() {
        val bookingId = bookForTomorrow()
        editBooking()
        // The destination: the search, "airport" typed, the server's match chosen; back on the edit screen with it.
        click("North Gate")
        idleUntil { sheet().takeIf { "Destination" in it } }
        type(screen(), "airport")
        shadowOf(Looper.getMainLooper()).idle()
        click("City Airport, Terminal 1")
        // the new route's price, as the server priced it, here and on the confirmation (they kept the old route's €4.50)
        idleUntil { sheet().takeIf { "Cancel booking" in it && "City Airport, Terminal 1" in it && "Pay €21.18" in it } }
        assertEquals("City Airport, Terminal 1", idleUntil {
            server.booking("rider-13", bookingId)?.get("dropOff")?.asString?.takeIf { it != "North Gate" } })
        click("Done")
        idleUntil { sheet().takeIf { "Booking confirmed" in it && "Pay €21.18" in it } }
    }

    /** Its pickup likewise, through the first commit's pickup search (SearchPrebookingConfirmationPickupAddressFragment). */
    @Test
    fun theEditScreenChangesThePrebookingsPickupOnTheServer() {
        val bookingId = bookForTomorrow()
        editBooking()
        click("1 Harbour Street, Portside")
        idleUntil { sheet().takeIf { "Pickup" in it } }
        type(screen(), "station")
        shadowOf(Looper.getMainLooper()).idle()
        click("Central Station, Portside")
        idleUntil { sheet().takeIf { "Cancel booking" in it && "Central Station, Portside" in it && "Pay €3.62" in it } } // the new route's price (it kept the old route's €4.50)
        assertEquals("Central Station, Portside", idleUntil {
            server.booking("rider-13", bookingId)?.get("pickup")?.asString?.takeIf { it != "1 Harbour Street, Portside" } })
    }

    /** Its flight, from the edit screen's flight row in the flight info sheet: the number typed, and the rest of the flight, are the prebooking's on the server. */
    @Test
    fun theEditScreenGivesThePrebookingItsFlightOnTheServer() {
        val bookingId = bookForTomorrow()
        editBooking()
        click("Flight tracker")
        val flight = idleUntil { host.childFragmentManager.fragments.filterIsInstance<EditPrebookingConfirmationCaltaRixFragment>().firstOrNull()?.view }
        idleUntil { composeNodes(flight).filter { SemanticsActions.SetText in it.config }.getOrNull(1) } // its flight number
            .config[SemanticsActions.SetText].action!!(AnnotatedString("ba123"))
        composeNodes(flight).first { SemanticsActions.SetText in it.config } // its departure airport
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Lisbon"))
        away("PUT /v1/bookings/$bookingId") { click("Share my arrival time") { flight } } // saved while the app is away: the sheet closes on its return
        assertEquals("Cancel booking", idleUntil { sheet().takeIf { "BA123" in it } }[8])
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(R.id.editPrebookingConfirmationFragment, host.navController.currentDestination?.id) // the flight sheet closed
        assertEquals("BA123", server.booking("rider-13", bookingId)?.get("flightNumber")?.asString)
        // sent whole, as the booking request sends it (the update sent only its number)
        assertEquals("Lisbon", server.booking("rider-13", bookingId)?.getAsJsonObject("flightInfo")?.get("airline")?.asString)
    }

    /** The flight sent with the app in front shows on the edit screen as its sheet closes (the screen redrew the booking it had read, without it). */
    @Test
    fun aFlightSentShowsOnTheEditScreen() {
        bookForTomorrow()
        editBooking()
        click("Flight tracker")
        val flight = idleUntil { host.childFragmentManager.fragments.filterIsInstance<EditPrebookingConfirmationCaltaRixFragment>().firstOrNull()?.view }
        idleUntil { composeNodes(flight).filter { SemanticsActions.SetText in it.config }.getOrNull(1) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("ba123"))
        click("Share my arrival time") { flight }
        idleUntil { sheet().takeIf { "BA123" in it } }
    }

    /** Turned on the edit screen's flight sheet, the flight sent still shows on the edit screen. */
    @Test
    fun aFlightSheetTurnedStillShowsTheFlightSentOnTheEditScreen() {
        bookForTomorrow()
        editBooking()
        click("Flight tracker")
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<EditPrebookingConfirmationCaltaRixFragment>().firstOrNull()?.view }
        activity = com.belronex.passengerapp.bookingController!!.recreate().get()
        val flight = idleUntil { host.childFragmentManager.fragments.filterIsInstance<EditPrebookingConfirmationCaltaRixFragment>().firstOrNull()?.view }
        idleUntil { composeNodes(flight).filter { SemanticsActions.SetText in it.config }.getOrNull(1) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("ba123"))
        away("PUT /v1/bookings/${upcoming().single().id}", overSettings = true) { click("Share my arrival time") { flight } } // answered while Settings is open
        idleUntil { sheet().takeIf { "BA123" in it } }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(R.id.editPrebookingConfirmationFragment, host.navController.currentDestination?.id) // the flight sheet closed
    }

    /** A destination the server refuses: the edit screen shows the server's error (it showed nothing, the server keeping the old one). */
    @Test
    fun aDestinationTheServerRefusesShowsItsErrorDialog() {
        val bookingId = bookForTomorrow()
        editBooking()
        server.failing["PUT /v1/bookings/$bookingId"] = 500
        click("North Gate")
        idleUntil { sheet().takeIf { "Destination" in it } }
        type(screen(), "airport")
        shadowOf(Looper.getMainLooper()).idle()
        away("PUT /v1/bookings/$bookingId") { click("City Airport, Terminal 1") } // refused while the app is away: the search closes on its return
        val refusal = idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("PUT /v1/bookings/$bookingId fails", refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        com.belronex.passengerapp.bookingController!!.pause().stop().destroy()
    }

    /** A destination and a pickup the server refuses: after their error, the edit screen and the confirmation keep the server's addresses (they showed the refused ones). */
    @Test
    fun addressesTheServerRefusesAreNotShownAsTheBookings() {
        val bookingId = bookForTomorrow()
        editBooking()
        server.failing["PUT /v1/bookings/$bookingId"] = 500
        for ((shown, search, typed, match) in listOf(listOf("North Gate", "Destination", "airport", "City Airport, Terminal 1"),
                listOf("1 Harbour Street, Portside", "Pickup", "station", "Central Station, Portside"))) {
            click(shown)
            idleUntil { sheet().takeIf { search in it } }
            type(screen(), typed)
            shadowOf(Looper.getMainLooper()).idle()
            click(match)
            idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.dismiss()
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        assertEquals(listOf("1 Harbour Street, Portside", "North Gate"), idleUntil { sheet().takeIf { "Cancel booking" in it } }.subList(3, 5))
        click("Done")
        assertEquals(listOf("1 Harbour Street, Portside", "North Gate"), idleUntil { sheet().takeIf { "Booking confirmed" in it } }.subList(3, 5))
    }

    /** The offers' Later confirmed before a date is picked shows the generic error (the first commit's MainErrorEvent), the sheet stays open. */
    @Test
    fun aDateConfirmedBeforeOneIsPickedShowsAnError() {
        laterOnTheOffers(false)
        click("Confirm")
        val refusal = idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Something went wrong.", refusal.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Select the date and time of your pickup", sheet()[1])
        com.belronex.passengerapp.bookingController!!.pause().stop().destroy()
    }

    /** On a device set to the 12-hour clock the pickup's time is picked on one (the first commit's DateTimePicker follows the device's setting). */
    @Test
    fun theTimeIsPickedOnTheDevicesTwelveHourClock() {
        android.provider.Settings.System.putString(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            android.provider.Settings.System.TIME_12_24, "12")
        laterOnTheOffers(false)
        click("")
        pick(tomorrow, null)
        click("")
        assertEquals(false, shadowOf(idleUntil { ShadowDialog.getLatestDialog() as? TimePickerDialog }).getIs24HourView())
        com.belronex.passengerapp.bookingController!!.pause().stop().destroy()
    }

    /** On a Madrid clock, 02:30 picked and then the day the clocks spring forward (02:30 doesn't exist there): the time row shows 03:30, the time saved (it kept 02:30). */
    @Test
    fun aTimeTheClocksSkipOnThePickedDayShowsTheTimeSaved() {
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Madrid"))
        try {
            val rules = java.time.ZoneId.systemDefault().rules
            val spring = generateSequence(rules.nextTransition(java.time.Instant.now())) { rules.nextTransition(it.instant) }.first { it.isGap }.instant.atZone(java.time.ZoneId.systemDefault())
            laterOnTheOffers(false)
            idleUntil { composeNodes(screen()).filter { nodeText(it) == "" && SemanticsActions.OnClick in it.config }.getOrNull(1) }.config[SemanticsActions.OnClick].action!!() // the time row
            pick(null, tomorrow.withHour(2).withMinute(30))
            click("")
            pick(spring, null)
            val shown = idleUntil { sheet().takeIf { dates.formatDate(spring) in it } }.let { it[it.indexOf(dates.formatDate(spring)) + 1] } // the time row
            click("Confirm")
            val saved = idleUntil { component.bookingRepository.current?.pickupTime }
            assertEquals(listOf(spring.toLocalDate().atTime(3, 30), "03:30"), listOf(java.time.Instant.ofEpochMilli(saved).atZone(java.time.ZoneId.systemDefault()).toLocalDateTime(), shown))
            com.belronex.passengerapp.bookingController!!.pause().stop().destroy()
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    /** The confirmation closed and back on the pickup sheet, the next booking is a new one: not for the first one's date. */
    @Test
    fun aSecondBookingAfterThePrebookingIsNotForItsDate() {
        bookForTomorrow(overSettings = true) // answered while the side menu's Settings is open: its confirmation on the return
        click("Done")
        val after = idleUntil { host.navController.currentDestination?.id?.takeIf { it != R.id.bookDate } }
        if (after != R.id.bookingStartFragment) activity.onBackPressedDispatcher.onBackPressed() // from the offers, back to the pickup sheet
        assertTheNextBookingIsForNow()
    }

    /** The prebooking cancelled from its edit screen (a listed reason), back on the pickup sheet the next booking is not for its date either. */
    @Test
    fun aSecondBookingAfterTheCancelledPrebookingIsNotForItsDate() {
        val bookingId = bookForTomorrow(away = true) // its answer, as the cancel's, arrives while the app is away: its step comes on its return
        editBooking()
        click("Cancel booking")
        val reasons = idleUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { "Why are you cancelling?" in texts(it.window!!.decorView) } }
        click("The wait is too long") { reasons.window!!.decorView }
        away("POST /v1/bookings/$bookingId/cancel") { click("Submit") { reasons.window!!.decorView } }
        idleUntil { server.cancellations[bookingId] }
        assertTheNextBookingIsForNow()
        com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
    }

    /** A prebooking whose card the processor declined, its error dismissed: back on the pickup sheet, the next booking is not for its date either. */
    @Test
    fun aSecondBookingAfterAPrebookingWhoseCardWasDeclinedIsNotForItsDate() {
        pressBookForTomorrow(payment = "card")
        val declined = idleUntil(600) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals("Card authorization failed", declined.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        declined.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTheNextBookingIsForNow()
        com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
    }

    /** A prebooking paid by card, confirmed: back doesn't show its card authorization again (its "Card authorized" opened the confirmation again). */
    @Test
    fun backOnACardPrebookingsConfirmationLeavesItsAuthorizationBehind() {
        com.stripe.android.paymentsheet.PaymentSheet.succeedNextWith("Visa 4242")
        pressBookForTomorrow(payment = "card")
        idleUntil(600) { sheet().takeIf { "Booking confirmed" in it } }
        activity.onBackPressedDispatcher.onBackPressed()
        val shown = idleUntil { host.navController.currentDestination?.id?.takeIf { it != R.id.bookDate } }
        assertEquals(false, shown in listOf(R.id.paymentAuthorizationConfirmationFragment, R.id.bookingPaymentAuthorizationFragment))
        com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
    }

    /** Back on the prebooking's confirmation is its Done: a favourite tapped on the pickup sheet opens the offers (the placed booking stayed current, refused it). */
    @Test
    fun afterBackOnTheConfirmationAFavouriteOpensItsOffers() {
        bookForTomorrow()
        server.addFavourite("rider-13", com.google.gson.JsonObject().apply { addProperty("type", "CUSTOM"); addProperty("name", "Gym"); addProperty("address", "North Gate")
            addProperty("latitude", 51.5100); addProperty("longitude", -0.1200) })
        activity.onBackPressedDispatcher.onBackPressed()
        if (idleUntil { host.navController.currentDestination?.id?.takeIf { it != R.id.bookDate } } != R.id.bookingStartFragment) activity.onBackPressedDispatcher.onBackPressed()
        click("Gym North Gate")
        idleUntil(600) { sheet().takeIf { "City Cabs" in it } }
    }

    /** Back on the pickup sheet, the offers for a new route offer "Book now": the booking is for now. */
    private fun assertTheNextBookingIsForNow() {
        idleUntil { host.navController.currentDestination?.id?.takeIf { it == R.id.bookingStartFragment } }
        click("Where to?")
        idleUntil { sheet().takeIf { it.count { text -> text == "1 Harbour Street, Portside" } >= 2 } }
        type(screen(), "station")
        click("Central Station, Portside")
        idleUntil(1000) { sheet().takeIf { "City Cabs" in it && "Book now" in it } } // the offers read the booking's date as they open
    }

    /** The offers' Later: its date picker offers no day before today, as the first commit's DateTimePicker (a past day could be booked). */
    @Test
    fun theOffersDatePickerOffersNoDayBeforeToday() {
        laterOnTheOffers(false)
        click("")
        val picker = idleUntil { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        assertEquals(java.time.LocalDate.now(), java.time.Instant.ofEpochMilli(picker.datePicker.minDate).atZone(java.time.ZoneId.systemDefault()).toLocalDate())
        picker.cancel()
        com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
    }

    /** Clicks the node showing [text] on the current screen of the booking sheet, or in [view]. */
    private fun click(text: String, view: (() -> View)? = null) {
        idleUntil { composeNodes(view?.invoke() ?: screen()).firstOrNull { nodeText(it) == text && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun texts(view: View) = composeNodes(view).map(::nodeText).filter { it.isNotEmpty() }
}
