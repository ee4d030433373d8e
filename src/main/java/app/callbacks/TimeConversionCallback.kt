/*
 * Starts pickDate on a bound address navigator as a suspend call. It takes the ZonedDateTime from
 * the first argument and the continuation from the second, and returns the result or
 * COROUTINE_SUSPENDED.
 */
package app.callbacks

import navigation.AddressNavigator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class TimeConversionCallback(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return suspend { (receiver as AddressNavigator).pickDate(p1 as ZonedDateTime) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
