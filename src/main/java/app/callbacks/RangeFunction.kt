/*
 * Three-argument bound function reference. p0 and p1 are ZonedDateTime bounds, and p2 is the
 * caller's Continuation. It starts the BookingNavigator receiver's suspending pickDateRange and
 * returns its result, or COROUTINE_SUSPENDED if it suspends.
 */
package app.callbacks

import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

class RangeFunction(
    i2: Int,
    obj: Any,
    cls: Class<*>,
    str: String,
    str2: String,
    i3: Int
) : FunctionReferenceImpl(i2, obj, cls, str, str2, i3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        return suspend { (receiver as BookingNavigator).pickDateRange(p0 as ZonedDateTime, p1 as ZonedDateTime) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
