/*
 * Two-argument bound function reference for suspend calls. In both branches p1 is the caller's
 * Continuation. Index 0 saves a BookingDetails through the BookingPricingView receiver, and any
 * other index picks a date through the BookingNavigator receiver.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import booking.BookingDetails
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

class BookingFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int,
    private val index: Int,
) : FunctionReferenceImpl(i2, rectangle, klass, str, str2, i3),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (index) {
            0 -> {
                val p01: BookingDetails = p0 as BookingDetails
                val p11: Any? = p1
                // Runs without dispatcher interception and returns the result, or
                // COROUTINE_SUSPENDED when saveBooking suspends.
                suspend { (receiver as BookingPricingView).saveBooking(p01) }.startCoroutineUninterceptedOrReturn(p11 as Continuation<Any?>)
            }
            else -> {
                val p01: ZonedDateTime = p0 as ZonedDateTime
                val p11: Any? = p1
                // A p0 that is not a ZonedDateTime throws ClassCastException before the navigator
                // is called.
                suspend { (receiver as BookingNavigator).pickDate(p01) }.startCoroutineUninterceptedOrReturn(p11 as Continuation<Any?>)
            }
        }
    }
}
