package com.belronex.passengerapp.delivery

import androidx.test.core.app.ApplicationProvider
import app.account.TokenReader
import app.booking.BookingType
import app.bookingresult.CreateBookingResult
import app.delivery.order.AddressRequest
import app.di.BaseApplication
import app.network.NetworkResult
import app.result2.Outcome
import booking.BookingDetails
import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.ApiServer
import java.time.Instant

/** A delivery between the booking's two addresses, for a named recipient with a reference and a date, placed on the server. */
@RunWith(RobolectricTestRunner::class)
class DeliveryOrderTest {
    @Test
    fun aDeliveryIsCreatedOnTheServerWithItsRecipientReferenceAndDate() = runBlocking {
        val server = ApiServer.startForApp()
        try {
            val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
            component.preferences.putString(TokenReader.ACCESS_TOKEN, "sender-16")
            server.addFleet("City Couriers", 3.0, 1.5)
            val date = Instant.now().plusSeconds(86_400).toEpochMilli()
            component.bookingRepository.save(BookingDetails(
                pickup = DomainAddress(description = "1 Harbour Street, Portside", coordinates = GeoPoint(51.5010, -0.1200)),
                destination = DomainAddress(description = "North Gate", coordinates = GeoPoint(51.5100, -0.1200)),
                pickupTime = date, paymentMethodType = "CASH"))
            val offer = (component.offerRepository.fetchFleets() as NetworkResult.Success).data!!.fleets[0].offers.single()
            component.saveNotPlacedBookingOfferUseCase.saveOffer(offer)

            // Submitting without the recipient's name is refused.
            assertTrue(component.deliveryDetailsRepository.fetch(AddressRequest(" ", "ORD-7")) is Outcome.ErrorOutcome)
            assertEquals(Outcome.EmptyOutcome, component.deliveryDetailsRepository.fetch(AddressRequest("Ada Byron", "ORD-7")))
            assertEquals(CreateBookingResult.Success, component.createDeliveryBookingUseCase.createBooking(BookingType.DELIVERY))

            val stored = server.booking("sender-16", component.bookingRepository.current!!.bookingId!!)!!
            assertEquals(listOf("DELIVERY", "Ada Byron", "ORD-7", "1 Harbour Street, Portside", "North Gate", Instant.ofEpochMilli(date).toString(), 4.5),
                listOf(stored.get("type").asString, stored.get("recipientName").asString, stored.get("orderReference").asString,
                    stored.get("pickup").asString, stored.get("dropOff").asString, stored.get("pickupTime").asString, stored.get("fare").asDouble))
        } finally {
            server.stop()
        }
    }
}
