package com.belronex.passengerapp.booking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.format.TipPriceFormatter
import booking.TripPhase
import com.belronex.passengerapp.R
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.booking.lanrenex.NotesDialogFragment
import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment
import com.belronex.passengerapp.presentation.screens.promocodes.OfferCouponListFragment
import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBookingAt
import com.belronex.passengerapp.bookingController
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.dispatchSystemBars
import com.belronex.passengerapp.laidOut
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import com.belronex.passengerapp.isIdle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.time.LocalDate
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect.OfferDateBottomSheetFragment
import org.junit.After
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import result.HistoryResult
import standin.server.ApiServer

/**
 * From the start: the destination chosen on the booking sheet opens the offer screen, which shows the server's offer priced
 * by the distance; booked with cash, the ride is on the server and the sheet goes on to the wait for a driver.
 * A note for the driver written on the way (the offer screen's notes dialog) is in the booking that the server holds, and so is
 * the coupon applied from the offer screen's coupons (a code the server doesn't know is refused with its message): its
 * discount is off the booking's price. A pickup date chosen from the offer screen's later button makes the booking a
 * prebooking for that date on the server, and its confirmation follows. Picked up at an airport, the booking asks for the
 * passenger's flight, whose number is then in the booking on the server.
 */
@RunWith(RobolectricTestRunner::class)
class OfferBookingTest {
    private val server = ApiServer.startForApp()
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
    private var booking: ActivityController<BookingActivity>? = null
    private lateinit var host: NavHostFragment

    @After
    fun stop() {
        booking?.pause()?.stop()?.destroy() // the ride step polls the server while the booking screen runs
        server.stop()
    }

