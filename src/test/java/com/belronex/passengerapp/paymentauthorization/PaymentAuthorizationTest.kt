package com.belronex.passengerapp.paymentauthorization

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.di.BookingPaymentAuthorizationArgs
import app.di.DeliveryPaymentAuthorizationArgs
import app.network.NetworkResult
import app.result2.Result
import booking.BookingDetails
import booking.TripPhase
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R
import com.belronex.passengerapp.bookingSheetNodes
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment
import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment
import com.stripe.android.paymentsheet.PaymentSheet
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer
import java.time.ZonedDateTime
import androidx.core.os.bundleOf

/** A card booking's payment, authorized in the booking sheet with the server's client secret: declined, the booking is aborted; paid, confirmed; on the delivery screen too; and a prebooking's on its own screen; a saved card picked on the offer screen is authorized after booking. */
@RunWith(RobolectricTestRunner::class)
class PaymentAuthorizationTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun aDeclinedCardAbortsTheBookingAndAPaidOneConfirmsIt() {
        val server = ApiServer.startForApp()
        try {
            val component = signIn(server)

            // The processor stand-in answers unpaid: the booking is aborted on the server and the user told.
            val declined = authorize(component)
            assertEquals(BookingPaymentAuthorizationFragment::class.java.name, declined.third)
            assertEquals(listOf("Card authorization failed", "Your card could not be authorized. Please use another card."),
                idleUntil { screen(declined.second).takeIf { "Card authorization failed" in it } })
            assertEquals("CANCELLED", idleUntil { status(component, declined.first).takeIf { it == "CANCELLED" } })

            // The test accepts the next card, in the same booking sheet: the payment is confirmed, then the booking, which waits for a driver.
            PaymentSheet.succeedNextWith("Visa 4242")
            val paid = authorize(component, sheet = declined.second)
            assertEquals("ASSIGNING_DRIVER", idleUntil { status(component, paid.first).takeIf { it == "ASSIGNING_DRIVER" } })
            assertEquals(TripPhase.ASSIGNING_DRIVER, idleUntil { component.bookingRepository.current?.status?.takeIf { it == TripPhase.ASSIGNING_DRIVER } })
            // The authorization's confirmation screen tells the user, then the ride step follows (AssigningDriverFragment).
            assertEquals(listOf("Card authorized", "Your payment is authorized and your booking is confirmed."),
                idleUntil { screen(paid.second).takeIf { "Card authorized" in it } })
            idleUntil { navController(paid.second).currentDestination?.id?.takeIf { it == R.id.mainElnoViaFragment } }
            // The bookings in progress are read again once it is confirmed (PlaceBookingCoordinator.onBookingConfirmed): the menu's badge counts the server's.
            val inProgress = (runBlocking { component.bookingHistoryRepository.loadPage("active", 0) } as result.HistoryResult.Success).items.size
            assertEquals(ui.model.BadgeModel(true, "$inProgress"), paid.second.menuViewModel.profile)

            // The sheet's delivery authorization screen (action_to_deliveryPaymentAuthorization) confirms a paid card the same way.
            PaymentSheet.succeedNextWith("Visa 4242")
            val delivery = authorize(component, { secret -> DeliveryPaymentAuthorizationArgs("card-1", secret) })
            assertEquals(DeliveryPaymentAuthorizationFragment::class.java.name, delivery.third)
            assertEquals("ASSIGNING_DRIVER", idleUntil { status(component, delivery.first).takeIf { it == "ASSIGNING_DRIVER" } })
            idleUntil { navController(delivery.second).currentDestination?.id?.takeIf { it == R.id.mainElnoViaFragment } } // then the ride step
        } finally {
            sheets.forEach { it.pause().stop().destroy() }
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    @Test
    fun aPrebookingPaidByCardIsAuthorizedOnItsOwnScreenAndConfirmed() {
        val server = ApiServer.startForApp()
        try {
            val component = signIn(server)
            val placed = place(component, ZonedDateTime.now().plusDays(1).toInstant().toEpochMilli())
            assertEquals("REQUIRES_PAYMENT_CONFIRMATION", status(component, placed.id))

            // The booking sheet's prebooking authorization screen, opened with the booking's id, authorizes the card that
            // the test accepts: the server confirms the payment, then the prebooking, which is upcoming.
            PaymentSheet.succeedNextWith("Visa 4242")
            val (activity, navController) = bookingSheet()
            val read = java.util.concurrent.CountDownLatch(1).also { server.held["GET /v1/bookings/${placed.id}"] = it }
            navController.navigate(R.id.prebookingPaymentAuthorizationFragment, bundleOf("bookingId" to placed.id))
            // While the prebooking is read, the screen doesn't say the card failed.
            idleUntil { screen(activity).takeIf { "Card authorization" in it } }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            assertEquals(screen(activity).toString(), false, "Your card could not be authorized." in screen(activity))
            read.countDown()
            assertEquals(listOf("Card authorization", "Your payment is authorized and your booking is confirmed."),
                idleUntil { screen(activity).takeIf { "Card authorization" in it && "Your payment is authorized and your booking is confirmed." in it } })
            assertEquals("UPCOMING_BOOKING", status(component, placed.id))
            // Then the prebooking's details (its confirmation in the booking sheet).
            idleUntil { navController.currentDestination?.id?.takeIf { it == R.id.bookDate } }
            // A prebooking that can't be read: the screen says the card could not be authorized.
            navController.navigate(R.id.prebookingPaymentAuthorizationFragment, bundleOf("bookingId" to "no-such-booking"))
            idleUntil { screen(activity).takeIf { "Your card could not be authorized." in it } }
        } finally {
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    @Test
    fun aSavedCardPickedOnTheOfferScreenIsAuthorizedAfterBookingAndDeclinedAbortsTheBooking() {
        val server = ApiServer.startForApp()
        try {
            val component = signIn(server)
            server.addAddress("1 Harbour Street, Portside", 51.5010, -0.1200)
            component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", server.addPaymentMethod("rider-12", "cash"))
            val card = server.addPaymentMethod("rider-12", "card", "Visa 4242", provider = "stripe")
            shadowOf(app.getSystemService(LocationManager::class.java)).apply {
                setLocationEnabled(true)
                setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5011; longitude = -0.1201 })
            }
            // From the start to the offer screen: the destination searched on the pickup sheet.
            val activity = bookingSheet().first
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            idleUntil { component.bookingRepository.current?.pickup?.description?.takeIf { it == "1 Harbour Street, Portside" } }
            val sheet = idleUntil { host.childFragmentManager.primaryNavigationFragment as? PickupAddressFragment }
            click({ nodes(sheet.view) }) { nodeText(it) == "Where to?" }
            idleUntil { nodes(sheet.view).takeIf { nodes -> nodes.count { nodeText(it) == "1 Harbour Street, Portside" } >= 2 } }
            idleUntil { nodes(sheet.view).lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
                .config[SemanticsActions.SetText].action!!(AnnotatedString("airport"))
            click({ nodes(sheet.view) }) { nodeText(it) == "City Airport, Terminal 1" }
            val offers = idleUntil { host.childFragmentManager.primaryNavigationFragment as? OfferFragment }
            idleUntil { nodes(offers.view).takeIf { nodes -> nodes.any { nodeText(it) == "City Cabs" } } }

            // The payment method cell opens the sheet; the saved card is picked there, then the offer is booked.
            click({ nodes(offers.view) }) { nodeText(it).startsWith("Cash") }
            click(::dialogNodes) { nodeText(it).startsWith("Visa 4242") }
            idleUntil { component.bookingRepository.current?.paymentMethodType?.takeIf { it == "card" } }
            ShadowDialog.getLatestDialog().onBackPressed()
            idleUntil { nodes(offers.view).firstOrNull { nodeText(it).startsWith("Visa 4242") }?.takeIf { component.bookingRepository.current?.offer != null && nodes(offers.view).any { nodeText(it).startsWith("€") } } } // the offer screen shows the card picked, and the offer's price (blank while it's built again: Book then does nothing)
            click({ nodes(offers.view) }) { nodeText(it) == "Book now" }

            // The server asks for the card's authorization: its client secret, for the booking it holds, with the card picked.
            val authorization = idleUntil { host.childFragmentManager.primaryNavigationFragment as? BookingPaymentAuthorizationFragment }
            val booking = server.bookings("rider-12").single()
            assertEquals(listOf(card, true), listOf(authorization.requireArguments().getString("authorizationPaymentMethodId"),
                authorization.requireArguments().getString("authorizationClientSecret")!!.startsWith("pi_${booking["id"].asString}_secret_")))
            assertEquals(card, booking["paymentMethodId"]?.asString) // the booking request names the card picked
            // The processor stand-in answers unpaid: the booking is aborted on the server and the user told.
            assertEquals(listOf("Card authorization failed", "Your card could not be authorized. Please use another card."),
                idleUntil { screen(activity).takeIf { "Card authorization failed" in it } })
            assertEquals("CANCELLED", idleUntil { status(component, booking["id"].asString).takeIf { it == "CANCELLED" } })
        } finally {
            sheets.forEach { it.pause().stop().destroy() }
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The booking's and the delivery's declined card: its error dialog dismissed, the authorization is left for the booking sheet's start. */
    @Test
    fun aDeclinedCardsErrorDismissedLeavesTheAuthorization() {
        val server = ApiServer.startForApp()
        try {
            val component = signIn(server)
            listOf<(String) -> NavDirections>({ BookingPaymentAuthorizationArgs("card-1", it) }, { DeliveryPaymentAuthorizationArgs("card-1", it) }).forEach { directions ->
                val before = ShadowDialog.getLatestDialog()
                val declined = authorize(component, directions)
                val dialog = idleUntil { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it !== before && it.isShowing } }
                assertEquals("Card authorization failed", dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
                dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                val left: Int = idleUntil { navController(declined.second).currentDestination?.id?.takeIf { it != R.id.bookingPaymentAuthorizationFragment && it != R.id.deliveryPaymentAuthorizationFragment } }
            }
        } finally {
            sheets.forEach { it.pause().stop().destroy() }
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The card authorized, Android destroys the booking sheet while its confirmation awaits the server: made again, the sheet confirms the booking (no second authorization, declined). */
    @Test
    fun aBookingSheetMadeAgainWhileTheCardsConfirmationWaitsConfirmsTheBooking() {
        val server = ApiServer.startForApp()
        try {
            val component = signIn(server)
            val latch = java.util.concurrent.CountDownLatch(1)
            server.held["POST /v1/bookings/.+/confirm-payment"] = latch
            PaymentSheet.succeedNextWith("Visa 4242")
            val (bookingId, activity) = authorize(component)
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            val saved = android.os.Bundle()
            sheets.removeAt(0).pause().stop().saveInstanceState(saved).destroy()
            kotlin.concurrent.thread { Thread.sleep(500); latch.countDown() } // from another thread: the new sheet's setup idles the looper
            val remade = Robolectric.buildActivity(BookingActivity::class.java, activity.intent).setup(saved).also { sheets += it }.get()
            idleUntil { screen(remade).takeIf { "Card authorized" in it } }
            assertEquals("ASSIGNING_DRIVER", status(component, bookingId))
        } finally {
            sheets.forEach { it.pause().stop().destroy() }
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** Back while the paid card's payment is confirmed doesn't leave the authorization: the booking is confirmed (left, it stayed paid but unconfirmed, and current). */
    @Test
    fun backWhileThePaymentIsConfirmedStillConfirmsTheBooking() {
        val server = ApiServer.startForApp()
        val confirming = java.util.concurrent.CountDownLatch(1)
        try {
            val component = signIn(server)
            val asked = java.util.concurrent.CountDownLatch(1)
            server.held["POST /v1/bookings/.+/confirm-payment"] = object : java.util.concurrent.CountDownLatch(1) {
                override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit) = asked.countDown().let { confirming.await(timeout, unit) }
            }
            PaymentSheet.succeedNextWith("Visa 4242")
            val (bookingId, activity) = authorize(component)
            idleUntil { (asked.count == 0L).takeIf { it } }
            activity.onBackPressedDispatcher.onBackPressed()
            confirming.countDown()
            assertEquals("ASSIGNING_DRIVER", idleUntil { status(component, bookingId).takeIf { it == "ASSIGNING_DRIVER" } })
        } finally {
            confirming.countDown()
            sheets.forEach { it.pause().stop().destroy() }
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The app left while "Card authorized" shows: the ride step follows on its return (the confirmation stayed, the ride never shown). */
    @Test
    fun leftWhileTheCardIsSaidAuthorizedTheRideStepFollowsOnTheReturn() {
        val server = ApiServer.startForApp()
        try {
            val component = signIn(server)
            PaymentSheet.succeedNextWith("Visa 4242")
            val paid = authorize(component)
            idleUntil { screen(paid.second).takeIf { "Card authorized" in it } }
            sheets.single().pause().stop()
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100) } // its 2 s pass while away
            sheets.single().restart().start().resume()
            idleUntil { navController(paid.second).currentDestination?.id?.takeIf { it == R.id.mainElnoViaFragment } }
        } finally {
            sheets.forEach { it.pause().stop().destroy() }
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    private fun click(nodes: () -> List<SemanticsNode>, matches: (SemanticsNode) -> Boolean) =
        idleUntil { nodes().firstOrNull(matches)?.let { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) } } }
            .action!!()

    private fun nodes(view: View?): List<SemanticsNode> = view?.let { composeNodes(it) }.orEmpty()

    private fun dialogNodes(): List<SemanticsNode> = nodes(ShadowDialog.getLatestDialog()?.window?.decorView)

    /** Books City Cabs by card, then opens the authorization screen of the booking sheet (a new one, or [sheet]) with the server's client secret. */
    private fun authorize(component: app.di.AppComponent, directions: (String) -> NavDirections = { BookingPaymentAuthorizationArgs("card-1", it) }, sheet: BookingActivity? = null): Triple<String, BookingActivity, String> {
        val placed = place(component)
        val (activity, navController) = sheet?.let { it to navController(it) } ?: bookingSheet()
        // The booking sheet's own graph (booking_navigation.xml) opens the screen by action_to_bookingPaymentAuthorization.
        navController.navigate(directions(placed.paymentSecret!!))
        return Triple(placed.id, activity, (navController.currentDestination as FragmentNavigator.Destination).className)
    }

    /** The signed-in rider with one fleet on the server. */
    private fun signIn(server: ApiServer): app.di.AppComponent {
        signInOnboarded("rider-12")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        server.addFleet("City Cabs", 3.0, 1.5)
        return app.component
    }

    /** The booking sheet, reached from the launcher. */
    private fun bookingSheet(): Pair<BookingActivity, androidx.navigation.NavController> {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = Robolectric.buildActivity(BookingActivity::class.java, idleUntil { shadowOf(app).nextStartedActivity }).setup().also { sheets += it }.get()
        return activity to navController(activity)
    }

    private val sheets = mutableListOf<org.robolectric.android.controller.ActivityController<BookingActivity>>()

    private fun navController(activity: BookingActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Books City Cabs by card (for [pickupTime], if given) as the offer screen does; the booking awaits its payment. */
    private fun place(component: app.di.AppComponent, pickupTime: Long? = null) =
        runBlocking {
            component.bookingRepository.save(BookingDetails(
                pickup = DomainAddress(description = "1 Harbour Street, Portside", coordinates = GeoPoint(51.5010, -0.1200)),
                destination = DomainAddress(description = "City Airport, Terminal 1", coordinates = GeoPoint(51.5050, 0.0550)),
                pickupTime = pickupTime))
            val offer = (component.offerRepository.fetchFleets() as NetworkResult.Success).data!!.fleets[0].offers.single()
            component.saveNotPlacedBookingOfferUseCase.saveOffer(offer)
            val booking = component.bookingRepository.current!!.copy(paymentMethodType = "CARD")
            val placed = (component.bookingNetworkDataSource.requestBooking(component.bookingRequester.createRequest(booking)) as Result.Success).data
            component.bookingRepository.save(booking.copy(bookingId = placed.id, token = placed.bookingToken!!, status = TripPhase.REQUIRES_PAYMENT_CONFIRMATION))
            placed
        }

    private fun status(component: app.di.AppComponent, bookingId: String) =
        runBlocking { (component.rideApi.safeApiCall { it.getRide(bookingId) } as NetworkResult.Success).data!!.status }

    private fun screen(activity: BookingActivity): List<String> = bookingSheetNodes(activity).map { nodeText(it) }.filter { it.isNotEmpty() }

    private fun <T> idleUntil(found: () -> T?): T = com.belronex.passengerapp.idleUntil(600, found)
}
