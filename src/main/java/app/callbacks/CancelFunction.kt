/*
 * Single-argument bound function reference. It casts the argument to BookingDetails, calls
 * showBooking on the BookingPricingView receiver, and returns that call's result.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import booking.BookingDetails
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class CancelFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int
) : FunctionReferenceImpl(i2, rectangle, klass, str, str2, i3),
    Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        val p01: BookingDetails = p0 as BookingDetails
        return (receiver as BookingPricingView).showBooking(p01)
    }
}