    /** From the start, signed in and paying cash, at [pickup]: the destination chosen on the booking sheet, then its offer screen. */
    private fun openOffers(pickup: String = "1 Harbour Street, Portside", at: Pair<Double, Double> = 51.5011 to -0.1201,
                           search: String = "airport", destination: String = "City Airport, Terminal 1", turned: Boolean = false,
                           customField: Boolean = false, fleet: Boolean = true, payment: String = "cash"): OfferFragment {
        if (fleet) server.addFleet("City Cabs", 3.0, 1.5).also { if (customField) server.addCustomField(it, "costCentre", "Cost centre") }
        server.addDriver(51.5020, -0.1200)
        server.addAddress("1 Harbour Street, Portside", 51.5010, -0.1200)
        signInOnboarded("rider-11")
        component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-11", payment, "Acme Ltd".takeIf { payment != "cash" }))
        // As startBookingAt, keeping the booking screen's controller to end it
        shadowOf(component.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(component.application.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = at.first; longitude = at.second })
        }
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        booking = Robolectric.buildActivity(BookingActivity::class.java, idleUntil { shadowOf(component.application).nextStartedActivity }).setup()
        host = booking!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return chooseDestination(pickup, search, destination, turned)
    }

    /** On the booking sheet's pickup step, [destination] found by [search] (the screen [turned] first): its offer screen. */
    private fun chooseDestination(pickup: String, search: String, destination: String, turned: Boolean = false): OfferFragment {
        idleUntil { component.bookingRepository.current?.pickup?.description?.takeIf { it == pickup } }
        val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
        click(sheet) { nodeText(it) == "Where to?" }
        idleUntil { texts(sheet).takeIf { it.count { text -> text == pickup } >= 2 } }
        if (turned) turn()
        val shown = if (turned) idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment } else sheet
        idleUntil { nodes(shown).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(search))
        click(shown) { nodeText(it) == destination }
        return idleUntil { host.childFragmentManager.primaryNavigationFragment as? OfferFragment }
    }

    @Test
    fun theOfferForTheChosenDestinationIsBookedWithCashAndItsNoteAndCouponOnTheServer() {
        server.setSetting("isPromoCodeEnabled", true)
        server.addCouponCode("WELCOME5", "CURRENCY", 5.0, "Welcome ride", LocalDate.now().plusDays(30))
        val offers = openOffers()
        // The offer screen: the fleet's offer for about 12.2 km, priced on the server
        val shown = idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && it.any { text -> Regex("\\d[.,]\\d\\d").containsMatchIn(text) } } }
        // The coupons; an unknown code is refused with its message, a known one is added, then applied to the booking
        click(offers) { nodeText(it) == "Coupons" }
        val coupons = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferCouponListFragment>().firstOrNull() }
        assertEquals("This coupon code does not exist.", enterCode(coupons, "NOPE1", refused = true))
        enterCode(coupons, "welcome5", refused = false)
        idleUntil { texts(coupons).takeIf { "€5 off: Welcome ride" in it } } // in the currency the server prices in, as the tips (di2.OfferModule)
        click(coupons) { nodeText(it) == "Apply" }
        idleUntil { host.childFragmentManager.fragments.none { it is OfferCouponListFragment }.takeIf { it } }
        val discounted = idleUntil(1000) { texts(offers).takeIf { it.count { text -> Regex("^\\D{1,3}\\d+[.,]\\d\\d$").matches(text) } == 2 } } // the fare, and the fare less the coupon
        // A note for the driver, written in the offer screen's notes dialog
        click(offers) { nodeText(it) == "Notes for the driver" }
        val notes = idleUntil { host.childFragmentManager.fragments.filterIsInstance<NotesDialogFragment>().firstOrNull() }
        idleUntil { nodes(notes).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Gate 4, blue door"))
        click(notes) { nodeText(it) == "Next" }
        idleUntil { host.childFragmentManager.fragments.none { it is NotesDialogFragment }.takeIf { it } }
        // Confirmed twice at once, as a quick double tap, while the offer's price is still read again before booking: one booking
        val priceRead = kotlinx.coroutines.Job().also { offers.viewModel.pendingActions.add(it) } // a price read on its way
        bookNow(offers)
        offers.viewModel.confirmAction()
        priceRead.complete()

        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.let { texts(it) }
            ?.takeIf { "Assigning a driver" in it } }
        assertEquals(1, server.bookings("rider-11").size)
        // The bookings in progress are read again once it is confirmed (PlaceBookingCoordinator.onBookingConfirmed): the menu's badge counts it.
        assertEquals(ui.model.BadgeModel(true, "1"), idleUntil { booking!!.get().menuViewModel.profile.takeIf { it.isVisible } })
        val active = (runBlocking { component.bookingHistoryRepository.loadPage("active", 0) } as HistoryResult.Success).items.single()
        val fare = active.pricing?.totalPrice!!
        assertEquals(listOf("City Airport, Terminal 1", TripPhase.ASSIGNING_DRIVER), listOf(active.destination?.description, active.status))
        assertTrue("$fare", fare in 15.0..17.0) // the fare less the coupon's 5.00
        val currency = server.currencyCode // EUR, as the prebooking's screens show it
        assertTrue("$shown", TipPriceFormatter().formatPrice(fare + 5.0, currency) in shown)
        assertTrue("$discounted", listOf(fare + 5.0, fare).all { TipPriceFormatter().formatPrice(it, currency) in discounted }) // the price the server keeps
        assertEquals("WELCOME5", server.booking("rider-11", active.id)?.get("couponCode")?.asString)
        val details = runBlocking { component.bookingHistoryRepository.getBooking(active.id, "en") }
        assertEquals("Gate 4, blue door", (details as app.result2.Result.Success).data.notes)
    }

    /** A partner fleet's offer says over it which partner's driver comes (its note, set as partnerFleetInfo, was never shown: the screen read another field). */
    @Test
    fun aPartnerFleetsOfferSaysWhoseDriverComes() {
        server.partners["fleet-1"] = "Swift Partners"
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "A driver from Swift Partners will be assigned to you." in it } }
    }

    /** The offer's tap opens the vehicle list, each fleet's offer for the route: the other fleet's, chosen there, is the offer shown and booked at its fare. */
    @Test
    fun anotherFleetsOfferChosenInTheVehicleListIsTheOneBooked() {
        server.addFleet("City Cabs", 3.0, 1.5)
        server.addFleet("Royal Taxis", 5.2, 2.0)
        val offers = openOffers(fleet = false)
        idleUntil(1000) { component.bookingRepository.current?.offer?.takeIf { texts(offers).let { "City Cabs" in it && it.any { text -> Regex("\\d[.,]\\d\\d").containsMatchIn(text) } } } }
        ShadowChoreographer.setPaused(true) // frames only when the clock moves: the list's loading indicators spin
        val pay = try {
            click(offers) { nodeText(it) == "City Cabs" }
            val list = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferVehicleListFragment>().firstOrNull() }
            idleUntil { texts(list).takeIf { "Royal Taxis" in it && it.any { text -> text.startsWith("Pay ") } } } // the offers, and the current one's card
            click(list) { nodeText(it) == "Royal Taxis" }
            idleUntil { texts(list).takeIf { it.count { text -> text == "Royal Taxis" } == 2 }?.firstOrNull { it.startsWith("Pay ") } } // its card, with its fare
                .also { click(list) { nodeText(it) == "Book" } }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        idleUntil { host.childFragmentManager.fragments.none { it is OfferVehicleListFragment }.takeIf { it } }
        val shown = idleUntil(1000) { texts(offers).takeIf { "Royal Taxis" in it && "City Cabs" !in it } }
        bookNow(offers)
        idleUntil { host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment }
        val booked = server.bookings("rider-11").single()
        val fare = TipPriceFormatter().formatPrice(booked.get("fare").asDouble, server.currencyCode)
        assertEquals(listOf("Royal Taxis", "Pay $fare", true), listOf(booked.get("fleet").asString, pay, fare in shown))
    }

    /** The vehicle list opened with no offer on the booking stops loading and takes a tap (it stayed loading, every tap refused). */
    @Test
    fun theVehicleListOpenedWithNoCurrentOfferIsNotLeftLoading() {
        val list = OfferVehicleListFragment().also { component.inject(it) }.viewModelFactory.create(app.offer.vehicle.OfferVehicleListViewModel::class.java)
        list.load("fleet-1") // as the list's opening does
        idleUntil { list.isIdle.takeIf { it } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), listOf(list.isInteractionEnabled.value, list.offersLoading.value))
    }

    /** With the operator's promo codes off (isPromoCodeEnabled left out), the offer screen offers no Coupons, as the menu doesn't (a code added there was taken off the fare). */
    @Test
    fun withPromoCodesOffTheOfferScreenOffersNoCoupons() {
        val offers = openOffers()
        val options = idleUntil(1000) { texts(offers).takeIf { "Notes for the driver" in it } } // the options, coupons and notes, shown at once
        assertTrue("$options", "Coupons" !in options)
    }

    /** On an Android 15 device the window is drawn edge-to-edge (the app targets SDK 35): Book now ends above the navigation bar (it lay under it). */
    @Test
    fun onAnEdgeToEdgeWindowBookNowIsAboveTheNavigationBar() {
        val activity = startAtTheHarbour()
        bookNowOnTheScreen(activity, chooseDestination("1 Harbour Street, Portside", "airport", "City Airport, Terminal 1"), edgeToEdge = true)
    }

    /** Opened from a favourite's shortcut on the pickup sheet, the offers fit the sheet once they arrive: Book now on the screen (the sheet kept the height of the offers loading, Book now below the screen's end). */
    @Test
    fun theOffersOpenedFromAFavouriteFitTheSheetOnceTheyArrive() {
        server.addFavourite("rider-11", com.google.gson.JsonObject().apply { addProperty("type", "CUSTOM"); addProperty("name", "Gym"); addProperty("address", "North Gate")
            addProperty("latitude", 51.5100); addProperty("longitude", -0.1200) })
        val activity = startAtTheHarbour()
        val answer = java.util.concurrent.CountDownLatch(1).also { server.held["POST /v1/offers"] = it }
        click(idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }) { nodeText(it) == "Gym North Gate" }
        val offers = idleUntil { host.childFragmentManager.primaryNavigationFragment as? OfferFragment }
        laidOut(activity) // while the offers load: the sheet fits their placeholder
        answer.countDown()
        bookNowOnTheScreen(activity, offers)
    }

    /** City Cabs on the server, the passenger paying cash starts the booking screen at the harbour: once its pickup is found. */
    private fun startAtTheHarbour(): BookingActivity {
        server.addFleet("City Cabs", 3.0, 1.5)
        server.addDriver(51.5020, -0.1200)
        server.addAddress("1 Harbour Street, Portside", 51.5010, -0.1200)
        signInOnboarded("rider-11")
        component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-11", "cash", null))
        return startBookingAt(51.5011, -0.1201).also { booking = bookingController; host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
            .also { idleUntil<Any> { component.bookingRepository.current?.pickup?.description } }
    }

    /** Once [offers] show their price and the window is laid out, their Book now ends on the screen (above the navigation bar on an [edgeToEdge] window). */
    private fun bookNowOnTheScreen(activity: BookingActivity, offers: OfferFragment, edgeToEdge: Boolean = false) {
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && it.any { text -> Regex("\\d[.,]\\d\\d").containsMatchIn(text) } } }
        val bar = if (edgeToEdge) dispatchSystemBars(activity) else 0
        laidOut(activity)
        val book = nodes(offers).first { nodeText(it) == "Book now" }
        val end = IntArray(2).also { offers.requireView().getLocationInWindow(it) }[1] + book.positionInRoot.y + book.size.height
        assertTrue("Book now ends at $end", book.size.height > 0 && end <= activity.window.decorView.height - bar)
    }

    @Test
    fun theCouponAppliedToOneBookingIsNotTheNextBookingsToo() {
        server.setSetting("isPromoCodeEnabled", true)
        server.addCouponCode("WELCOME5", "CURRENCY", 5.0, "Welcome ride", LocalDate.now().plusDays(30))
        var offers = openOffers()
        click(offers) { nodeText(it) == "Coupons" }
        val coupons = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferCouponListFragment>().firstOrNull() }
        enterCode(coupons, "welcome5", refused = false)
        idleUntil { texts(coupons).takeIf { it.any { text -> text.endsWith("off: Welcome ride") } } }
        click(coupons) { nodeText(it) == "Apply" }
        idleUntil { host.childFragmentManager.fragments.none { it is OfferCouponListFragment }.takeIf { it } }
        bookNow(offers)
        idleUntil { host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment }
        val first = (runBlocking { component.bookingHistoryRepository.loadPage("active", 0) } as HistoryResult.Success).items.single().id!!
        assertEquals("WELCOME5", server.booking("rider-11", first)?.get("couponCode")?.asString)
        // The ride over, the next booking is made without touching the coupons: it has none.
        server.completeRide("rider-11", first)
        booking?.pause()?.stop()?.destroy() // the app closed and opened again, in the same process
        runBlocking { component.elnoViaCoordinator.end() }
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        booking = Robolectric.buildActivity(BookingActivity::class.java, idleUntil { shadowOf(component.application).nextStartedActivity }).setup()
        host = booking!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        offers = chooseDestination("1 Harbour Street, Portside", "station", "Central Station, Portside")
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it } }
        bookNow(offers)
        val second = idleUntil { (runBlocking { component.bookingHistoryRepository.loadPage("active", 0) } as HistoryResult.Success).items.singleOrNull() }
        assertEquals(null, server.booking("rider-11", second.id!!)?.get("couponCode")?.takeUnless { it.isJsonNull }?.asString)
    }

    @Test
    fun aDateChosenFromTheOfferScreenMakesTheBookingAPrebookingOnTheServer() {
        server.setSetting("isPreBookingEnabled", true)
        val offers = openOffers()
        val tomorrow = ZonedDateTime.now().plusDays(1).withHour(9).withMinute(30).truncatedTo(ChronoUnit.MINUTES)
        click(offers) { nodeText(it) == "Later" }
        val dates = idleUntil { host.childFragmentManager.primaryNavigationFragment as? OfferDateBottomSheetFragment }
        click(dates) { nodeText(it) == "" }
        (idleUntil { ShadowDialog.getLatestDialog() as? DatePickerDialog }).apply {
            updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        click(dates) { nodeText(it) == "" }
        (idleUntil { ShadowDialog.getLatestDialog() as? TimePickerDialog }).apply {
            updateTime(tomorrow.hour, tomorrow.minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val before = idleUntil(600) { component.bookingRepository.current?.offer }
        click(dates) { nodeText(it) == "Confirm" }

        // Back on the offer screen (the offers reloaded for the date), the book button shows the date; booked, the
        // prebooking's confirmation follows
        val back = idleUntil { host.childFragmentManager.primaryNavigationFragment as? OfferFragment }
        offerSavedAgain(before, 600)
        val shownDate = tomorrow.format(DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", Locale.getDefault()))
        bookNow(back, "Book $shownDate")
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.let { it::class.simpleName == "PrebookingConfirmationFragment" }?.takeIf { it } }
        val upcoming = (runBlocking { component.bookingHistoryRepository.loadPage("upcoming", 0) } as HistoryResult.Success).items.single()
        assertEquals(listOf("City Airport, Terminal 1", tomorrow.toInstant().toEpochMilli()), listOf(upcoming.destination?.description, upcoming.pickupTime))
    }

    /** A time already past chosen for today on the offer screen: the server refuses the booking, as it refuses a prebooking moved to the past (it was booked and confirmed for the past). */
    @Test
    fun aTimeAlreadyPastChosenForTodayIsRefused() {
        server.setSetting("isPreBookingEnabled", true)
        val offers = openOffers()
        val past = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
        click(offers) { nodeText(it) == "Later" }
        val dates = idleUntil { host.childFragmentManager.primaryNavigationFragment as? OfferDateBottomSheetFragment }
        click(dates) { nodeText(it) == "" }
        (idleUntil { ShadowDialog.getLatestDialog() as? DatePickerDialog }).getButton(DialogInterface.BUTTON_POSITIVE).performClick() // today
        click(dates) { nodeText(it) == "" }
        (idleUntil { ShadowDialog.getLatestDialog() as? TimePickerDialog }).apply {
            updateTime(0, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val before = idleUntil(600) { component.bookingRepository.current?.offer }
        click(dates) { nodeText(it) == "Confirm" }
        val back = idleUntil { host.childFragmentManager.primaryNavigationFragment as? OfferFragment }
        offerSavedAgain(before, 600)
        bookNow(back, "Book " + past.format(DateTimeFormatter.ofPattern("EEE d MMM, HH:mm", Locale.getDefault())))
        val dialog = idleUntil { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog } } as AlertDialog
        assertEquals("Something went wrong.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()) // the first commit's text for a refused booking
        assertEquals(emptyList<Any>(), server.bookings("rider-11"))
    }

    @Test
    fun aPickupAtAnAirportAsksForTheFlightWhoseNumberIsInTheBookingOnTheServer() {
        server.addAddress("Gatwick Airport, North Terminal", 51.1600, -0.1770, types = listOf("airport"))
        val offers = openOffers("Gatwick Airport, North Terminal", 51.1601 to -0.1771, "harbour", "1 Harbour Street, Portside")
        idleUntil(600) { component.bookingRepository.current?.offer?.takeIf { "City Cabs" in texts(offers) } } // the fleet's offer loaded
        com.belronex.passengerapp.answeredWhileAway(server, "GET /v1/fleets/fleet-1/custom-fields", booking!!) { bookNow(offers) } // the sheet on the return
        val flight = idleUntil(600) { host.childFragmentManager.fragments.filterIsInstance<OfferCaltaRixFragment>().firstOrNull() }
        idleUntil { nodes(flight).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(1) } // its flight number
            .config[SemanticsActions.SetText].action!!(AnnotatedString("ba123"))
        nodes(flight).first { it.config.getOrNull(SemanticsActions.SetText) != null } // its departure airport
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Lisbon"))
        click(flight) { nodeText(it) == "Share my arrival time" && it.config.getOrNull(SemanticsProperties.Disabled) == null }

        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.let { texts(it) }
            ?.takeIf { "Assigning a driver" in it } }
        val active = (runBlocking { component.bookingHistoryRepository.loadPage("active", 0) } as HistoryResult.Success).items.single()
        assertEquals("BA123", server.booking("rider-11", active.id)?.get("flightNumber")?.asString)
        assertEquals("Lisbon", server.booking("rider-11", active.id)?.getAsJsonObject("flightInfo")?.get("airline")?.asString) // sent with it
    }

    /** The operator lets the flight be skipped (airportPickupSettings.canSkip): the flight sheet's Skip books the ride without one. */
    @Test
    fun aFlightTheOperatorLetsSkipIsSkippedAndTheRideBookedWithoutIt() {
        server.setSetting("airportPickupSettings", mapOf("canSkip" to true))
        server.addAddress("Gatwick Airport, North Terminal", 51.1600, -0.1770, types = listOf("airport"))
        val offers = openOffers("Gatwick Airport, North Terminal", 51.1601 to -0.1771, "harbour", "1 Harbour Street, Portside")
        idleUntil(600) { component.bookingRepository.current?.offer?.takeIf { "City Cabs" in texts(offers) } }
        bookNow(offers)
        click(idleUntil(600) { host.childFragmentManager.fragments.filterIsInstance<OfferCaltaRixFragment>().firstOrNull() }) { nodeText(it) == "Skip" }

        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.let { texts(it) }
            ?.takeIf { "Assigning a driver" in it } }
        assertEquals(null, server.bookings("rider-11").single().get("flightNumber")?.takeUnless { it.isJsonNull })
    }

    /** A second booking from the airport in one run, after the first one's card was declined, asks for its flight again
     *  (the first one's flight sheet marked it seen for the whole run: the next was sent without asking). */
    @Test
    fun aSecondBookingFromAnAirportAsksForItsFlightAgain() {
        server.setSetting("airportPickupSettings", mapOf("canSkip" to true))
        server.addAddress("Gatwick Airport, North Terminal", 51.1600, -0.1770, types = listOf("airport"))
        val offers = openOffers("Gatwick Airport, North Terminal", 51.1601 to -0.1771, "harbour", "1 Harbour Street, Portside", payment = "businessCard")
        idleUntil(600) { component.bookingRepository.current?.offer?.takeIf { "City Cabs" in texts(offers) } }
        bookNow(offers)
        (idleUntil(1000) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog } } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        click(idleUntil(600) { host.childFragmentManager.fragments.filterIsInstance<OfferCaltaRixFragment>().firstOrNull() }) { nodeText(it) == "Skip" }
        val declined = idleUntil(1000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && "authorized" in it.findViewById<TextView>(android.R.id.message)!!.text } }
        declined.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // the card stand-in declines: back at the start
        val again = chooseDestination("Gatwick Airport, North Terminal", "harbour", "1 Harbour Street, Portside")
        idleUntil(1000) { texts(again).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        bookNow(again)
        (idleUntil(1000) { ShadowDialog.getShownDialogs().lastOrNull { it !== declined && it.isShowing && it is AlertDialog } } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(600) { host.childFragmentManager.fragments.filterIsInstance<OfferCaltaRixFragment>().firstOrNull() ?: server.bookings("rider-11").getOrNull(1) }
        assertEquals(1, server.bookings("rider-11").size) // not sent before the flight was asked for
    }

    /** The booking screen turned (recreated, its view models kept): the sheet's navigation host shown now. */
    private fun turn() {
        booking = booking!!.recreate()
        host = booking!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /** Turned on the route form, on the coupons (a code added, then back) and on the notes, the offer screen still books, with the note. */
    @Test
    fun turnedOnTheSearchTheCouponsAndTheNotesTheOfferScreenStillBooksWithTheNote() {
        server.setSetting("isPromoCodeEnabled", true)
        server.addCouponCode("WELCOME5", "CURRENCY", 5.0, "Welcome ride", LocalDate.now().plusDays(30))
        openOffers(turned = true)
        idleUntil(1000) { (host.childFragmentManager.primaryNavigationFragment as? OfferFragment)?.takeIf { "City Cabs" in texts(it) } }
        click(host.childFragmentManager.primaryNavigationFragment!!) { nodeText(it) == "Coupons" }
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferCouponListFragment>().firstOrNull() }
        var offer = component.bookingRepository.current?.offer
        turn()
        var coupons = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferCouponListFragment>().firstOrNull()?.takeIf { it.view != null } }
        // Both screens load again at the turn: the offer screen's reload takes the booking's offer off until it saves it again,
        // and a sheet that looked in between says the booking is not available (try again): as the passenger, back and Coupons again
        if ("This booking is not available" in idleUntil { texts(coupons).takeIf { "Apply" in it || "This booking is not available" in it } }) {
            click(coupons) { nodeText(it).isEmpty() }
            click(idleUntil { component.bookingRepository.current?.offer?.let { host.childFragmentManager.primaryNavigationFragment as? OfferFragment } }) { nodeText(it) == "Coupons" }
            coupons = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferCouponListFragment>().firstOrNull()?.takeIf { it !== coupons && it.view != null } }
        }
        enterCode(coupons, "welcome5", refused = false)
        idleUntil { texts(coupons).takeIf { it.any { text -> text.endsWith("off: Welcome ride") } } }
        click(coupons) { nodeText(it).isEmpty() } // the toolbar's back icon: the offer screen reads its coupons again
        idleUntil { host.childFragmentManager.fragments.none { it is OfferCouponListFragment }.takeIf { it } }
        // Each turn has the offer screen load its offers again, taking the booking's offer off until it saves it anew: each
        // load is let end (its offer saved) before the next turn, so that no two loads overlap and Book sends the offer
        offerSavedAgain(offer)
        val offers = idleUntil { host.childFragmentManager.primaryNavigationFragment as? OfferFragment }
        click(offers) { nodeText(it) == "Notes for the driver" }
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<NotesDialogFragment>().firstOrNull() }
        offer = component.bookingRepository.current?.offer
        turn()
        val notes = idleUntil { host.childFragmentManager.fragments.filterIsInstance<NotesDialogFragment>().firstOrNull()?.takeIf { it.view != null } }
        idleUntil { nodes(notes).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Gate 4, blue door"))
        click(notes) { nodeText(it) == "Next" }
        idleUntil { host.childFragmentManager.fragments.none { it is NotesDialogFragment }.takeIf { it } }
        offerSavedAgain(offer)
        bookNow(idleUntil { host.childFragmentManager.primaryNavigationFragment as? OfferFragment })
        idleUntil(500) { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.let { texts(it) }?.takeIf { "Assigning a driver" in it } }
        val active = server.bookings("rider-11").single()
        assertEquals("Gate 4, blue door", active.get("note")?.asString)
    }

    /** A note whose Next the typed text enables (3 to 140 characters) but that is too short once trimmed isn't saved: the error dialog says so. */
    @Test
    fun aNoteTooShortOnceTrimmedIsNotSavedAndSaysSo() {
        val offers = openOffers()
        click(offers) { nodeText(it) == "Notes for the driver" }
        val notes = idleUntil { host.childFragmentManager.fragments.filterIsInstance<NotesDialogFragment>().firstOrNull() }
        idleUntil { nodes(notes).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("  4"))
        val before = ShadowDialog.getLatestDialog()
        click(notes) { nodeText(it) == "Next" && SemanticsProperties.Disabled !in it.config }
        val dialog = idleUntil { ShadowDialog.getLatestDialog().takeIf { it !== before } } as AlertDialog
        assertEquals("Something went wrong", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertTrue(host.childFragmentManager.fragments.any { it is NotesDialogFragment })
        assertEquals(null, component.bookingRepository.current?.notes)
    }

    /** A note longer than its field takes (its model's 140 characters) is cut there and saved: the field took it whole and Next stayed off. */
    @Test
    fun aNoteLongerThanItsFieldTakesIsCutThereAndSaved() {
        val offers = openOffers()
        click(offers) { nodeText(it) == "Notes for the driver" }
        val notes = idleUntil { host.childFragmentManager.fragments.filterIsInstance<NotesDialogFragment>().firstOrNull() }
        val note = "Gate 4, blue door, ring twice. ".repeat(5)
        idleUntil { nodes(notes).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(note))
        click(notes) { nodeText(it) == "Next" && SemanticsProperties.Disabled !in it.config }
        idleUntil { host.childFragmentManager.fragments.none { it is NotesDialogFragment }.takeIf { it } }
        assertEquals(note.take(140).trim(), component.bookingRepository.current?.notes)
    }

    /** Turned on the custom fields and on the flight sheet (asked in that order), booking from an airport still sends the booking with both. */
    @Test
    fun turnedOnTheCustomFieldsAndTheFlightTheBookingIsStillSentWithThem() {
        server.addAddress("Gatwick Airport, North Terminal", 51.1600, -0.1770, types = listOf("airport"))
        val offers = openOffers("Gatwick Airport, North Terminal", 51.1601 to -0.1771, "harbour", "1 Harbour Street, Portside", customField = true)
        idleUntil(600) { component.bookingRepository.current?.offer?.takeIf { "City Cabs" in texts(offers) } }
        bookNow(offers)
        repeat(2) {
            val kind = idleUntil(1500) { host.childFragmentManager.fragments.firstOrNull { it is CustomFieldDialogFragment || it is OfferCaltaRixFragment }?.javaClass }
            assertEquals(if (it == 0) CustomFieldDialogFragment::class.java else OfferCaltaRixFragment::class.java, kind)
            val offer = component.bookingRepository.current?.offer
            turn()
            offerSavedAgain(offer) // the offer screen's load at the turn ended
            val shown = idleUntil { host.childFragmentManager.fragments.firstOrNull { kind.isInstance(it) && it.view != null } }
            val fields = idleUntil { nodes(shown).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.isNotEmpty() } }
            if (shown is CustomFieldDialogFragment) {
                fields.last().config[SemanticsActions.SetText].action!!(AnnotatedString("CC-42"))
                idleUntil { texts(shown).takeIf { it.any { text -> text.endsWith("CC-42") } } }
                click(shown) { nodeText(it) == "Continue" }
            } else {
                idleUntil { nodes(shown).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.getOrNull(1) }
                    .config[SemanticsActions.SetText].action!!(AnnotatedString("ba123"))
                click(shown) { nodeText(it) == "Share my arrival time" && it.config.getOrNull(SemanticsProperties.Disabled) == null }
            }
            idleUntil<Boolean> { host.childFragmentManager.fragments.none { kind.isInstance(it) }.takeIf { it } }
        }
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.let { texts(it) }?.takeIf { "Assigning a driver" in it } }
        val placed = server.bookings("rider-11").single()
        assertEquals(listOf("CC-42", "BA123"), listOf(placed.getAsJsonObject("customFields")?.get("costCentre")?.asString, placed.get("flightNumber")?.asString))
    }

    /** The booking's offer once the offer screen's load has saved it anew (each load takes off the one saved [before]). */
    private fun offerSavedAgain(before: Any?, tries: Int = 200) = idleUntil(tries) { component.bookingRepository.current?.offer?.takeIf { it !== before } }

    /** Types the code into the coupon list's field and applies it; refused, the message of the dialog that shows. */
    private fun enterCode(coupons: Fragment, code: String, refused: Boolean): String? {
        val before = ShadowDialog.getLatestDialog()
        idleUntil(600) { nodes(coupons).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(code))
        idleUntil(600) { nodes(coupons).lastOrNull { nodeText(it) == "Apply" && it.config.getOrNull(SemanticsProperties.Disabled) == null } }
            .config[SemanticsActions.OnClick].action!!()
        if (!refused) return null
        val dialog = idleUntil { ShadowDialog.getLatestDialog().takeIf { it !== before } } as AlertDialog
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString().also { dialog.dismiss() }
    }

    /** Book now (or [book], the button with a date), once the offer screen shows its offer's price: while the offer's state is built again (the offer
     *  saved, the coupons read, a date chosen) the price is blank and a Book does nothing (the team's guard, OfferViewModel.sendBookingRequest); under
     *  load the tests tapped then and timed out. */
    private fun bookNow(offers: Fragment, book: String = "Book now") {
        idleUntil(1000) { texts(offers).takeIf { it.any { text -> Regex("^\\D{1,3}\\d+[.,]\\d\\d$").matches(text) } } }
        click(offers) { nodeText(it) == book }
    }

    private fun click(fragment: Fragment, matches: (SemanticsNode) -> Boolean) =
        idleUntil { nodes(fragment).firstOrNull { matches(it) && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(fragment: Fragment): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val view = fragment.view ?: return emptyList()
        val root = (view as? ViewRootForTest) ?: ((view as ViewGroup).getChildAt(0) as? ViewRootForTest) ?: return emptyList()
        root.measureAndLayoutForTest()
        return all(root.semanticsOwner.rootSemanticsNode)
    }

    private fun texts(fragment: Fragment) = nodes(fragment).map { nodeText(it) }.filter { it.isNotEmpty() }

    /** The offer's cell shows its vehicle's seats: the server gives none, so the offer model's 4 (it read "0 seats");
     *  the payment cell names the method once and is described by it (the first commit's `state`), not named twice. */
    @Test
    fun anOfferShowsItsVehiclesSeatsAndThePaymentCellItsMethod() {
        val offers = openOffers()
        val shown = idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it } }
        assertTrue(shown.toString(), "4 seats" in shown)
        val cell = nodes(offers).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Cash") }
        assertEquals("Cash", nodeText(cell))
    }

    /** The payment cell tapped twice, then the notes cell, before a sheet opened (as a quick double tap delivers them): one payment sheet,
     *  and back is on the offers (a second payment sheet crashed the app; the notes stacked over it). */
    @Test
    fun thePaymentCellTappedTwiceAndTheNotesOpenOnlyOnePaymentSheet() {
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "Cash" in it } }
        val payment = idleUntil { nodes(offers).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Cash") } }
        val notes = nodes(offers).first { nodeText(it) == "Notes for the driver" && SemanticsActions.OnClick in it.config }
        listOf(payment, payment, notes).forEach { it.config[SemanticsActions.OnClick].action!!() } // the looper not run in between
        val sheet = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>().singleOrNull()?.dialog }
        sheet.onBackPressed()
        idleUntil { host.childFragmentManager.fragments.singleOrNull() as? OfferFragment }
    }

    /** Back from the offers while they load, another destination: the first one's offers, answering after the second's, don't show under it (the airport's €21.19 under the station). */
    @Test
    fun offersOfADestinationLeftWhileTheyLoadDontShowUnderTheNextOne() {
        val arrived = java.util.concurrent.CountDownLatch(1)
        val airport = java.util.concurrent.CountDownLatch(1)
        server.held["POST /v1/offers"] = object : java.util.concurrent.CountDownLatch(1) {
            override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = arrived.countDown().let { airport.await(timeout, unit) }
        }
        openOffers()
        idleUntil { true.takeIf { arrived.count == 0L } }
        server.held.clear()
        booking!!.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
        val again = chooseDestination("1 Harbour Street, Portside", "station", "Central Station, Portside")
        idleUntil(1000) { texts(again).takeIf { "€4.26" in it } }
        airport.countDown()
        repeat(40) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals(listOf("€4.26"), texts(again).filter { Regex("^\\D{1,3}\\d+[.,]\\d\\d$").matches(it) })
    }

    /** Back from the offers, another destination: Book now tapped while the first one's price is still shown (its offers' coupons read)
     *  books nothing; then the price shown is the one booked (it booked the airport's 21.19 under the station's €4.26). */
    @Test
    fun bookNowTappedWhileTheFirstDestinationsPriceIsShownBooksOnlyThePriceShown() {
        server.setSetting("isPromoCodeEnabled", true)
        val offers = openOffers(search = "station", destination = "Central Station, Portside")
        idleUntil(1000) { texts(offers).takeIf { "€4.26" in it } }
        booking!!.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
        val coupons = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/me/coupons"] = it }
        val airport = java.util.concurrent.CountDownLatch(1).also { server.held["POST /v1/offers"] = it }
        val again = chooseDestination("1 Harbour Street, Portside", "airport", "City Airport, Terminal 1")
        idleUntil { again.viewModel.pendingActions.none { it.isActive }.takeIf { it } }
        airport.countDown() // the prices shown read before the airport's offers answer (read after, they show its price at once)
        idleUntil { again.viewModel.selectedOfferState?.takeIf { it.fare == 21.19 } }
        idleUntil(1000) { texts(again).takeIf { "€4.26" in it } }
        bookNow(again)
        repeat(25) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals(0, server.bookings("rider-11").size)
        coupons.countDown()
        idleUntil(1000) { texts(again).takeIf { "€21.19" in it } }
        bookNow(again)
        assertEquals(21.19, idleUntil { server.bookings("rider-11").singleOrNull()?.get("fare")?.asDouble }, 0.0)
    }

    /** The app's first currency read (a fresh start) answering after the offers: their prices are shown in it (none were shown). */
    @Test
    fun offersReadBeforeTheCurrencyShowTheirPricesInIt() {
        val currency = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/config/currency"] = it }
        val offers = openOffers()
        Thread { Thread.sleep(1000); currency.countDown() }.start() // after the offers' answer
        idleUntil(1000) { texts(offers).takeIf { "€21.19" in it } }
    }

    /** On a Japanese device (its yen have no decimals) the offer priced in euros shows its cents (it showed €21). */
    @Test
    fun onAJapaneseDeviceTheOfferShowsItsCents() {
        val locale = Locale.getDefault()
        try {
            Locale.setDefault(Locale.JAPAN)
            val offers = openOffers()
            idleUntil(1000) { texts(offers).takeIf { "€21.19" in it } }
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** The server's currency couldn't be read as the offers opened (its prices in the app's default): the coupons opened once it can
     *  are in the server's (the default was kept until the app ended, for every screen that prices). */
    @Test
    fun couponsOpenedAfterAFailedCurrencyReadAreInTheServersCurrency() {
        server.setSetting("isPromoCodeEnabled", true)
        server.addCouponCode("WELCOME5", "CURRENCY", 5.0, "Welcome ride", LocalDate.now().plusDays(30))
        server.currencyCode = "GBP"
        server.failing["GET /v1/config/currency"] = 500
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "€21.19" in it } }
        server.failing.clear()
        click(offers) { nodeText(it) == "Coupons" }
        val coupons = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferCouponListFragment>().firstOrNull() }
        enterCode(coupons, "welcome5", refused = false)
        idleUntil { texts(coupons).takeIf { "£5 off: Welcome ride" in it } }
    }

    /** The methods couldn't be read as the offers opened: back from the background (OfferFragment.onResume) they're read again. */
    @Test
    fun aPaymentMethodThatCouldntBeReadIsReadAgainWhenTheOffersResume() {
        server.failing["GET /v1/payment/methods"] = 500
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && "Payment method" in it } }
        booking!!.pause().stop()
        server.failing.clear()
        booking!!.restart().resume()
        idleUntil(600) { texts(offers).takeIf { "Cash" in it } }
    }

    /** The payment-method sheet left by back before its methods' read fails: the failure closes no other screen (it closed the offers);
     *  opened again, it lists them with no error dialog (the failed read's showed on it). */
    @Test
    fun aPaymentMethodSheetLeftBeforeItsMethodsFailLeavesTheOffersShown() {
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        val methods = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/payment/methods"] = it }
        server.failing["GET /v1/payment/methods"] = 500
        click(offers) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Cash") } // the payment cell
        val sheet = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>().firstOrNull()?.takeIf { it.dialog != null } }
        val list: app.dialog2.BaseViewModel = sheet.currentModel // kept in the activity: its read goes on
        sheet.dialog!!.onBackPressed()
        idleUntil { host.childFragmentManager.fragments.none { it is OfferPaymentMethodListBottomSheetFragment }.takeIf { it } }
        methods.countDown()
        idleUntil<Any>(600) { list.pageErrorsLive.value } // the failed read handled, then its close
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        assertTrue("${host.childFragmentManager.fragments}", host.childFragmentManager.primaryNavigationFragment is OfferFragment)
        server.failing.clear()
        click(offers) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Cash") }
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>().firstOrNull()?.takeIf { "Cash (selected)" in texts(it) } }
        assertEquals(listOf<Any>(), ShadowDialog.getShownDialogs().filter { it.isShowing && it is AlertDialog })
    }

    /** The payment-method sheet left by back while its methods' read is slow, then opened again: that read failing later leaves the new sheet open (it closed it). */
    @Test
    fun aPaymentMethodSheetOpenedAgainStaysOpenWhenTheReadOfTheOneLeftFails() {
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        val methods = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/payment/methods"] = it }
        click(offers) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Cash") } // the payment cell
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>().firstOrNull()?.dialog }.onBackPressed()
        idleUntil { host.childFragmentManager.fragments.none { it is OfferPaymentMethodListBottomSheetFragment }.takeIf { it } }
        server.held.clear()
        click(offers) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Cash") }
        val sheet = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>().firstOrNull()?.takeIf { it.dialog != null && "Cash (selected)" in texts(it) } }
        server.failing["GET /v1/payment/methods"] = 500
        methods.countDown()
        repeat(25) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
        assertTrue("${host.childFragmentManager.fragments}", host.childFragmentManager.fragments.any { it === sheet })
    }

    /** A card's actions sheet left by back before its delete answers: the answer closes no other screen (it closed the payment-method sheet). */
    @Test
    fun aCardActionsSheetLeftBeforeItsDeleteAnswersLeavesThePaymentMethodsShown() {
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        val deleted = java.util.concurrent.CountDownLatch(1).also {
            server.held["DELETE /v1/payment/methods/" + server.addPaymentMethod("rider-11", "card", "Visa 4242", provider = "stripe")] = it }
        click(offers) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Cash") } // the payment cell
        val sheet = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>().firstOrNull()?.takeIf { it.dialog != null } }
        click(sheet) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") }
        val actions = idleUntil { host.childFragmentManager.fragments.filterIsInstance<com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment>().firstOrNull()?.takeIf { it.dialog != null } }
        generateSequence(idleUntil { nodes(actions).firstOrNull { nodeText(it) == "Delete" } }) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
        actions.dialog!!.onBackPressed()
        idleUntil { host.childFragmentManager.fragments.none { it === actions }.takeIf { it } }
        deleted.countDown()
        idleUntil(600) { server.paymentMethods("rider-11").takeIf { it.size == 1 } } // deleted, then its close
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(10) }
        assertTrue("${host.childFragmentManager.fragments}", host.childFragmentManager.fragments.any { it === sheet })
    }

    /** The card the booking is paid with, deleted on the payment-method sheet: the payment cell and the booking have no method left, so Book asks for one. */
    @Test
    fun theBookingsCardDeletedOnThePaymentSheetIsNoLongerItsMethod() {
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        server.addPaymentMethod("rider-11", "card", "Visa 4242", provider = "stripe")
        click(offers) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Cash") } // the payment cell
        val sheet = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>().firstOrNull()?.takeIf { it.dialog != null } }
        click(sheet) { nodeText(it).startsWith("Visa 4242") }
        idleUntil(600) { texts(offers).takeIf { "Visa 4242" in it } }
        click(sheet) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("More options") }
        val actions = idleUntil { host.childFragmentManager.fragments.filterIsInstance<com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment>().firstOrNull()?.takeIf { it.dialog != null } }
        generateSequence(idleUntil { nodes(actions).firstOrNull { nodeText(it) == "Delete" } }) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
        idleUntil(600) { server.paymentMethods("rider-11").takeIf { it.size == 1 } }
        idleUntil(600) { texts(offers).takeIf { "Payment method" in it && "Visa 4242" !in it } }
        host.childFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>().forEach { it.dialog?.onBackPressed() }
        idleUntil { host.childFragmentManager.fragments.none { it is OfferPaymentMethodListBottomSheetFragment }.takeIf { it } }
        bookNow(offers)
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>().firstOrNull() }
        assertEquals(0, server.bookings("rider-11").size)
    }

    /** The booking's card deleted on another device, the offers opened again show no method and Book asks for one (it sent the deleted card). */
    @Test
    fun theBookingsCardDeletedOnAnotherDeviceIsNotSentWithTheNextOffers() {
        fun readsIn(offers: OfferFragment, shown: String) = idleUntil(1000) { // the screen's two reads in (one on its way wrote its method back later)
            texts(offers).takeIf { shown in it && offers.viewModel.isIdle } }
        readsIn(openOffers(), "Cash")
        val card = server.addPaymentMethod("rider-11", "card", "Visa 4242", provider = "stripe")
        component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", card)
        fun offersAgain(): OfferFragment {
            booking!!.get().onBackPressedDispatcher.onBackPressed()
            idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            return chooseDestination("1 Harbour Street, Portside", "airport", "City Airport, Terminal 1")
        }
        readsIn(offersAgain(), "Visa 4242")
        server.removePaymentMethod("rider-11", card)
        val offers = offersAgain()
        idleUntil(1000) { texts(offers).takeIf { "Payment method" in it && component.bookingRepository.current?.run { offer != null && payment == null } == true } } // it kept the card
        bookNow(offers)
        idleUntil(600) { host.childFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>().firstOrNull() ?: server.bookings("rider-11").firstOrNull() }
        assertEquals(0, server.bookings("rider-11").size)
    }

    /** Back from the offers, the user's card made current in the payment methods (the menu's): the offers shown again and the booking
     *  take it (they kept the method first shown, cash, though the payment sheet showed the card selected). */
    @Test
    fun aCardMadeCurrentInThePaymentMethodsPaysTheOffersShownAgain() {
        server.setSetting("paymentMethodSettings", mapOf("isCreditCardEnabled" to true))
        val card = server.addPaymentMethod("rider-11", "card", "Visa 4242", provider = "stripe")
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "Cash" in it && component.bookingRepository.current?.offer != null } }
        booking!!.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
        booking!!.pause().stop()
        val methods = com.belronex.passengerapp.openFlow(app.flows.OnboardingDestinations.PAYMENT_METHODS, null,
            com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity::class.java)
        generateSequence(idleUntil { com.belronex.passengerapp.composeNodes(methods).firstOrNull { nodeText(it) == "Visa 4242" } }) { it.parent }
            .firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
        idleUntil { com.belronex.passengerapp.composeNodes(methods).firstOrNull { nodeText(it) == "Visa 4242 (selected)" } }
        methods.onBackPressedDispatcher.onBackPressed()
        booking!!.restart().resume()
        val again = chooseDestination("1 Harbour Street, Portside", "airport", "City Airport, Terminal 1")
        idleUntil(600) { texts(again).takeIf { "City Cabs" in it && "Visa 4242" in it } }
        assertEquals(card, component.bookingRepository.current?.payment?.id)
    }

    /**
     * Paid by the user's business, Book first asks (the first commit's BusinessPaymentSelectedDialogEvent): OK sends the booking, Not now or back leaves it;
     * sent, it waits for a driver with no card authorization (it went to the card's and was aborted as a declined card).
     */
    @Test
    fun aBusinessPaymentAsksBeforeTheBookingIsSent() {
        val offers = openOffers(payment = "businessDispatchInvoice")
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        bookNow(offers)
        val dialog = idleUntil(1000) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog } } as AlertDialog
        assertEquals("Your business payment method was selected for this ride.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Business payment selected", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Not now", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        assertEquals(0, server.bookings("rider-11").size) // not sent before the user agreed
        dialog.cancel() // left by back: not sent, and Book asks again (the first commit hands the dialog's cancel its reset)
        bookNow(offers)
        val again = idleUntil(1000) { ShadowDialog.getShownDialogs().lastOrNull { it !== dialog && it.isShowing && it is AlertDialog } ?: server.bookings("rider-11").firstOrNull() }
        assertEquals(0, server.bookings("rider-11").size)
        (again as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("businessDispatchInvoice", idleUntil(1000) { server.bookings("rider-11").singleOrNull() }.get("paymentMethod")?.asString)
        idleUntil(1000) { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.let { texts(it) }?.takeIf { "Assigning a driver" in it } }
    }

    /** Paid by a business card, agreed to and declined at its card's authorization: the next booking, from the booking sheet's start, asks again
     *  (it was sent unasked: the offers' view model, kept by the activity, kept the first one's answer). */
    @Test
    fun aBusinessCardsNextBookingAsksAgainBeforeItIsSent() {
        val offers = openOffers(payment = "businessCard")
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        bookNow(offers)
        (idleUntil(1000) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog } } as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val declined = idleUntil(1000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && "authorized" in it.findViewById<TextView>(android.R.id.message)!!.text } }
        declined.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // the card stand-in declines: back at the start
        val again = chooseDestination("1 Harbour Street, Portside", "airport", "City Airport, Terminal 1")
        idleUntil(1000) { texts(again).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        bookNow(again)
        val asked = idleUntil(1000) { ShadowDialog.getShownDialogs().lastOrNull { it !== declined && it.isShowing && it is AlertDialog } ?: server.bookings("rider-11").getOrNull(1) }
        assertEquals("Your business payment method was selected for this ride.", (asked as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        assertEquals(1, server.bookings("rider-11").size) // not sent before the user agreed
    }

    /** Paid by the business's invoice, agreed to and placed, no driver found: the next booking, from the booking sheet's start, asks again
     *  (checked by mutation: without OfferViewModel.resetState's reset of the answer on a confirmed booking, the next was sent unasked). */
    @Test
    fun aPlacedBusinessBookingsNextBookingAsksAgain() {
        server.dispatchRadiusMetres = 5000.0 // no free driver that near: back at the start
        val offers = openOffers(payment = "businessDispatchInvoice")
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        bookNow(offers)
        val first = idleUntil(1000) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog } } as AlertDialog
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil(4000) { host.childFragmentManager.primaryNavigationFragment as? com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment }
        booking!!.get().onBackPressedDispatcher.onBackPressed()
        val again = chooseDestination("1 Harbour Street, Portside", "airport", "City Airport, Terminal 1")
        idleUntil(1000) { texts(again).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        bookNow(again)
        val asked = idleUntil(1000) { ShadowDialog.getShownDialogs().lastOrNull { it !== first && it.isShowing && it is AlertDialog } ?: server.bookings("rider-11").getOrNull(1) }
        assertEquals("Your business payment method was selected for this ride.", (asked as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString())
    }

    /** Cash (or the business's invoice) refused at its confirmation: "Something went wrong."; the next booking from "Where to?" is the menu's one ride
     *  (the stand-in kept the unconfirmed one, which the app forgets, among the rides in progress: the badge said 2). */
    @Test
    fun aCashBookingWhoseConfirmationFailsIsNotCountedWithTheNextOne() {
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        server.failing["POST /v1/bookings/.+/confirm"] = 500
        bookNow(offers)
        val dialog = idleUntil { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog } } as AlertDialog
        assertEquals("Something went wrong.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        server.failing.clear()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        booking!!.get().onBackPressedDispatcher.onBackPressed()
        val again = chooseDestination("1 Harbour Street, Portside", "station", "Central Station, Portside")
        idleUntil(1000) { texts(again).takeIf { "€4.26" in it && component.bookingRepository.current?.offer != null } } // the station's price (Book while the airport's shows does nothing)
        bookNow(again)
        idleUntil(1000) { host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment } // placed and confirmed: two answers (over 4 s on a loaded machine)
        assertEquals(ui.model.BadgeModel(true, "1"), idleUntil { booking!!.get().menuViewModel.profile.takeIf { it.isVisible } })
    }

    /** A card paid but refused at its confirmation: "Something went wrong", then the booking sheet's start, whose favourite opens its offers (the paid,
     *  unconfirmed booking stayed current and the shortcut did nothing). */
    @Test
    fun aCardBookingWhoseConfirmationFailsLeavesTheFavouriteShortcutWorking() {
        server.addFavourite("rider-11", com.google.gson.JsonObject().apply { addProperty("type", "CUSTOM"); addProperty("name", "Gym"); addProperty("address", "North Gate")
            addProperty("latitude", 51.5100); addProperty("longitude", -0.1200) })
        val offers = openOffers(payment = "card")
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        server.failing["POST /v1/bookings/.+/confirm"] = 500
        com.stripe.android.paymentsheet.PaymentSheet.succeedNextWith("Visa 4242")
        bookNow(offers)
        val dialog = idleUntil(1000) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog } } as AlertDialog
        assertEquals("Something went wrong", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
        click(sheet) { nodeText(it) == "Gym North Gate" }
        idleUntil(600) { host.childFragmentManager.primaryNavigationFragment as? OfferFragment }
    }

    /** A coupon applied from the coupons while the cash booking is being sent, its confirmation then refused: booked again, the ride has the
     *  coupon the offers show (the refused booking was kept as sent, without it, and the next went without it at the full fare). */
    @Test
    fun aCouponAppliedWhileTheBookingIsSentIsInItsNextTryWhenTheConfirmationFails() {
        server.setSetting("isPromoCodeEnabled", true)
        server.addCouponCode("WELCOME5", "CURRENCY", 5.0, "Welcome ride", LocalDate.now().plusDays(30))
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        val sent = java.util.concurrent.CountDownLatch(1).also { server.held["POST /v1/bookings"] = it }
        server.failing["POST /v1/bookings/.+/confirm"] = 500
        try {
            bookNow(offers)
            click(offers) { nodeText(it) == "Coupons" }
            val coupons = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferCouponListFragment>().firstOrNull() }
            enterCode(coupons, "welcome5", refused = false)
            idleUntil { texts(coupons).takeIf { "€5 off: Welcome ride" in it } }
            click(coupons) { nodeText(it) == "Apply" }
            idleUntil { texts(offers).takeIf { "Welcome ride €5" in it } }
        } finally {
            sent.countDown()
        }
        val dialog = idleUntil { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog
            && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Something went wrong." } } as AlertDialog
        server.failing.clear()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        bookNow(offers)
        idleUntil(1000) { host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment }
        val ride = server.bookings("rider-11").last()
        assertEquals(listOf("WELCOME5", 16.19), listOf(ride.get("couponCode")?.takeUnless { it.isJsonNull }?.asString, ride.get("totalPrice").asDouble))
    }

    /** Of two business accounts, the second picked on the payment-method sheet is the offers' and the booking's (both invoices alike, the first was). */
    @Test
    fun theSecondOfTwoBusinessAccountsPickedPaysTheBooking() {
        val offers = openOffers(payment = "businessDispatchInvoice")
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it && component.bookingRepository.current?.offer != null } }
        val globex = server.addPaymentMethod("rider-11", "businessDispatchInvoice", "Globex")
        click(offers) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Acme Ltd") } // the payment cell
        val sheet = idleUntil { host.childFragmentManager.fragments.filterIsInstance<OfferPaymentMethodListBottomSheetFragment>().firstOrNull()?.takeIf { it.dialog != null } }
        click(sheet) { nodeText(it) == "Globex" }
        idleUntil(600) { texts(offers).takeIf { "Globex" in it } }
        assertEquals(globex, component.bookingRepository.current?.payment?.id) // sent with the booking (methodId)
    }

    @Test
    fun offersThatCantBeLoadedOfferToRetryOrToLeaveThem() {
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it } }
        server.stop()
        offers.viewModel.load() // as the dialog's Retry does
        val dialog = idleUntil { org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is androidx.appcompat.app.AlertDialog } }
            as androidx.appcompat.app.AlertDialog
        assertEquals("Retry", dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).text.toString())
        val leave = dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)
        assertEquals(android.view.View.VISIBLE to "Cancel", leave.visibility to leave.text.toString())
        leave.performClick() // the first commit's second action: the offers are left for the pickup sheet
        idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
    }

    /** The offers left by back while they load, which then fails: a destination chosen again shows its offers with no error (the failed load's showed on them). */
    @Test
    fun offersOpenedAfterTheOnesLeftFailedToLoadShowNoError() {
        val offers = java.util.concurrent.CountDownLatch(1).also { server.held["POST /v1/offers"] = it }
        server.failing["POST /v1/offers"] = 500
        openOffers()
        booking!!.get().onBackPressedDispatcher.onBackPressed()
        idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
        offers.countDown()
        repeat(40) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) } // failed while no offers are shown
        server.failing.clear()
        val again = chooseDestination("1 Harbour Street, Portside", "station", "Central Station, Portside")
        idleUntil(1000) { texts(again).takeIf { "City Cabs" in it } }
        assertEquals(listOf<Any>(), ShadowDialog.getShownDialogs().filter { it.isShowing && it is AlertDialog })
    }

    /** The server refuses the offers with its message (an error status): the dialog shows the server's message (the first commit's ApiError branch). */
    @Test
    fun offersTheServerRefusesShowTheServersMessage() {
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it } }
        server.failing["POST /v1/offers"] = 500
        offers.viewModel.load() // as the dialog's Retry does
        val dialog = idleUntil { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is AlertDialog } } as AlertDialog
        assertEquals("POST /v1/offers fails", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /** A fleet the server sends without its name: its offer is still listed with its price (the fleet's missing name ended the app). */
    @Test
    fun aFleetSentWithoutItsNameStillOffersItsRide() {
        server.addFleet(null, 3.0, 1.5)
        val offers = openOffers(fleet = false)
        idleUntil(1000) { texts(offers).takeIf { "€21.19" in it } }
    }

    /** No fleet serves the route: the offer screen says the booking isn't available (the first commit's header), not loading for ever. */
    @Test
    fun aRouteNoFleetServesSaysTheBookingIsNotAvailable() {
        val offers = openOffers(fleet = false)
        idleUntil { texts(offers).takeIf { "This booking is not available" in it && "Please try again in a moment." in it } }
    }

    /** The fleet asks its bookings for a custom field: booking opens its dialog, and the value typed is in the booking the server holds. */
    @Test
    fun aFleetsRequiredCustomFieldIsAskedForOnBookingAndKeptWithTheBooking() {
        val server = ApiServer.startForApp()
        val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
        var booking: ActivityController<BookingActivity>? = null
        try {
            server.addCustomField(server.addFleet("City Cabs", 3.0, 1.5), "costCentre", "Cost centre")
            server.addDriver(51.5020, -0.1200)
            server.addAddress("1 Harbour Street, Portside", 51.5010, -0.1200)
            signInOnboarded("rider-19")
            component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-19", "cash"))
            shadowOf(component.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(component.application.getSystemService(LocationManager::class.java)).apply {
                setLocationEnabled(true)
                setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5011; longitude = -0.1201 })
            }
            Robolectric.buildActivity(LauncherActivity::class.java).setup()
            booking = Robolectric.buildActivity(BookingActivity::class.java, idleUntil { shadowOf(component.application).nextStartedActivity }).setup()
            idleUntil { component.bookingRepository.current?.pickup?.description?.takeIf { it == "1 Harbour Street, Portside" } }
            val host = booking.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            click(sheet) { nodeText(it) == "Where to?" }
            idleUntil { texts(sheet).takeIf { it.count { text -> text == "1 Harbour Street, Portside" } >= 2 } }
            idleUntil { nodes(sheet).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("airport"))
            click(sheet) { nodeText(it) == "City Airport, Terminal 1" }
            val offers = idleUntil { host.childFragmentManager.primaryNavigationFragment as? OfferFragment }
            idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it } }
            com.belronex.passengerapp.answeredWhileAway(server, "GET /v1/fleets/fleet-1/custom-fields", booking) { bookNow(offers) } // the sheet on the return

            val fields = idleUntil { host.childFragmentManager.fragments.filterIsInstance<CustomFieldDialogFragment>().firstOrNull() }
            idleUntil { nodes(fields).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("CC-42"))
            idleUntil { texts(fields).takeIf { it.any { text -> text.endsWith("CC-42") } } }
            click(fields) { nodeText(it) == "Continue" }
            idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.let { texts(it) }
                ?.takeIf { "Assigning a driver" in it } }
            val placed = server.bookings("rider-19").single()
            assertEquals("CC-42", placed.getAsJsonObject("customFields")?.get("costCentre")?.asString)
        } finally {
            booking?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** A ride booked while the app is away: its wait for a driver on the return (the step went through the stopped activity: Book showed again). */
    @Test
    fun aRideBookedWhileTheAppIsAwayWaitsForItsDriverOnItsReturn() {
        val offers = openOffers()
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it } }
        com.belronex.passengerapp.answeredWhileAway(server, "POST /v1/bookings", booking!!) { bookNow(offers) }
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.let { texts(it) }?.takeIf { "Assigning a driver" in it } }
    }

    /** A fleet's custom field with options: typed in, the options holding the text show under it, and the one tapped is sent with the booking. */
    @Test
    fun aCustomFieldsOptionPickedFromItsSuggestionsIsSentWithTheBooking() {
        val fields = typedInAnOptionsField("sup")
        click(fields) { nodeText(it) == "Support" }
        idleUntil { texts(fields).takeIf { "Support" !in it && it.any { text -> text.endsWith("Support") } } }
        click(fields) { nodeText(it) == "Continue" }
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.let { texts(it) }?.takeIf { "Assigning a driver" in it } }
        assertEquals("Support", server.bookings("rider-11").single().getAsJsonObject("customFields")?.get("costCentre")?.asString)
    }

    /** Turned with a custom field's options shown under the text typed: the text and its options stay, and the one tapped is sent. */
    @Test
    fun turnedWithACustomFieldsOptionsShownTheTypedTextAndItsOptionsStay() {
        typedInAnOptionsField("s")
        val offer = component.bookingRepository.current?.offer
        turn()
        idleUntil { component.bookingRepository.current?.offer?.takeIf { it !== offer } } // the offer screen's load at the turn ended
        val fields = idleUntil { host.childFragmentManager.fragments.filterIsInstance<CustomFieldDialogFragment>().firstOrNull { it.view != null } }
        assertTrue(texts(fields).toString(), texts(fields).let { it.any { text -> text.endsWith(" s") } && "Support" in it })
        click(fields) { nodeText(it) == "Support" }
        click(fields) { nodeText(it) == "Continue" }
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.let { texts(it) }?.takeIf { "Assigning a driver" in it } }
        assertEquals("Support", server.bookings("rider-11").single().getAsJsonObject("customFields")?.get("costCentre")?.asString)
    }

    /** Continue with the fleet's required custom field still empty: the field and Continue stay, and filled in, it is sent with the booking. */
    @Test
    fun aRequiredCustomFieldLeftEmptyAtContinueCanStillBeFilledInAndSent() {
        val offers = openOffers(customField = true)
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it } }
        bookNow(offers)
        val fields = idleUntil { host.childFragmentManager.fragments.filterIsInstance<CustomFieldDialogFragment>().firstOrNull() }
        click(fields) { nodeText(it) == "Continue" }
        // its check answered (it shows nothing new; typed sooner, the check would read the text and send it)
        idleUntil { fields.viewModel.viewModelScope.coroutineContext.job.children.none().takeIf { it } }
        idleUntil { nodes(fields).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("CC-42"))
        idleUntil { texts(fields).takeIf { it.any { text -> text.endsWith("CC-42") } } }
        click(fields) { nodeText(it) == "Continue" }
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.let { texts(it) }?.takeIf { "Assigning a driver" in it } }
        assertEquals("CC-42", server.bookings("rider-11").single().getAsJsonObject("customFields")?.get("costCentre")?.asString)
    }

    /** A fleet's custom field with options ("Sales", "Support"), its sheet opened by Book now and [typed] in it: the sheet. */
    private fun typedInAnOptionsField(typed: String): CustomFieldDialogFragment {
        server.addCustomField(server.addFleet("City Cabs", 3.0, 1.5), "costCentre", "Cost centre", options = listOf("Sales", "Support"))
        val offers = openOffers(fleet = false)
        idleUntil(1000) { texts(offers).takeIf { "City Cabs" in it } }
        bookNow(offers)
        val fields = idleUntil { host.childFragmentManager.fragments.filterIsInstance<CustomFieldDialogFragment>().firstOrNull() }
        idleUntil { nodes(fields).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(typed))
        return fields
    }
}
