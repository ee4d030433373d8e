/*
 * Checks the booking validations on their own, with no Android runtime. The first test runs the
 * payment and flight checks through CompositeBookingValidation in that order, the second runs
 * CustomFieldsValidation over a repository that reads the current booking from a
 * BookingRepository, and the third checks CustomFieldsPolicy alone. In these tests
 * FieldsResult.CancelledState is the result a booking gets when nothing is asked of it.
 */
package rules.booking

import airport.AirportLookup
import app.bookingvalidation.CompositeBookingValidation
import app.bookingvalidation.CustomFieldsValidation
import app.bookingvalidation.FlightInfoValidation
import app.bookingvalidation.PaymentPresenceValidation
import app.customfields.remote.CustomFieldsApi
import app.network.NetworkClient
import app.result.FieldsResult
import booking.BookingDetails
import booking.BookingOffer
import booking.BookingRepository
import com.belronex.core.domain.model.address.DomainAddress
import customfield.CustomFields
import customfields.CustomFieldsRepository
import domain.customfields.BreadcrumbTag
import fieldpolicy.CustomFieldsPolicy
import flight.tracker.SetCaltaRixSeenUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import state.StateRepository

/** The checks a booking passes before it is placed (AppComponent.bookingValidation): the first that asks for something wins. */
class BookingValidationTest {
    private val airport = DomainAddress(description = "Terminal 1", types = listOf("airport"))
    /**
     * Shared with SetCaltaRixSeenUseCase, so setting it below is how the test marks the flight
     * screen as seen; each test gets a new, unset instance.
     */
    private val seen = StateRepository<Boolean>()
    private val checks = CompositeBookingValidation(listOf(PaymentPresenceValidation(), FlightInfoValidation(AirportLookup(), SetCaltaRixSeenUseCase(seen))))

    @Test
    fun thePaymentIsAskedForFirstThenTheFlightOfAnAirportPickupUntilItsScreenWasSeen() = runBlocking {
        // Without a payment method the payment check answers first, even for an airport pickup.
        assertEquals(FieldsResult.DoneState, checks.shouldRequest(BookingDetails(pickup = airport)))
        // the seen state never set counts as not seen
        assertEquals(FieldsResult.BusyState, checks.shouldRequest(BookingDetails(pickup = airport, paymentMethodType = "cash")))
        // A pickup whose types do not include airport needs no flight.
        assertEquals(FieldsResult.CancelledState, checks.shouldRequest(BookingDetails(pickup = DomainAddress(types = listOf("street")), paymentMethodType = "cash")))
        assertEquals(FieldsResult.CancelledState, checks.shouldRequest(BookingDetails(paymentMethodType = "cash")))
        seen.set(true)
        // Once the seen state is true, an airport pickup is no longer asked for its flight.
        assertEquals(FieldsResult.CancelledState, checks.shouldRequest(BookingDetails(pickup = airport, paymentMethodType = "cash")))
    }

    @Test
    fun customFieldsAreAskedOnlyOfAPaidBookingWithoutThemAndAFailedFetchIsAnError() = runBlocking {
        val bookings = BookingRepository()
        // The client points at a local address; no result asserted below comes from a successful
        // fetch.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(CustomFieldsApi::class.java)
        val validation = CustomFieldsValidation(CustomFieldsRepository(NetworkClient(api), bookings), CustomFieldsPolicy())
        val paid = BookingDetails(paymentMethodType = "cash", offer = BookingOffer(fleetId = null))

        // A booking that already carries custom fields, even an empty list, is not asked for them
        // again.
        assertEquals(FieldsResult.CancelledState, validation.shouldRequest(paid.copy(customFields = CustomFields(emptyList()))))
        // Without a payment method, custom fields are not asked for.
        assertEquals(FieldsResult.CancelledState, validation.shouldRequest(paid.copy(paymentMethodType = null)))
        // no current booking to read the fleet's fields for
        assertTrue(validation.shouldRequest(paid) is FieldsResult.CustomFieldsError)
        // an offer without a fleet: no fields asked
        bookings.save(paid)
        assertEquals(FieldsResult.CancelledState, validation.shouldRequest(paid))
    }

    /** The custom fields screen's check: complete once each required field has a value, an optional one may stay empty. */
    @Test
    fun customFieldsAreCompleteOnceEachRequiredOneHasAValue() {
        val reference = BreadcrumbTag("ref", "Reference", null, isRequired = true)
        val note = BreadcrumbTag("note", "Note", null, isRequired = false)
        assertEquals(false, CustomFieldsPolicy().isValidEventList(CustomFields(listOf(reference, note))))
        // Giving only the required reference a value makes the list valid while the optional note
        // stays empty.
        assertEquals(true, CustomFieldsPolicy().isValidEventList(CustomFields(listOf(reference.copy(value = "PO-7"), note))))
    }
}
