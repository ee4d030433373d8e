package com.belronex.passengerapp.booking

import androidx.test.core.app.ApplicationProvider
import app.di.BaseApplication
import app.network.NetworkResult
import booking.BookingDetails
import booking.TripPhase
import booking.outcome.BookingOutcome
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.domain.model.address.DomainAddress
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.fragment.NavHostFragment
import com.belronex.passengerapp.R
import com.belronex.passengerapp.idleUntil
import com.belronex.passengerapp.nodeText
import com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver.AssigningDriverFragment
import com.belronex.passengerapp.signInOnboarded
import com.belronex.passengerapp.startBooking
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentmethod.DomainPaymentMethod
import paymentmethod.SetPaymentMethodOnCurrentBookingUseCase
import result.HistoryResult
import standin.server.ApiServer

/** From the booking screen: the fleets' offers for the booking's addresses, priced by distance; the first booked with cash. */
@RunWith(RobolectricTestRunner::class)
class OfferBookingTest {
    @Test
    fun offersArePricedByDistanceAndACashOfferIsBookedOnTheServer() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
            server.addFleet("City Cabs", 3.0, 1.5)
            server.addFleet("Green Taxi", 5.0, 1.0)
            server.addDriver(51.5020, -0.1200)
            signInOnboarded("rider-11")
            val activity = startBooking()
            val pickup = DomainAddress(description = "1 Harbour Street, Portside", coordinates = GeoPoint(51.5010, -0.1200))
            fun offersTo(destination: DomainAddress) = runBlocking {
                component.bookingStateHolder.currentBookingRepository.save(BookingDetails(pickup = pickup, destination = destination))
                (component.offerRepository.fetchFleets() as NetworkResult.Success).data!!.fleets.map { it.offers.single() }
            }
            // 1.0 km due north, then about 12.2 km east to the airport
            assertEquals(listOf(4.5, 6.0), offersTo(DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200))).map { it.fare })
            val far = offersTo(DomainAddress(description = "City Airport, Terminal 1", coordinates = GeoPoint(51.5050, 0.0550)))
            assertTrue(far.toString(), far[0].fare > far[1].fare && far[0].fare in 20.0..22.0 && far.all { it.etaMinutes == 2 })

            component.saveNotPlacedBookingOfferUseCase.saveOffer(far[0])
            val place = { runBlocking { component.createBookingUseCase.placeAndProcessBooking(false, BookingDetails.Options()) } }
            assertEquals(BookingOutcome.PaymentMethodRequired, place())
            // Cash chosen as the booking's payment method, and a note for the driver.
            SetPaymentMethodOnCurrentBookingUseCase(component.bookingRepository)
                .setCurrentSelectedPaymentMethod(DomainPaymentMethod("cash", PaymentMethodTypeV2.cash, "Cash"))
            component.bookingRepository.save(component.bookingRepository.current!!.copy(notes = "Blue door by the gate"))
            val booked = (place() as BookingOutcome.Booked).booking
            assertEquals(TripPhase.ASSIGNING_DRIVER, component.bookingRepository.current!!.status)
            // Booked: the booking sheet goes on to the wait for a driver (PlaceBookingCoordinator.goToElnoVia's step).
            activity.runOnUiThread { component.goToElnoVia() }
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            fun texts(node: SemanticsNode): List<String> = listOf(nodeText(node)) + node.children.flatMap { texts(it) }
            idleUntil { (host.childFragmentManager.primaryNavigationFragment as? AssigningDriverFragment)?.view
                ?.let { view -> ((view as ViewGroup).getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::texts) }
                ?.takeIf { "Assigning a driver" in it } }

            val active = (component.bookingHistoryRepository.loadPage("active", 0) as HistoryResult.Success).items.single()
            assertEquals(listOf(booked.id, "City Airport, Terminal 1", TripPhase.ASSIGNING_DRIVER, far[0].fare),
                listOf(active.id, active.destination?.description, active.status, active.pricing?.totalPrice))
            val held = (component.bookingHistoryRepository.getBooking(booked.id, "en") as app.result2.Result.Success).data
            assertEquals(listOf("Blue door by the gate", PaymentMethodTypeV2.cash), listOf(held.notes, held.paymentMethod?.paymentMethodType))
        } finally {
            server.stop()
        }
    }
}
