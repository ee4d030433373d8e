package com.belronex.passengerapp.booking

import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.di.BaseApplication
import app.network.NetworkResult
import app.result2.Outcome
import app.result2.Result
import app.result.FieldsResult
import booking.BookingDetails
import booking.TripPhase
import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.HistoryResult
import standin.server.ApiServer

/** The fleets' offers for the current booking's addresses, priced by distance; the first, paid in cash, booked on the server. */
@RunWith(RobolectricTestRunner::class)
class OfferBookingTest {
    @Test
    fun offersArePricedByDistanceAndACashOfferIsBookedOnTheServer() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "rider-11")
            server.addFleet("City Cabs", 3.0, 1.5)
            server.addFleet("Green Taxi", 5.0, 1.0)
            server.addDriver(51.5020, -0.1200)
            val pickup = DomainAddress(description = "1 Harbour Street, Portside", coordinates = GeoPoint(51.5010, -0.1200))
            fun faresTo(destination: DomainAddress): List<Pair<String, Double>> {
                component.bookingRepository.save(BookingDetails(pickup = pickup, destination = destination))
                val fleets = runBlocking { (component.offerRepository.fetchFleets() as NetworkResult.Success).data!!.fleets }
                assertTrue(fleets.all { it.offers.single().etaMinutes == 2 })
                return fleets.map { it.offers.single().name to it.offers.single().fare }
            }
            // 1.0 km due north, then about 12.2 km east to the airport
            val near = faresTo(DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200)))
            assertEquals(listOf(4.5, 6.0), near.map { it.second })
            val airport = DomainAddress(description = "City Airport, Terminal 1", coordinates = GeoPoint(51.5050, 0.0550))
            val far = faresTo(airport)
            assertEquals(listOf("City Cabs", "Green Taxi"), far.map { it.first })
            assertTrue(far.toString(), far[0].second > far[1].second && far[0].second in 20.0..22.0)

            val chosen = (component.offerRepository.fetchFleets() as NetworkResult.Success).data!!.fleets[0].offers.single()
            assertEquals(Outcome.EmptyOutcome, component.saveNotPlacedBookingOfferUseCase.saveOffer(chosen))
            // No payment method yet: the booking asks for one (FieldsResult.DoneState); cash passes the checks.
            assertEquals(FieldsResult.DoneState, component.bookingValidation.shouldRequest(component.bookingRepository.current!!))
            val booking = component.bookingRepository.current!!.copy(paymentMethodType = "CASH")
            assertEquals(FieldsResult.CancelledState, component.bookingValidation.shouldRequest(booking))
            val requested = component.bookingNetworkDataSource.requestBooking(component.bookingRequester.createRequest(booking))
            val answer = (requested as Result.Success).data
            assertEquals(false, answer.requiresPaymentConfirmation)
            val confirmed = component.updateAndConfirmCurrentBookingUseCase.updateBookingInMemoryAndConfirmIt(
                booking.copy(bookingId = answer.id, token = answer.bookingToken!!))
            assertEquals(TripPhase.ASSIGNING_DRIVER, (confirmed as Result.Success).data.tripPhase)
            assertEquals(TripPhase.ASSIGNING_DRIVER, component.bookingRepository.current!!.status)

            val active = (component.bookingHistoryRepository.loadPage("active", 0) as HistoryResult.Success).items.single()
            assertEquals(listOf(answer.id, "1 Harbour Street, Portside", "City Airport, Terminal 1"),
                listOf(active.id, active.pickup?.description, active.destination?.description))
            assertEquals(TripPhase.ASSIGNING_DRIVER, active.status)
            assertEquals(far[0].second, active.pricing?.totalPrice)
        } finally {
            server.stop()
        }
    }
}
