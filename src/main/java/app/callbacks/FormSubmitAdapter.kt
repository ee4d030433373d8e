/*
 * Exposes BookingPricingView.saveBooking on the bound receiver as a suspending function of
 * BookingDetails. It returns whatever saveBooking returns.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import booking.BookingDetails
import kotlin.jvm.internal.FunctionReferenceImpl

class FormSubmitAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (BookingDetails) -> Any? {
    override suspend fun invoke(booking: BookingDetails): Any? = (receiver as BookingPricingView).saveBooking(booking)
}
