/*
 * Exercises the use cases that write to the booking held in component.bookingRepository, each
 * reading it through CurrentBookingFromMemoryUseCase. A booking with no id is a draft, and placed,
 * with the id b-3, is a placed booking. Several writers act on only one of the two kinds and
 * answer Outcome.ErrorOutcome for the other kind or when no booking is held, while
 * Outcome.EmptyOutcome means the change was written. The last test runs two writers on separate
 * threads to check that neither overwrites the other's change.
 */
package rules.booking

import androidx.test.core.app.ApplicationProvider
import app.booking.address.BookingAddressUpdater
import app.booking.eta.SaveCurrentBookingEtaUseCase
import app.booking.notes.HasCurrentBookingNotesUseCase
import app.di.BaseApplication
import app.result2.Outcome
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import booking.BookingDetails
import booking.BookingEta
import booking.BookingOffer
import app.booking.saveoffer.SaveNotPlacedBookingOfferUseCase
import app.flight.FlightInfo
import app.usecase.flightnumber.SaveNotPlacedBookingFlightInfoUseCase
import app.usecase.flightnumber.SavePlacedBookingFlightInfoUseCase
import validation.FlightInfoValidator
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingdate.SaveNotPlacedBookingDateUseCase
import bookingdate.SavePlacedBookingDateUseCase
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.presentation.AddressFieldType
import com.belronex.core.presentation.AddressRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZoneId
import java.time.ZonedDateTime

/** What the booking screens change on the booking held in memory: a booking being made (no id) or a placed one. */
@RunWith(RobolectricTestRunner::class)
class CurrentBookingUpdatesTest {
    private val component = ApplicationProvider.getApplicationContext<BaseApplication>().component
    private val bookings = component.bookingRepository
    private val current = CurrentBookingFromMemoryUseCase(bookings)
    private val placed = BookingDetails(bookingId = "b-3")

    @Test
    fun theOfferScreensNotesCountOnlyWhenWrittenAndItsEtaIsKeptOnTheBookingHeld() = runBlocking {
        val notes = HasCurrentBookingNotesUseCase(current)
        val eta = SaveCurrentBookingEtaUseCase(current, component.bookingStateHolder)
        // No booking is held yet, so both calls fail.
        assertTrue(notes.hasNotes() is Outcome.ErrorOutcome)
        assertTrue(eta.save(4) is Outcome.ErrorOutcome)

        bookings.save(BookingDetails(notes = "  "))
        // Notes made only of spaces count as no notes.
        assertTrue(notes.hasNotes() is Outcome.ErrorOutcome)
        assertEquals(Outcome.EmptyOutcome, eta.save(4))
        assertEquals(BookingEta(4), bookings.current?.eta)
        assertEquals(Outcome.EmptyOutcome, eta.save(null))
        // Saving null clears the ETA rather than being refused.
        assertNull(bookings.current?.eta)

        bookings.save(placed.copy(notes = "Gate B"))
        assertEquals(Outcome.EmptyOutcome, notes.hasNotes())
        // The ETA writer accepts a placed booking as well as a draft.
        assertEquals(Outcome.EmptyOutcome, eta.save(4))
        assertEquals(BookingEta(4), bookings.current?.eta)
    }

    @Test
    fun aChosenDateGoesOnTheDraftFromTheOfferScreenAndOnThePlacedBookingFromItsEdit() = runBlocking {
        val date = ZonedDateTime.of(2026, 12, 14, 8, 15, 0, 0, ZoneId.of("Europe/Dublin"))
        val draftDate = SaveNotPlacedBookingDateUseCase(current, component.bookingStateHolder)
        val placedDate = SavePlacedBookingDateUseCase(current, component.bookingStateHolder)
        bookings.save(BookingDetails())
        // The writer for placed bookings refuses a draft.
        assertTrue(placedDate.save(date) is Outcome.ErrorOutcome)
        assertEquals(Outcome.EmptyOutcome, draftDate.save(date))
        // The date is stored as the epoch milliseconds of its instant, so the zone of the chosen
        // date decides the value.
        assertEquals(date.toInstant().toEpochMilli(), bookings.current?.pickupTime)

        bookings.save(placed)
        assertTrue(draftDate.save(date) is Outcome.ErrorOutcome)
        // The refused write leaves the placed booking's pickup time unset.
        assertNull(bookings.current?.pickupTime)
        assertEquals(Outcome.EmptyOutcome, placedDate.save(date.plusDays(1)))
        // The placed booking takes the date from its own writer, here one day later.
        assertEquals(date.plusDays(1).toInstant().toEpochMilli(), bookings.current?.pickupTime)
    }

    @Test
    fun aPickupOrDestinationChosenChangesOnlyItsOwnEndOfADraft() = runBlocking {
        val updater = BookingAddressUpdater(current, component.bookingStateHolder)
        val home = DomainAddress(description = "1 Harbour Street")
        val office = DomainAddress(description = "9 Dock Road")
        bookings.save(placed)
        // Addresses are changed only on a draft.
        assertTrue(updater.updateAddress(AddressFieldType.ORIGIN, home) is Outcome.ErrorOutcome)
        assertNull(bookings.current?.pickup)

        bookings.save(BookingDetails(pickup = office, destination = office))
        updater.updateAddress(AddressFieldType.ORIGIN, home)
        // Choosing the origin replaces only the pickup, and the destination keeps the office.
        assertEquals(listOf(home, office), listOf(bookings.current?.pickup, bookings.current?.destination))
        updater.updateAddress(AddressFieldType.DESTINATION, home)
        updater.updateAddress(AddressRequest("stop-1"), office)
        // The destination write took effect, and the request for stop-1 changed neither end, so
        // both ends are home.
        assertEquals(listOf(home, home), listOf(bookings.current?.pickup, bookings.current?.destination))
    }

