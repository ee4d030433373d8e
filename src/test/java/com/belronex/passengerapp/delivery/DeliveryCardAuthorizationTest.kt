package com.belronex.passengerapp.delivery

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import booking.BookingDetails
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R
import com.belronex.passengerapp.composeNodes
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.paymentauthorization.DeliveryPaymentAuthorizationFragment
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBooking
import geo.GeoPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer

/** A delivery paid by card: once placed, the booking sheet's delivery authorization opens with the card and the server's client secret. */
@RunWith(RobolectricTestRunner::class)
class DeliveryCardAuthorizationTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()

    @Test
    fun aDeliveryPaidByCardOpensItsAuthorization() {
        val server = ApiServer.startForApp()
        var activity: BookingActivity? = null
        try {
            val component = app.component
            val card = signInWithACardDelivery(server, "sender-16")

            val activity = startBooking().also { activity = it }
            idleUntil { composeNodes(activity.binding.composeBanner).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil { nodes(activity).firstOrNull { nodeText(it) == "Visa 4242" } }
            idleUntil(600) { component.bookingRepository.current?.offer } // the order's offer fetched: sent without it, the server refuses
            // Placed while the app is away: the authorization opens on its return (a stopped activity's navigation is dropped).
            com.belronex.passengerapp.answeredWhileAway(server, "POST /v1/bookings", com.belronex.passengerapp.bookingController!!) {
                idleUntil { nodes(activity).firstOrNull { nodeText(it) == "Confirm delivery" && SemanticsActions.OnClick in it.config } }
                    .config[SemanticsActions.OnClick].action!!()
            }

            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val authorization = idleUntil(600) { host.childFragmentManager.primaryNavigationFragment as? DeliveryPaymentAuthorizationFragment }
            val id = server.bookings("sender-16").single()["id"].asString
            assertEquals(listOf(DeliveryPaymentAuthorizationFragment::class.java.name, card, true),
                listOf((host.navController.currentDestination as FragmentNavigator.Destination).className,
                    authorization.requireArguments().getString("authorizationPaymentMethodId"),
                    authorization.requireArguments().getString("authorizationClientSecret")!!.startsWith("pi_${id}_secret_")))
        } finally {
            activity?.viewModelStore?.clear()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The placed delivery's payment intent can't be read: its authorization fails and aborts it (nothing was said, it stayed placed unpaid, and Confirm placed another). */
    @Test
    fun aDeliveryWhosePaymentIntentCantBeReadIsAbortedAndSaysSo() {
        val server = ApiServer.startForApp()
        var activity: BookingActivity? = null
        try {
            signInWithACardDelivery(server, "sender-17")
            val activity = startBooking().also { activity = it }
            idleUntil { composeNodes(activity.binding.composeBanner).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil(600) { app.component.bookingRepository.current?.offer?.takeIf { nodes(activity).any { nodeText(it) == "Visa 4242" } } }
            server.failing["GET /v1/bookings/.+/payment-intent"] = 500
            idleUntil { nodes(activity).firstOrNull { nodeText(it) == "Confirm delivery" && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
            idleUntil(600) { nodes(activity).firstOrNull { nodeText(it) == "Card authorization failed" } }
            assertEquals("CANCELLED", idleUntil(600) { server.bookings("sender-17").single()["status"].asString.takeIf { it == "CANCELLED" } })
        } finally {
            activity?.viewModelStore?.clear()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** A card delivery authorized and its ride over: the next delivery order starts without its reference (it showed it and sent it again). */
    @Test
    fun theNextDeliveryOrderAfterAnAuthorizedCardOneHasNoReference() {
        val server = ApiServer.startForApp()
        try {
            signInWithACardDelivery(server, "sender-22")
            val activity = com.belronex.passengerapp.startBookingAt(51.5080, -0.1250)
            val reference = {
                idleUntil { composeNodes(activity.binding.composeBanner).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
                    .config[SemanticsActions.OnClick].action!!()
                idleUntil { nodes(activity).firstOrNull { SemanticsActions.SetText in it.config && nodeText(it).startsWith("Order reference") && nodes(activity).any { n -> nodeText(n) == "Visa 4242" } } }
            }
            reference().config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("ORD-7"))
            idleUntil(600) { app.component.bookingRepository.current?.offer }
            com.stripe.android.paymentsheet.PaymentSheet.succeedNextWith("Visa 4242")
            idleUntil { nodes(activity).firstOrNull { nodeText(it) == "Confirm delivery" && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            idleUntil(600) { host.navController.currentDestination?.id?.takeIf { it == R.id.mainElnoViaFragment } }
            assertEquals("ORD-7", server.bookings("sender-22").single()["orderReference"].asString)
            kotlinx.coroutines.runBlocking { app.component.elnoViaCoordinator.end() } // the ride over: the booking sheet at its start
            idleUntil { app.component.bookingRepository.current?.pickup?.takeIf { host.navController.currentDestination?.id == R.id.bookingStartFragment } }
            assertEquals("Order reference ", nodeText(reference()))
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** The device turns while the placed delivery's payment intent is read: its authorization opens on the new screen (the read ended with the old one). */
    @Test
    fun aDeliveryTurnedWhileItsPaymentIntentIsReadOpensItsAuthorization() = authorizationOpensOnTheScreenMadeAgain("sender-18") { answer ->
        com.belronex.passengerapp.bookingController!!.recreate().get().also { answer.countDown() }
    }

    /** The app left while the placed delivery's payment intent is read and its screen destroyed meanwhile (don't keep activities): the authorization opens on the return (the read ended with the order's view model). */
    @Test
    fun aDeliveryLeftWhileItsPaymentIntentIsReadOpensItsAuthorizationOnTheReturn() = authorizationOpensOnTheScreenMadeAgain("sender-19") { answer ->
        val saved = android.os.Bundle()
        val away = com.belronex.passengerapp.bookingController!!.pause().stop().saveInstanceState(saved).destroy()
        answer.countDown()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
        org.robolectric.Robolectric.buildActivity(BookingActivity::class.java, away.intent).setup(saved).also { com.belronex.passengerapp.bookingController = it }.get()
    }

    /** [user]'s card delivery confirmed, the read of its payment intent held while [remake] makes the screen again (and lets the answer go): the authorization opens there. */
    private fun authorizationOpensOnTheScreenMadeAgain(user: String, remake: (answer: java.util.concurrent.CountDownLatch) -> BookingActivity) {
        val server = ApiServer.startForApp()
        try {
            signInWithACardDelivery(server, user)
            val first = startBooking()
            idleUntil { composeNodes(first.binding.composeBanner).firstOrNull { nodeText(it) == "Collect at pickup" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil(600) { app.component.bookingRepository.current?.offer?.takeIf { nodes(first).any { nodeText(it) == "Visa 4242" } } }
            val asked = java.util.concurrent.CountDownLatch(1)
            val answer = object : java.util.concurrent.CountDownLatch(1) {
                override fun await(timeout: Long, unit: java.util.concurrent.TimeUnit): Boolean { asked.countDown(); return super.await(timeout, unit) }
            }.also { server.held["GET /v1/bookings/.+/payment-intent"] = it }
            idleUntil { nodes(first).firstOrNull { nodeText(it) == "Confirm delivery" && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!()
            idleUntil(600) { asked.takeIf { it.count == 0L } }
            val activity = remake(answer)
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            idleUntil(600) { host.childFragmentManager.primaryNavigationFragment as? DeliveryPaymentAuthorizationFragment }
        } finally {
            com.belronex.passengerapp.bookingController?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idle()
            server.stop()
        }
    }

    /** [user] signed in and paying by card, a courier fleet, and a delivery from Central Station to North Gate on the booking: the card's id. */
    private fun signInWithACardDelivery(server: ApiServer, user: String): String {
        signInOnboarded(user)
        val card = server.addPaymentMethod(user, "card", "Visa 4242", provider = "stripe")
        app.component.preferences.putString("SELECTED_PAYMENT_METHOD_ID", card)
        server.addFleet("City Couriers", 3.0, 1.5)
        app.component.bookingRepository.save(BookingDetails(pickup = DomainAddress(description = "Central Station, Portside", coordinates = GeoPoint(51.5080, -0.1250)),
            destination = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200))))
        return card
    }

    private fun nodes(activity: BookingActivity): List<SemanticsNode> = composeNodes(activity.findViewById<View>(R.id.nav_host_fragment)!!)
}
