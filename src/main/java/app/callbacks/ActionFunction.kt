/*
 * Bound function reference that branches on index. Index 0 passes a BookingDetails argument to
 * showBooking on the BookingPricingView receiver. Any other index treats the argument as a
 * Continuation.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import booking.BookingDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressNavigator

class ActionFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int,
    private val index: Int,
) : FunctionReferenceImpl(i2, rectangle, klass, str, str2, i3),
    Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (index) {
            0 -> {
                val p1: BookingDetails = p as BookingDetails
                (receiver as BookingPricingView).showBooking(p1)
            }
            else -> {
                // Starts the AddressNavigator's suspending end in the caller's continuation and
                // returns its result, or COROUTINE_SUSPENDED if it suspends.
                suspend { (receiver as AddressNavigator).end() }.startCoroutineUninterceptedOrReturn(p as Continuation<Any?>)
            }
        }
    }
}
