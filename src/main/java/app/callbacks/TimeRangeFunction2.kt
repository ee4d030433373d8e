/*
 * Starts pickDateRange on a bound booking navigator as a suspend call, passing the first two
 * arguments as ZonedDateTime values. The third argument is the continuation, and the result or
 * COROUTINE_SUSPENDED is returned.
 */
package app.callbacks

import navigation.BookingNavigator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class TimeRangeFunction2(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return suspend { (receiver as BookingNavigator).pickDateRange(p1 as ZonedDateTime, p2 as ZonedDateTime) }.startCoroutineUninterceptedOrReturn(p3 as Continuation<Any?>)
    }
}
