/*
 * Adapts BookingNavigator.pickDate to a Function2 that takes a ZonedDateTime and the caller's
 * Continuation, so it can be passed where a suspending date handler is expected.
 */
package app.callbacks

import navigation.BookingNavigator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class TimestampedResultMapper(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function2<ZonedDateTime, Continuation<Any?>, Any?> {
    override fun invoke(zonedDateTime: ZonedDateTime, continuation: Continuation<Any?>): Any? {
        // pickDate runs in the caller's context without dispatching. If it suspends,
        // COROUTINE_SUSPENDED is returned and the result arrives later through the continuation.
        return suspend { (receiver as BookingNavigator).pickDate(zonedDateTime) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
