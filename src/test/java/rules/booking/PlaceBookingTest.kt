/*
 * Drives the booking-placement use case from the application's component against an ApiServer,
 * with the same component's booking repository as shared state. Each test saves a booking into
 * that repository, calls the use case, and then checks both the returned result and what the
 * repository holds as current afterwards.
 */
package rules.booking

import androidx.test.core.app.ApplicationProvider
import app.booking.result.BookingResult
import app.di.BaseApplication
import booking.BookingDetails
import booking.outcome.BookingOutcome
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.method.CardPayment
import standin.server.ApiServer

/** Placing the current booking (CreateBookingUseCaseImpl, as the composition root builds it). */
@RunWith(RobolectricTestRunner::class)
class PlaceBookingTest {
    private val server = ApiServer.startForApp()
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
    /**
     * This is the same repository the use case reads, so whatever is saved here is what
     * createBooking sees.
     */
    private val bookings = component.bookingRepository
    private val placing = component.createBookingUseCase

    @Test
    fun onlyADraftIsPlacedAndOneWithoutAPaymentMethodAsksForIt() = runBlocking {
        // Nothing has been saved yet, so with no current booking the call fails.
        assertTrue(placing.createBooking(false) is BookingResult.Failure)
        bookings.save(BookingDetails(bookingId = "b-1", paymentMethodType = "cash"))
        // By the test's name, a booking that carries an id is not a draft and is refused, even
        // with a payment method type set.
        assertTrue(placing.createBooking(false) is BookingResult.Failure)
        // the payment is asked for before the airport's flight
        bookings.save(BookingDetails(pickup = DomainAddress(types = listOf("airport"))))
        // An airport pickup with no payment method yields RequiresPaymentMethod rather than a
        // flight request, so the payment check runs first.
        assertEquals(BookingResult.RequiresPaymentMethod, placing.createBooking(false))
    }

    @Test
    fun aPaymentToConfirmNeedsItsSecretAndKeepsTheBooking() = runBlocking {
        val booking = BookingDetails(bookingId = "b-2", payment = CardPayment("card-7"))
        // Without a client secret the outcome is Failure and no booking is kept as current.
        assertTrue(placing.updateBookingRequiringConfirmation(null, booking) is BookingOutcome.Failure)
        assertNull(bookings.current)
        // With a secret, the outcome carries that secret and the card's id, card-7, and the
        // booking becomes current.
        assertEquals(BookingOutcome.PaymentConfirmationRequired("pi_secret", "card-7"), placing.updateBookingRequiringConfirmation("pi_secret", booking))
        assertEquals(booking, bookings.current)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aBookingTheServerDoesNotConfirmIsDropped() = runBlocking {
        // The server knows no booking with the id unknown-9, so completing it fails.
        assertTrue(placing.completeBookingWithoutPayment(BookingDetails(bookingId = "unknown-9")) is BookingOutcome.Failure)
        assertNull(bookings.current!!.bookingId) // the draft kept without it, for Book now again
    }
}
