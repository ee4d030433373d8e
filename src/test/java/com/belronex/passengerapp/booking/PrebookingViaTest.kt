package com.belronex.passengerapp.booking

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.bookingSheetNodes
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.signInOnboarded
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import result.HistoryResult
import standin.server.ApiServer
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * From the start: a trip for tomorrow with a stop, booked from the offer screen's later button; its confirmation shows the
 * stop; on its edit screen the stop opens the stop search (SearchPrebookingConfirmationViaAddressFragment), and the match
 * chosen there replaces the stop, on the API server too.
 */
@RunWith(RobolectricTestRunner::class)
class PrebookingViaTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component

    /** Signed in as rider-10 paying cash, the device at [lat], [lon]: the booking activity that the launcher starts. */
    private fun openBooking(server: ApiServer, lat: Double, lon: Double): ActivityController<BookingActivity> {
        signInOnboarded("rider-10")
        component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-10", "cash"))
        shadowOf(component.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(component.application.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon })
        }
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        return Robolectric.buildActivity(BookingActivity::class.java, idleUntil { shadowOf(component.application).nextStartedActivity }).setup()
    }

    /** The offer screen's later button: tomorrow at 09:30 picked, confirmed, then booked. */
    private fun bookForTomorrow(activity: BookingActivity) {
        fun click(matches: (SemanticsNode) -> Boolean) = idleUntil { bookingSheetNodes(activity).firstOrNull { matches(it) && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
        val tomorrow = ZonedDateTime.now().plusDays(1).withHour(9).withMinute(30)
        click { nodeText(it) == "Later" }
        click { nodeText(it) == "" }
        idleUntil { ShadowDialog.getLatestDialog() as? DatePickerDialog }.apply {
            updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        click { nodeText(it) == "" }
        idleUntil { ShadowDialog.getLatestDialog() as? TimePickerDialog }.apply {
            updateTime(tomorrow.hour, tomorrow.minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val before = idleUntil(600) { component.bookingRepository.current?.offer }
        click { nodeText(it) == "Confirm" }
        idleUntil(600) { component.bookingRepository.current?.offer?.takeIf { it !== before && bookingSheetNodes(activity).any { n -> nodeText(n).startsWith("€") } } } // the offers reloaded for the date, their price shown (Book before it does nothing)
        click { nodeText(it) == "Book " + tomorrow.format(DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", Locale.getDefault())) }
    }

    @Test
    fun theStopChosenOnTheEditScreensSearchReplacesThePrebookingsStopOnTheServer() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            server.setSetting("isPreBookingEnabled", true)
            server.setSetting("isAddressViasFeatureEnabled", true)
            server.addFleet("City Cabs", 3.0, 1.5)
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            controller = openBooking(server, 40.7001, -74.0001)
            val activity = controller.get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            fun nodes() = bookingSheetNodes(activity)
            fun click(matches: (SemanticsNode) -> Boolean) =
                idleUntil { nodes().firstOrNull { matches(it) && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
            fun type(text: String, field: Int) = idleUntil { nodes().filter { SemanticsActions.SetText in it.config }.takeIf { it.size > field } }
                .let { it[if (field < 0) it.size - 1 else field].config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }

            // The booking sheet: the pickup where the device is, a stop at 22 Station Road, the destination the airport.
            idleUntil { component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }
            click { nodeText(it) == "Where to?" }
            click { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Add a stop") == true }
            idleUntil { nodes().filter { SemanticsActions.SetText in it.config }.takeIf { it.size == 3 } }
            type("station", 1)
            click { nodeText(it) == "22 Station Road, Portside" }
            type("airport", -1)
            click { nodeText(it) == "City Airport, Terminal 1" }

            // The offer screen's later button: tomorrow at 09:30, then booked; the prebooking's confirmation, then its edit screen.
            idleUntil(1000) { nodes().takeIf { it.any { node -> nodeText(node) == "City Cabs" } } }
            bookForTomorrow(activity)
            // The confirmation shows the route with its stop (the first commit's app/mapper/BookingMapper.kt: viaLocations).
            val route = listOf("3 Dock Road, Eastbay", "22 Station Road, Portside", "City Airport, Terminal 1")
            assertEquals(route, idleUntil { nodes().map(::nodeText).takeIf { "Edit booking" in it && route.last() in it } }.filter { it in route })
            click { nodeText(it) == "Edit booking" }

            // The stop on the edit screen: its search; "central" typed, the server's match chosen; back on the edit screen with it.
            click { nodeText(it) == "22 Station Road, Portside" }
            idleUntil { host.navController.currentDestination?.takeIf { it.id == R.id.prebookingConfirmationViaAddressFragment } }
            type("central", 0)
            com.belronex.passengerapp.answeredWhileAway(server, "PUT /v1/bookings/" + server.bookings("rider-10").single().get("id").asString, controller!!) { click { nodeText(it) == "Central Station, Portside" } } // saved while the app is away: the search closes on its return
            idleUntil { nodes().map(::nodeText).takeIf { "Cancel booking" in it && "Central Station, Portside" in it } }
            val upcoming = (runBlocking { component.bookingHistoryRepository.loadPage("upcoming", 0) } as HistoryResult.Success).items.single()
            assertEquals(listOf("3 Dock Road, Eastbay", "Central Station, Portside", "City Airport, Terminal 1"),
                listOf(upcoming.pickup?.description, upcoming.stops?.single()?.description, upcoming.destination?.description))
        } finally {
            controller?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** A prebooking of a fleet the server sends without its name: its destination changed on the edit screen is priced again (the server refused it: "no fleet fleet-1", and the old price stayed). */
    @Test
    fun aPrebookingOfAFleetWithoutANameTakesANewDestination() {
        val server = ApiServer.startForApp()
        var controller: ActivityController<BookingActivity>? = null
        try {
            server.setSetting("isPreBookingEnabled", true)
            server.addFleet(null, 3.0, 1.5)
            controller = openBooking(server, 51.5011, -0.1201)
            fun nodes() = bookingSheetNodes(controller.get())
            fun click(text: String) = idleUntil { nodes().firstOrNull { nodeText(it) == text && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
            fun type(text: String) = idleUntil { nodes().lastOrNull { SemanticsActions.SetText in it.config } }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

            idleUntil { component.bookingRepository.current?.pickup?.description?.takeIf { it == "1 Harbour Street, Portside" } }
            click("Where to?")
            type("airport")
            click("City Airport, Terminal 1")
            // Later, tomorrow at 09:30, booked; its edit screen's destination changed to the station.
            bookForTomorrow(controller.get())
            click("Edit booking")
            click("City Airport, Terminal 1")
            type("central")
            click("Central Station, Portside")
            idleUntil { nodes().map(::nodeText).takeIf { "Central Station, Portside" in it && "Pay €4.26" in it } } // priced again for it
        } finally {
            controller?.pause()?.stop()?.destroy()
            server.stop()
        }
    }
}
