/*
 * Two-argument bound function reference. p0 is a BookingDetails and p1 is the caller's
 * Continuation.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import booking.BookingDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class ModifyFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int
) : FunctionReferenceImpl(i2, rectangle, klass, str, str2, i3),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val p01: BookingDetails = p0 as BookingDetails
        val p11: Any? = p1
        // Runs saveBooking on the BookingPricingView receiver without interception and returns its
        // result, or COROUTINE_SUSPENDED if it suspends.
        return suspend { (receiver as BookingPricingView).saveBooking(p01) }.startCoroutineUninterceptedOrReturn(p11 as Continuation<Any?>)
    }
}
