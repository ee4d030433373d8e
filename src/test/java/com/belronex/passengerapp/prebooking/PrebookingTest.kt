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
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.format.LongDateFormatter
import app.network.NetworkResult
import app.result2.Result
import booking.BookingDetails
import com.belronex.core.domain.model.address.DomainAddress
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.R
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import result.HistoryResult
import standin.server.ApiServer
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * A booking for later, its date and time picked for tomorrow and then placed, shows its confirmation in the booking sheet, is added to the calendar
 * at its pickup, and is cancelled from its edit screen through the reason sheets with the passenger's typed reason; on the edit screen its date
 * is changed on the server, but not to a past one, and so are its vehicle and, through the searches, its destination and pickup.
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

    /** The server with one fleet, the signed-in rider's booking from the harbour to North Gate (at [pickupTime], if given), and the booking sheet. */
    private fun start(pickupTime: ZonedDateTime?) {
        server = ApiServer.startForApp()
        component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-13")
        server.addFleet("City Cabs", 3.0, 1.5)
        component.bookingRepository.save(BookingDetails(
            pickup = DomainAddress(description = "1 Harbour Street, Portside", coordinates = GeoPoint(51.5010, -0.1200)),
            destination = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200)),
            paymentMethodType = "CASH", pickupTime = pickupTime?.toInstant()?.toEpochMilli()))
        activity = Robolectric.buildActivity(BookingActivity::class.java).setup().get()
    }

    /** The booking placed and confirmed as the offer screen does (issue 11), then its confirmation in the booking sheet. */
    private fun placeAndShowConfirmation(): String {
        val bookingId = runBlocking {
            val offer = (component.offerRepository.fetchFleets() as NetworkResult.Success).data!!.fleets[0].offers.single()
            component.saveNotPlacedBookingOfferUseCase.saveOffer(offer)
            val placed = (component.bookingNetworkDataSource.requestBooking(
                component.bookingRequester.createRequest(component.bookingRepository.current!!)) as Result.Success).data
            component.bookingNetworkDataSource.confirmBooking(placed.id, placed.bookingToken!!)
            placed.id
        }
        component.bookingRepository.save(component.bookingRepository.current!!.copy(bookingId = bookingId, isDraft = false))
        host.navController.navigate(R.id.bookDate)
        assertEquals(listOf("Booking confirmed", dates.formatDate(tomorrow), "09:30", "1 Harbour Street, Portside", "North Gate",
            "City Cabs", "Pay €4.50", "Edit booking", "Add to calendar", "Done"),
            idleUntil { sheet().takeIf { "North Gate" in it } })
        return bookingId
    }

    private fun editBooking() {
        click(activity, "Edit booking")
        assertEquals(listOf("Edit booking", dates.formatDate(tomorrow), "09:30", "1 Harbour Street, Portside", "North Gate",
            "City Cabs", "Pay €4.50", "Cancel booking", "Done"),
            idleUntil { sheet().takeIf { "Cancel booking" in it && "North Gate" in it } })
    }

    private fun sheet() = texts(activity.findViewById<View>(R.id.nav_host_fragment)!!)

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
        start(null)
        // The booking sheet (its own graph, booking_navigation.xml), at the date selection of a booking for later:
        // tomorrow at 09:30; no date yet, the date row and then the time row are empty.
        host.navController.navigate(R.id.dateTimePickerFragment)
        idleUntil { sheet().takeIf { "Book a trip" in it } }
        click(activity, "")
        pick(tomorrow, null)
        click(activity, "")
        pick(null, tomorrow)
        click(activity, "Confirm")
        assertEquals(tomorrow.toInstant().toEpochMilli(), idleUntil { component.bookingRepository.current?.pickupTime })
        val bookingId = placeAndShowConfirmation()

        // Add to calendar: the calendar's insert screen with the pickup's time and address.
        val insert = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
        shadowOf(app.packageManager).addResolveInfoForIntent(insert, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "calendar.app"; name = "Calendar" } })
        click(activity, "Add to calendar")
        val event = idleUntil { shadowOf(app).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_INSERT, tomorrow.toInstant().toEpochMilli(), "1 Harbour Street, Portside"),
            listOf(event.action, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0), event.getStringExtra(CalendarContract.Events.EVENT_LOCATION)))

        // Edit booking, cancel booking: the reason sheet, "Other reason", then the typed reason; the server cancels the prebooking with it.
        editBooking()
        click(activity, "Cancel booking")
        val reasons = idleUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { "Why are you cancelling?" in texts(it.window!!.decorView) } }
        click(reasons.window!!.decorView, "Other reason")
        click(reasons.window!!.decorView, "Confirm")
        val typed = idleUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.takeIf { it !== reasons && "Tell us more" in texts(it.window!!.decorView) } }
        idleUntil { nodes(typed.window!!.decorView).firstOrNull { SemanticsActions.SetText in it.config } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("My flight was moved to Friday"))
        click(typed.window!!.decorView, "Confirm")
        val reason = idleUntil { server.cancellations[bookingId] }
        assertEquals(listOf("OTHER", "My flight was moved to Friday", 0),
            listOf(reason.get("type").asString, reason.get("reason").asString, upcoming().size))
        idleUntil { host.navController.currentDestination?.id?.takeIf { it == R.id.bookingStartFragment } }
    }

    @Test
    fun theEditScreenMovesThePrebookingToALaterDateButNotToThePast() {
        start(tomorrow)
        placeAndShowConfirmation()
        editBooking()
        // Its date: the day after tomorrow at 18:45, confirmed; the edit screen and the server's booking show it.
        val later = tomorrow.plusDays(1).withHour(18).withMinute(45)
        fun pickAndConfirm(shown: ZonedDateTime, date: ZonedDateTime, time: ZonedDateTime?) {
            click(activity, dates.formatDate(shown))
            idleUntil { sheet().takeIf { "Select the date and time of your pickup" in it } }
            click(activity, dates.formatDate(shown))
            pick(date, null)
            if (time != null) {
                click(activity, "09:30")
                pick(null, time)
            }
            click(activity, "Confirm")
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

    @Test
    fun theEditScreenGivesThePrebookingAnotherVehicleOnTheServer() {
        start(tomorrow)
        server.addFleet("Royal Taxis", 5.2, 2.0)
        val bookingId = placeAndShowConfirmation()
        editBooking()
        // The vehicle: the fleets' offers for the booking's addresses, its own marked; Royal Taxis chosen.
        click(activity, "City Cabs")
        assertEquals(listOf("Choose a vehicle", "City Cabs", "Pay €4.50", "Current vehicle", "Royal Taxis", "Pay €7.20"),
            idleUntil { sheet().takeIf { "Royal Taxis" in it } })
        click(activity, "Royal Taxis")
        assertEquals(listOf("Royal Taxis", "Pay €7.20"), idleUntil { sheet().takeIf { "Cancel booking" in it && "Royal Taxis" in it } }.subList(5, 7))
        val booking = server.booking("rider-13", bookingId)!!
        assertEquals(listOf("Royal Taxis", 7.2), listOf(booking.get("fleet").asString, booking.get("fare").asDouble))
    }

    @Test
    fun theEditScreenChangesThePrebookingsDestinationOnTheServer() {
        start(tomorrow)
        val bookingId = placeAndShowConfirmation()
        editBooking()
        // The destination: the search, "airport" typed, the server's match chosen; back on the edit screen with it.
        click(activity, "North Gate")
        idleUntil { sheet().takeIf { "Destination" in it } }
        idleUntil { nodes(activity.findViewById(R.id.nav_host_fragment)!!).firstOrNull { SemanticsActions.SetText in it.config } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("airport"))
        shadowOf(Looper.getMainLooper()).idle()
        click(activity, "City Airport, Terminal 1")
        idleUntil { sheet().takeIf { "Cancel booking" in it && "City Airport, Terminal 1" in it } }
        assertEquals("City Airport, Terminal 1", idleUntil {
            server.booking("rider-13", bookingId)?.get("dropOff")?.asString?.takeIf { it != "North Gate" } })
    }

    /** Issue 22: its pickup likewise, through the first commit's pickup search (SearchPrebookingConfirmationPickupAddressFragment). */
    @Test
    fun theEditScreenChangesThePrebookingsPickupOnTheServer() {
        start(tomorrow)
        val bookingId = placeAndShowConfirmation()
        editBooking()
        click(activity, "1 Harbour Street, Portside")
        idleUntil { sheet().takeIf { "Pickup" in it } }
        idleUntil { nodes(activity.findViewById(R.id.nav_host_fragment)!!).firstOrNull { SemanticsActions.SetText in it.config } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("station"))
        shadowOf(Looper.getMainLooper()).idle()
        click(activity, "Central Station, Portside")
        idleUntil { sheet().takeIf { "Cancel booking" in it && "Central Station, Portside" in it } }
        assertEquals("Central Station, Portside", idleUntil {
            server.booking("rider-13", bookingId)?.get("pickup")?.asString?.takeIf { it != "1 Harbour Street, Portside" } })
    }

    private fun click(activity: BookingActivity, text: String) = click(activity.findViewById<View>(R.id.nav_host_fragment)!!, text)

    private fun click(view: View, text: String) {
        idleUntil { nodes(view).firstOrNull { nodeText(it) == text && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun compose(view: View): ComposeView? = when (view) {
            is ComposeView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { compose(view.getChildAt(it)) }
            else -> null
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val root = (compose(view)?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode ?: return emptyList()
        return all(root)
    }

    private fun texts(view: View) = nodes(view).map(::nodeText).filter { it.isNotEmpty() }
}
