/*
 * Three-argument bound function reference that starts pickDateRange on the FavouriteNavigator
 * receiver and returns its result, or COROUTINE_SUSPENDED if it suspends.
 */
package app.callbacks

import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.FavouriteNavigator

class TimeRangeFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int
) : FunctionReferenceImpl(i2, rectangle, klass, str, str2, i3),
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Both bounds are cast before the coroutine starts, so a bad argument throws
        // ClassCastException without reaching the navigator. p2 must be the caller's Continuation.
        val p01 = p0 as ZonedDateTime
        val p11 = p1 as ZonedDateTime
        return suspend { (receiver as FavouriteNavigator).pickDateRange(p01, p11) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
