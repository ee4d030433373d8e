/*
 * Drives the booking screen's pickup sheet under Robolectric through its Compose semantics tree,
 * as a user would. Each test starts the test server, signs a passenger in, seeds addresses,
 * fleets, favourites or settings, opens the booking screen at given coordinates and waits for the
 * repository's pickup to resolve. The private helpers find the sheet's nodes and act on them: they
 * focus a field, type through its SetText action and tap through OnClick. Results are read from
 * the component's bookingRepository.current, the nav controller's current destination or the
 * server's stored bookings. Every finally block idles the main looper, tears the booking activity
 * down and only then stops the server.
 */
package com.belronex.passengerapp.booking

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.network.NetworkResult
import booking.BookingDetails
import booking.outcome.BookingOutcome
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import paymentmethod.DomainPaymentMethod
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase
import com.belronex.passengerapp.R
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.laidOut
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.bookingController
import com.belronex.passengerapp.bookingSheetNodes
import com.belronex.passengerapp.startBookingAt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer

/**
 * On the booking screen's pickup sheet, "Where to?" opens the destination field; typed text lists the server's matches
 * (or says none); the chosen one goes into the booking, and the sheet goes on to the offers.
 */
@RunWith(RobolectricTestRunner::class)
class DestinationSearchTest {
    /**
     * Read once per test instance; its component supplies the repositories and use cases that the
     * tests read after the UI has acted.
     */
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    /**
     * Seeds one address a ten-thousandth of a degree from the start point, searches twice and
     * picks a match, then checks the booking's pickup and destination.
     */
    @Test
    fun typedTextListsTheServersMatchesAndTheChosenOneIsTheBookingsDestination() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-5")
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            val booking = startBookingAt(40.7001, -74.0001)
            val component = app.component
            // Waits for the booking's pickup to be the seeded address before touching the sheet,
            // because the route form's pickup field is filled from it.
            idleUntil { component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }

