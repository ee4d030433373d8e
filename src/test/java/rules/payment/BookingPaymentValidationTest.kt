package rules.payment

import app.bookingvalidation.CompositeBookingValidation
import app.di5.BookingValidationModule
import app.di5.FleetModule
import app.di5.NetworkFleetModule
import app.result.FieldsResult
import booking.BookingDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Placing a booking: one with no payment method asks for one first (PaymentMethodRequired). */
class BookingPaymentValidationTest {
    private val validation = CompositeBookingValidation(listOf(
        FleetModule.providePaymentPresenceValidation(BookingValidationModule()),
        NetworkFleetModule.provideCardValidityValidation(BookingValidationModule()),
    ))

    @Test
    fun aBookingWithoutAPaymentMethodTypeMustChooseOneAndOneWithATypeGoesOn() = runBlocking {
        assertEquals(FieldsResult.DoneState, validation.shouldRequest(BookingDetails()))
        assertEquals(FieldsResult.CancelledState, validation.shouldRequest(BookingDetails(paymentMethodType = "cash")))
    }
}