    @Test
    fun aFlightIsKeptOnlyWhenValidAndOnlyOnTheBookingItsScreenServes() = runBlocking {
        val flight = FlightInfo(number = "BA123")
        val draftFlight = SaveNotPlacedBookingFlightInfoUseCase(current, component.bookingStateHolder, FlightInfoValidator())
        val placedFlight = SavePlacedBookingFlightInfoUseCase(current, component.bookingStateHolder, FlightInfoValidator())
        // This fails because no booking is held.
        assertTrue(draftFlight.save(flight) is Outcome.ErrorOutcome)

        bookings.save(BookingDetails())
        // A flight that the validator rejects is not saved on a draft.
        assertTrue(draftFlight.save(FlightInfo(number = "late")) is Outcome.ErrorOutcome)
        // The writer for placed bookings refuses a draft, so neither call sets a flight.
        assertTrue(placedFlight.save(flight) is Outcome.ErrorOutcome)
        assertNull(bookings.current?.flightInfo)
        assertEquals(Outcome.EmptyOutcome, draftFlight.save(flight))
        assertEquals(flight, bookings.current?.flightInfo)

        bookings.save(placed)
        // On a placed booking the roles swap, and the draft writer refuses.
        assertTrue(draftFlight.save(flight) is Outcome.ErrorOutcome)
        // An empty flight fails validation on a placed booking too.
        assertTrue(placedFlight.save(FlightInfo()) is Outcome.ErrorOutcome)
        assertEquals(Outcome.EmptyOutcome, placedFlight.save(flight))
        assertEquals(flight, bookings.current?.flightInfo)
    }

    @Test
    fun theChosenOfferGoesOnlyOnADraftAndLeavingTheOfferScreenClearsIt() = runBlocking {
        val saveOffer = SaveNotPlacedBookingOfferUseCase(current, component.bookingStateHolder)
        val offer = BookingOffer(fleetId = "fleet-1", id = "o-1", fare = 12.0)
        assertTrue(saveOffer.saveOffer(offer) is Outcome.ErrorOutcome)

        bookings.save(placed.copy(offer = offer))
        // A placed booking's offer cannot be changed.
        assertTrue(saveOffer.saveOffer(offer.copy(id = "o-2")) is Outcome.ErrorOutcome)
        // saveOffer(null) calls the use case object itself, not its saveOffer method; on a placed
        // booking the clear reports success but the offer stays.
        assertEquals(Outcome.EmptyOutcome, saveOffer(null))
        assertEquals(offer, bookings.current?.offer)

        bookings.save(BookingDetails())
        // On a draft the same call stores the offer.
        assertEquals(Outcome.EmptyOutcome, saveOffer(offer))
        assertEquals(offer, bookings.current?.offer)
        assertEquals(Outcome.EmptyOutcome, saveOffer(null))
        // Clearing the offer on a draft removes it.
        assertNull(bookings.current?.offer)
    }

    /** A screen reads its payment method again while its offer, or the offer's ETA, is saved (two threads, as the delivery order
     *  and the offer screen start them): both stay on the booking (one was lost: the delivery's offer never came, and its order never sent). */
    @Test
    fun anOfferOrItsEtaAndAPaymentMethodSavedAtOnceBothStay() {
        val payment = paymentmethod.SetPaymentMethodOnCurrentBookingUseCase(bookings)
        val offer = BookingOffer(fleetId = "fleet-1", id = "o-1", fare = 12.0)
        val eta = SaveCurrentBookingEtaUseCase(current, component.bookingStateHolder)
        // Many rounds make it likely that the two writes overlap at least once, and an update lost
        // in any round fails that round's assertion.
        repeat(4000) { round ->
            bookings.save(BookingDetails())
            // Both threads wait at this barrier, so their writes start together.
            val start = java.util.concurrent.CyclicBarrier(2)
            // Even rounds save the offer through the component's own use case, and odd rounds save
            // the ETA.
            val other = kotlin.concurrent.thread { start.await(); runBlocking { if (round % 2 == 0) component.saveNotPlacedBookingOfferUseCase.saveOffer(offer) else eta.save(4) } }
            start.await()
            payment.setCurrentSelectedPaymentMethod(paymentmethod.DomainPaymentMethod("cash-1", PaymentMethodTypeV2.cash, null))
            other.join()
            // The payment type is the string cash from PaymentMethodTypeV2.cash; the other half of
            // the pair is the offer or the ETA written by the other thread.
            assertEquals(if (round % 2 == 0) offer to "cash" else BookingEta(4) to "cash",
                bookings.current?.let { (if (round % 2 == 0) it.offer else it.eta) to it.paymentMethodType })
        }
    }
}