            // The sheet is the nav host's primary navigation fragment; idleUntil keeps running the
            // looper while the lambda yields null, so the safe cast waits until the sheet is
            // shown.
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            // Invokes the OnClick semantics action of the "Where to?" node directly instead of
            // sending a touch event; nodes without OnClick are skipped so a plain label with the
            // same text is not picked.
            idleUntil { nodes(sheet).firstOrNull { nodeText(it) == "Where to?" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!()
            // Once the route form is open, the pickup's text appears on at least two nodes of the
            // sheet; the count rather than mere presence tells the open form from the sheet before
            // the tap.
            idleUntil { texts(sheet).takeIf { it.count { text -> text == "3 Dock Road, Eastbay" } >= 2 } }

            // A query the server has no match for must bring up the empty-result message.
            type(sheet, "nowhere street")
            idleUntil { texts(sheet).takeIf { "No results found." in it } }

            // The second query replaces the first text in the destination field, since type sets
            // the whole text through SetText.
            type(sheet, "station")
            idleUntil { texts(sheet).takeIf { "Central Station, Portside" in it && "22 Station Road, Portside" in it } }
            // Checked after the matches arrive, so the empty-result message from the previous
            // query must not linger beside them.
            assertEquals(false, "No results found." in texts(sheet))

            // Taps the clickable row of the match; first throws if no such row is shown.
            nodes(sheet).first { nodeText(it) == "Central Station, Portside" && SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!()
            // Choosing the destination moves the nav controller to the offer screen, which is the
            // signal that the route is complete.
            idleUntil { host.navController.currentDestination?.takeIf { it.id == R.id.offerFragment } }
            val current = component.bookingRepository.current!!
            assertEquals(listOf("3 Dock Road, Eastbay", "Central Station, Portside"), listOf(current.pickup?.description, current.destination?.description))
            // The latitude comes from the server's record of the chosen match, so this checks that
            // the coordinates travel with the description and not only the text.
            assertEquals(51.5080, current.destination?.coordinates?.latitude)
        } finally {
            // Draining the looper before destroy lets queued main-thread work finish while the
            // server still answers.
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy() // the offer screen's loads, failing once the server stops, reach no screen
            server.stop()
        }
    }

    /** "Where to?" opens the route form with the sheet: the matches listed under it lie on the screen (the sheet stayed at the pickup sheet's height, the form's lower part below the screen's end). */
    @Test
    fun theRouteFormOpensWithTheSheetSoItsMatchesAreOnTheScreen() {
        // No address is seeded here, so the pickup resolves to the text this setup returns for the
        // start point, which the wait below looks for.
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-5s")
            val booking = startBookingAt(51.5011, -0.1201)
            idleUntil { app.component.bookingRepository.current?.pickup?.description }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            // Called before the tap and again after the matches load, so the positions read below
            // come from the layout that shows the matches.
            laidOut(booking)
            click(sheet) { nodeText(it) == "Where to?" }
            // As in the first test, two nodes carrying the pickup's text show that the route form
            // is open.
            idleUntil { texts(sheet).takeIf { it.count { text -> text == "1 Harbour Street, Portside" } >= 2 } }
            type(sheet, "station")
            idleUntil { texts(sheet).takeIf { "Central Station, Portside" in it && "22 Station Road, Portside" in it } }
            laidOut(booking)
            // getLocationInWindow fills x then y, so index 1 is the sheet view's top edge in
            // window coordinates.
            val top = IntArray(2).also { sheet.requireView().getLocationInWindow(it) }[1]
            // Each match's bottom edge in the window is the sheet's top plus the node's y in its
            // compose root plus its height; with a top of 1200, y of 300 and height of 56 the
            // bottom is 1556. The filter takes "Central Station, Portside" by its ending and "22
            // Station Road, Portside" by its start.
            val ends = nodes(sheet).filter { nodeText(it).endsWith("Station, Portside") || nodeText(it).startsWith("22 Station") }.map { top + it.positionInRoot.y + it.size.height }
            // The list is the failure message so the offending bottoms are shown; isNotEmpty keeps
            // an empty filter result from passing the all check.
            org.junit.Assert.assertTrue("$ends", ends.isNotEmpty() && ends.all { it <= booking.window.decorView.height })
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** A stop added between pickup and destination is in the booking on the server; a pickup chosen after it hands the list on to the empty destination. */
    @Test
    fun aStopAddedBetweenPickupAndDestinationIsSavedInTheBooking() {
        val server = ApiServer.startForApp()
        try {
            // The stop tests store this setting first, before sign-in and before the booking
            // screen opens.
            server.setSetting("isAddressViasFeatureEnabled", true)
            signInOnboarded("user-6")
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            val booking = startBookingAt(40.7001, -74.0001)
            val component = app.component
            idleUntil { component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            // The fleet is added before the route is complete, so the offers loaded once the
            // destination is chosen list it.
            server.addFleet("City Cabs", 3.0, 1.5)
            click(sheet) { nodeText(it) == "Where to?" }
            click(sheet) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Add a stop") == true }

            // The stop's field comes between the pickup's and the destination's
            idleUntil { nodes(sheet).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size == 3 } }
            // With three editable fields, index 1 is the stop's field between the pickup at 0 and
            // the destination at 2.
            type(sheet, "airport", field = 1)
            // Requiring no SetText action picks the result row and not an editable field whose
            // text may equal the match.
            click(sheet) { nodeText(it) == "City Airport, Terminal 1" && it.config.getOrNull(SemanticsActions.SetText) == null }
            // A pickup chosen then hands the list on to the empty destination: the next match chosen is the destination.
            focus(sheet, 0)
            // Typing into field 0 searches for the pickup while the destination field is still
            // empty.
            type(sheet, "station", field = 0)
            // The first station match becomes the pickup.
            click(sheet) { nodeText(it) == "22 Station Road, Portside" && it.config.getOrNull(SemanticsActions.SetText) == null }
            // With the pickup set, the next row tapped fills the empty destination, which
            // completes the route and opens the offers.
            click(sheet) { nodeText(it) == "Central Station, Portside" && it.config.getOrNull(SemanticsActions.SetText) == null }

            idleUntil { host.navController.currentDestination?.takeIf { it.id == R.id.offerFragment } }
            val current = component.bookingRepository.current!!
            // single on the stops throws unless the booking holds exactly one stop, so a
            // duplicated stop fails here too.
            assertEquals(listOf("22 Station Road, Portside", "City Airport, Terminal 1", "Central Station, Portside"),
                listOf(current.pickup?.description, current.stops?.single()?.description, current.destination?.description))

            // Booked with cash, once the offer screen has loaded its offers: the request carries the stop, and the server keeps it.
            idleUntil(1000) { host.childFragmentManager.primaryNavigationFragment?.view?.let { composeNodes(it) }?.takeIf { nodes -> nodes.any { nodeText(it) == "City Cabs" } } }
            // Books through the use cases directly: saves the only offer of the only fleet,
            // selects cash and places the booking. The cast fails on any non-success fetch, single
            // fails on any other count, and any outcome other than Booked fails with the outcome's
            // text.
            val booked = runBlocking {
                component.saveNotPlacedBookingOfferUseCase.saveOffer((component.offerRepository.fetchFleets() as NetworkResult.Success).data!!.fleets.single().offers.single())
                SetPaymentMethodOnCurrentBookingUseCase(component.bookingRepository)
                    .setCurrentSelectedPaymentMethod(DomainPaymentMethod("cash", PaymentMethodTypeV2.cash, "Cash"))
                component.createBookingUseCase.placeAndProcessBooking(false, BookingDetails.Options()).let { it as? BookingOutcome.Booked ?: error(it.toString()) }.booking
            }
            // Reads the booking as the server stored it; its stops field must be a JSON array
            // holding only the stop's description.
            assertEquals("[\"City Airport, Terminal 1\"]", server.booking("user-6", booked.id!!)!!.get("stops").toString())
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy() // the offer screen's loads, failing once the server stops, reach no screen
            server.stop()
        }
    }

    /** A stop chosen and removed again: the destination chosen then opens the offers, the booking without the stop
     *  (checked by mutation: with the removed stop left among the booking's stops, the route never completed). */
    @Test
    fun aStopRemovedAgainIsNotInTheBooking() {
        // The same route as the stop test, but the stop is removed before the destination is
        // chosen.
        val server = ApiServer.startForApp()
        try {
            server.setSetting("isAddressViasFeatureEnabled", true)
            signInOnboarded("user-6r")
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            val booking = startBookingAt(40.7001, -74.0001)
            idleUntil { app.component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            click(sheet) { nodeText(it) == "Where to?" }
            click(sheet) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Add a stop") == true }
            idleUntil { nodes(sheet).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size == 3 } }
            type(sheet, "airport", field = 1)
            click(sheet) { nodeText(it) == "City Airport, Terminal 1" && it.config.getOrNull(SemanticsActions.SetText) == null }
            // Waits until the stop field at index 1 shows the chosen airport, so the remove icon
            // looked for next belongs to a filled stop.
            val stop = idleUntil { nodes(sheet).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1].takeIf { nodeText(it).contains("City Airport") } }
            // The ids of every node inside the stop field, at any depth, so the field's own
            // tappable parts are not taken for the remove icon.
            val inStop = under(stop).map { it.id }
            // Walks the sheet's nodes in tree order from just after the stop field and takes the
            // first tappable one that lies outside it.
            nodes(sheet).let { all -> all.drop(all.indexOfFirst { it.id == stop.id } + 1).first { SemanticsActions.OnClick in it.config && it.id !in inStop } }
                .config[SemanticsActions.OnClick].action!!() // the stop's remove icon, beside its field
            // Two editable fields left means the stop's field is gone and only pickup and
            // destination remain.
            idleUntil { nodes(sheet).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size == 2 } }
            // With no field index, type writes into the last field, which is now the destination.
            type(sheet, "station")
            click(sheet) { nodeText(it) == "Central Station, Portside" && it.config.getOrNull(SemanticsActions.SetText) == null }
            idleUntil { host.navController.currentDestination?.takeIf { it.id == R.id.offerFragment } }
            // orEmpty makes a null stop list and an empty one pass alike.
            assertEquals(emptyList<String?>(), app.component.bookingRepository.current!!.stops.orEmpty().map { it.description })
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** Back from the offers, the route form shows the booking's stop once (its fields were added again on each opening). */
    @Test
    fun backFromTheOffersTheRouteFormShowsTheStopOnce() {
        // Builds a route with one stop, opens the offers, goes back and opens the route form again
        // to count its fields.
        val server = ApiServer.startForApp()
        try {
            server.setSetting("isAddressViasFeatureEnabled", true)
            signInOnboarded("user-16")
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            server.addFleet("City Cabs", 3.0, 1.5)
            val booking = startBookingAt(40.7001, -74.0001)
            idleUntil { app.component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            click(sheet) { nodeText(it) == "Where to?" }
            click(sheet) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Add a stop") == true }
            idleUntil { nodes(sheet).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.size == 3 } }
            // The stop's field is typed in first, then the destination's by default below.
            type(sheet, "station", field = 1)
            click(sheet) { nodeText(it) == "22 Station Road, Portside" }
            type(sheet, "airport")
            click(sheet) { nodeText(it) == "City Airport, Terminal 1" }
            idleUntil(1000) { host.childFragmentManager.primaryNavigationFragment?.view?.let { composeNodes(it) }?.takeIf { nodes -> nodes.any { nodeText(it) == "City Cabs" } } }

            // Back from the offer screen returns to the pickup sheet as a new fragment instance,
            // which is why the sheet is looked up again.
            booking.onBackPressedDispatcher.onBackPressed()
            val again = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            click(again) { nodeText(it) == "Where to?" }
            // Lets the reopened form settle before its fields are read, since click returns as
            // soon as the tap is made.
            shadowOf(Looper.getMainLooper()).idle()
            // Reads the editable text of every field in order; a stop field added twice would make
            // this list longer than three.
            assertEquals(listOf("3 Dock Road, Eastbay", "22 Station Road, Portside", "City Airport, Terminal 1"),
                nodes(again).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.map { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
            assertEquals(false, "No results found." in texts(again)) // nothing was searched: the form's empty search found no row
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** Back from the offers, a pickup typed over the route form's one lists its matches, and the one chosen is the booking's pickup
     *  (checked by mutation: with the held pickup kept as the text changed, the whole route searched nothing). */
    @Test
    fun backFromTheOffersAPickupTypedAnewIsTheBookingsPickup() {
        // Completes a route, goes back from the offers, then types a new pickup over the held one
        // and picks a match.
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-16p")
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            val booking = startBookingAt(40.7001, -74.0001)
            idleUntil { app.component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            click(sheet) { nodeText(it) == "Where to?" }
            type(sheet, "airport")
            click(sheet) { nodeText(it) == "City Airport, Terminal 1" }
            idleUntil { host.navController.currentDestination?.takeIf { it.id == R.id.offerFragment } }
            booking.onBackPressedDispatcher.onBackPressed()
            val again = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            click(again) { nodeText(it) == "Where to?" }
            // Focuses the pickup field of the reopened form before typing, as a user would tap it.
            focus(again, 0)
            type(again, "station", field = 0)
            click(again) { nodeText(it) == "22 Station Road, Portside" && it.config.getOrNull(SemanticsActions.SetText) == null }
            idleUntil { host.navController.currentDestination?.takeIf { it.id == R.id.offerFragment } }
            // The booking's pickup must be the newly chosen match and not the one held from before
            // going back.
            assertEquals("22 Station Road, Portside", app.component.bookingRepository.current?.pickup?.description)
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /**
     * Seeds a saved place and an operator message, checks what the pickup sheet lists, then taps
     * the saved place.
     */
    @Test
    fun aFavouriteShortcutOnThePickupSheetIsTheBookingsDestination() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-7")
            // The favourite is sent as JSON with a type, name, address and coordinates, the same
            // shape the next test uses.
            server.addFavourite("user-7", JsonObject().apply {
                addProperty("type", "CUSTOM"); addProperty("name", "Gym"); addProperty("address", "5 Oak Road, Portside")
                addProperty("latitude", 51.5120); addProperty("longitude", -0.1300)
            })
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            // Title and body are keyed by language code; the sheet is expected to show the English
            // texts.
            server.postMessage("warning", mapOf("en" to "Roadworks"), mapOf("en" to "Expect delays near the harbour"))
            val booking = startBookingAt(40.7001, -74.0001)
            val component = app.component
            idleUntil { component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }

            // Under the pickup: the operator's message, the saved place by its name, and entries that add the home and
            // work places not saved yet.
            idleUntil { texts(sheet).joinToString("\n").takeIf { shown ->
                listOf("Roadworks", "Expect delays near the harbour", "Gym", "5 Oak Road, Portside", "Home address", "Work address").all { it in shown } } }
            // Matched by prefix because the row's node text holds the name followed by more text.
            click(sheet) { nodeText(it).startsWith("Gym") }

            idleUntil { host.navController.currentDestination?.takeIf { it.id == R.id.offerFragment } }
            val current = component.bookingRepository.current!!
            // The destination's latitude equals the favourite's, so its coordinates come from the
            // saved place.
            assertEquals(listOf("3 Dock Road, Eastbay", "5 Oak Road, Portside", 51.5120),
                listOf(current.pickup?.description, current.destination?.description, current.destination?.coordinates?.latitude))
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy() // the offer screen's loads, failing once the server stops, reach no screen
            server.stop()
        }
    }

    /** A favourite shortcut tapped twice before the offers opened (a quick double tap): one offer screen, so back is on the pickup sheet (it showed the offers again). */
    @Test
    fun aFavouriteShortcutTappedTwiceOpensTheOffersOnce() {
        // Same favourite as above; the shortcut is tapped twice before the offers open, then back
        // must land on the start screen.
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-7d")
            server.addFavourite("user-7d", JsonObject().apply {
                addProperty("type", "CUSTOM"); addProperty("name", "Gym"); addProperty("address", "5 Oak Road, Portside")
                addProperty("latitude", 51.5120); addProperty("longitude", -0.1300)
            })
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            val booking = startBookingAt(40.7001, -74.0001)
            idleUntil { app.component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            // Gets the OnClick action once and calls it twice back to back, with no looper run
            // between, as a quick double tap does.
            idleUntil { nodes(sheet).firstOrNull { nodeText(it).startsWith("Gym") && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!.let { it(); it() }
            // The fully qualified cast waits for the offer fragment itself to be the primary
            // navigation fragment.
            idleUntil { host.childFragmentManager.primaryNavigationFragment as? com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment }
            // Advances the main looper's clock ten times by 50 ms, 500 ms in all, so work posted
            // with a delay by either tap runs before back is pressed.
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
            booking.onBackPressedDispatcher.onBackPressed()
            // One back press must reach the start fragment; a second offer entry on the back stack
            // would leave the offers in front.
            idleUntil { host.navController.currentDestination?.takeIf { it.id == R.id.bookingStartFragment } }
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** A recent ride's destination listed under the pickup, tapped, is the booking's destination (its row did nothing). */
    @Test
    fun aRecentDestinationOnThePickupSheetIsTheBookingsDestination() {
        // A past ride is seeded whose drop-off then shows under the pickup as a row to tap.
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-17")
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            // Only the ride's pickup and drop-off texts are given; the booking is stored under
            // "past" for this user.
            server.addBooking("user-17", "past", mapOf("pickup" to "3 Dock Road, Eastbay", "dropOff" to "Central Station, Portside"))
            server.addFleet("City Cabs", 3.0, 1.5)
            val booking = startBookingAt(40.7001, -74.0001)
            idleUntil { app.component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            // Tapped straight from the pickup sheet, without opening the route form first.
            click(sheet) { nodeText(it) == "Central Station, Portside" }
            idleUntil { host.navController.currentDestination?.takeIf { it.id == R.id.offerFragment } }
            assertEquals("Central Station, Portside", app.component.bookingRepository.current?.destination?.description)
            // the offers for that route (the server prices it from the destination's coordinates)
            idleUntil(1000) { host.childFragmentManager.primaryNavigationFragment?.view?.let { composeNodes(it) }?.takeIf { nodes -> nodes.any { nodeText(it) == "City Cabs" } } }
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /**
     * Types into both ends of the route form and checks which match became the pickup and which
     * the destination.
     */
    @Test
    fun textTypedInThePickupFieldListsMatchesAndTheChosenOneIsTheBookingsPickup() {
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-8")
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            val booking = startBookingAt(40.7001, -74.0001)
            val component = app.component
            idleUntil { component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            click(sheet) { nodeText(it) == "Where to?" }

            // The pickup field focused and typed in: its matches; the one chosen is the pickup, then the destination's.
            focus(sheet, 0)
            // Index 0 is the pickup field.
            type(sheet, "station", field = 0)
            click(sheet) { nodeText(it) == "22 Station Road, Portside" }
            // A negative index focuses the last field, the destination.
            focus(sheet, -1)
            type(sheet, "airport")
            click(sheet) { nodeText(it) == "City Airport, Terminal 1" }
            idleUntil { host.navController.currentDestination?.takeIf { it.id == R.id.offerFragment } }
            val current = component.bookingRepository.current!!
            assertEquals(listOf("22 Station Road, Portside", "City Airport, Terminal 1"), listOf(current.pickup?.description, current.destination?.description))
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy() // the offer screen's loads, failing once the server stops, reach no screen
            server.stop()
        }
    }

    /** A pickup chosen in the route form, the device then turned before a destination: the form still shows it (it showed the old pickup). */
    @Test
    fun aPickupChosenInTheRouteFormIsKeptWhenTheDeviceTurns() {
        // Picks a new pickup in the route form, then recreates the activity as a rotation does and
        // checks the form again.
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-8t")
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            val booking = startBookingAt(40.7001, -74.0001)
            idleUntil { app.component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            click(sheet) { nodeText(it) == "Where to?" }
            focus(sheet, 0)
            type(sheet, "station", field = 0)
            click(sheet) { nodeText(it) == "22 Station Road, Portside" }
            // Waits until the first editable field shows the chosen pickup, so the choice is held
            // in the form before the activity is recreated.
            idleUntil { nodes(sheet).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it == "22 Station Road, Portside" } }

            // recreate rebuilds the activity; get returns the new instance, whose nav host is
            // looked up again because the old one is gone.
            val turned = bookingController!!.recreate().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val again = idleUntil { turned.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            // Waits until the recreated form has laid out at least one editable field before
            // reading the first.
            val fields = idleUntil { nodes(again).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeIf { it.isNotEmpty() } }
            assertEquals("22 Station Road, Portside", fields.first().config.getOrNull(SemanticsProperties.EditableText)?.text)
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** The destination's and the pickup's clear icons empty their fields (the pickup's had none); the empty pickup shows its hint. */
    @Test
    fun theRouteFormsClearIconsEmptyTheirFields() {
        // Fills the destination, then clears it and the pickup with their clear icons in turn.
        val server = ApiServer.startForApp()
        try {
            signInOnboarded("user-9")
            server.addAddress("3 Dock Road, Eastbay", 40.7000, -74.0000)
            val booking = startBookingAt(40.7001, -74.0001)
            idleUntil { app.component.bookingRepository.current?.pickup?.description?.takeIf { it == "3 Dock Road, Eastbay" } }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            click(sheet) { nodeText(it) == "Where to?" }
            // Typed into the destination field, the default target.
            type(sheet, "station")
            idleUntil { texts(sheet).takeIf { "Central Station, Portside" in it } }
            // The tap below goes to the destination's icon while the pickup field holds focus.
            focus(sheet, 0) // the pickup focused: the destination's clear still empties the destination, not the pickup (TaskAction kind 3)
            // The destination field's trailing clear (the first commit's onTrailingClick on it): the field is empty again
            for (last in listOf(true, false)) { // the destination's, then the pickup's (the first commit's ActionHandler gives it one)
                // Looked up again on each call, because the fields are recomposed after every tap.
                fun field() = nodes(sheet).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.let { if (last) it.last() else it.first() }
                // Takes the first tappable node inside the field as its clear icon.
                idleUntil { under(field()).firstOrNull { SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
                // An empty text is not null, so let maps it to true to stop idleUntil's wait.
                idleUntil { field().config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isEmpty() }?.let { true } }
                // After the destination is cleared, the pickup field must still hold its text.
                if (last) assertEquals("3 Dock Road, Eastbay", nodes(sheet).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config.getOrNull(SemanticsProperties.EditableText)?.text)
            }
            // Trimmed because the hint's node text may carry surrounding spaces.
            idleUntil { texts(sheet).firstOrNull { it.trim() == "Pickup address" } } // the empty pickup field's hint (ActionHandler's 2131951670)
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /** A ride carried out and rated, "Where to?" tapped while the passenger is located again: the route form holds none of the ride's addresses (it showed its pickup and destination, and booked from its pickup). */
    @Test
    fun rightAfterARatedRideTheRouteFormHoldsNotItsRoute() {
        // Books a ride, completes it on the server, rates it, then opens the route form while the
        // passenger's new address is still being looked up.
        val server = ApiServer.startForApp()
        // Handed to the server to hold address lookups; counted down in finally so a held request
        // is released even when the test fails.
        val located = java.util.concurrent.CountDownLatch(1)
        try {
            server.addFleet("City Cabs", 3.0, 1.5)
            // A driver beside the start point, so the booking can be assigned one.
            server.addDriver(51.5020, -0.1200)
            signInOnboarded("user-19")
            // Stores the id the server returns for a cash method as the selected one, so Book now
            // needs no payment choice.
            app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("user-19", "cash"))
            val booking = startBookingAt(51.5011, -0.1201)
            idleUntil { app.component.bookingRepository.current?.pickup?.description }
            val host = booking.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            click(sheet) { nodeText(it) == "Where to?" }
            type(sheet, "airport")
            click(sheet) { nodeText(it) == "City Airport, Terminal 1" }
            // The price pattern takes up to three non-digits, digits, a point or comma and two
            // digits: "£12.50" and "€7,00" match, "12.5" does not.
            idleUntil(1000) { bookingSheetNodes(booking).takeIf { nodes -> nodes.any { Regex("^\\D{1,3}\\d+[.,]\\d\\d$").matches(nodeText(it)) } } } // the offer's price: Book now books
            idleUntil { bookingSheetNodes(booking).firstOrNull { nodeText(it) == "Book now" && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
            // Matched by simple class name, so that fragment's class is not referenced here.
            idleUntil { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.javaClass.simpleName == "AssigningDriverFragment" } }
            // The single booking the server holds for this user is the ride just placed.
            val ride = idleUntil { server.bookings("user-19").singleOrNull()?.get("id")?.asString }
            // Moves the device to the drop-off side of the ride before it completes.
            shadowOf(app.getSystemService(android.location.LocationManager::class.java)) // carried to the airport
                .simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 51.5050; longitude = 0.0550 })
            // Completing the ride on the server leads the app to the rating form waited for next.
            server.completeRide("user-19", ride)
            // The star tapped is found by its content description; idleUntil's longer argument
            // gives the rating form time to appear.
            idleUntil(600) { bookingSheetNodes(booking).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("2 stars") == true && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
            server.held["GET /v1/addresses/reverse"] = located // the passenger located again only once the form is read
            // Submit becomes usable only after a rating is chosen, so the wait skips it while it
            // is still disabled.
            idleUntil { bookingSheetNodes(booking).firstOrNull { nodeText(it) == "Submit" && SemanticsProperties.Disabled !in it.config } }.config[SemanticsActions.OnClick].action!!()
            // Waits for the pickup sheet that again offers "Where to?".
            val again = idleUntil { (host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment)?.takeIf { "Where to?" in texts(it) } }
            click(again) { nodeText(it) == "Where to?" }
            shadowOf(Looper.getMainLooper()).idle()
            // Both the pickup and the destination field must be empty, holding neither of the
            // finished ride's addresses.
            assertEquals(listOf("", ""), nodes(again).filter { SemanticsActions.SetText in it.config }.map { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
        } finally {
            // Runs before the looper drain so a lookup held on the latch can finish.
            located.countDown()
            shadowOf(Looper.getMainLooper()).idle()
            bookingController?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    /**
     * Requests focus on a route-form field: index 0 is the pickup and a negative index the last
     * field, the destination. Unlike type, it drains the looper so the focus change is applied
     * before the caller goes on.
     */
    private fun focus(sheet: PickupAddressFragment, field: Int) {
        val fields = nodes(sheet).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[if (field < 0) fields.size - 1 else field].config[SemanticsActions.RequestFocus].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the first node that [matches] and can be tapped, once it is shown. */
    private fun click(sheet: PickupAddressFragment, matches: (SemanticsNode) -> Boolean) =
        idleUntil { nodes(sheet).firstOrNull { matches(it) && SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()

    /** Types into a field of the route form (pickup, stops, destination; the destination by default), as the user does. */
    private fun type(sheet: PickupAddressFragment, text: String, field: Int = -1) {
        // Editable fields, in tree order: pickup, any stops, then destination.
        val fields = nodes(sheet).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        // SetText replaces the field's whole text at once; the looper is not drained here, so
        // callers wait for its result themselves.
        fields[if (field < 0) fields.size - 1 else field].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /**
     * All semantics nodes of the sheet's compose view, in the order composeNodes returns them,
     * which the helpers use as field order.
     */
    private fun nodes(sheet: PickupAddressFragment): List<SemanticsNode> = composeNodes(sheet.binding.composeView)

    /** The nodes under [node], at any depth. */
    private fun under(node: SemanticsNode): List<SemanticsNode> = node.children.flatMap { listOf(it) + under(it) }

    /**
     * Empty texts are dropped, so nodes without text do not show up in the lists the tests search.
     */
    private fun texts(sheet: PickupAddressFragment) = nodes(sheet).map { nodeText(it) }.filter { it.isNotEmpty() }
}
