/*
 * Bound function reference whose single argument is the caller's Continuation. It starts the
 * AppNavigator receiver's suspending onBookingConfirmed and returns its result, or
 * COROUTINE_SUSPENDED if it suspends.
 */
package app.callbacks

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AppNavigator

class DeleteFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int
) : FunctionReferenceImpl(i2, rectangle, klass, str, str2, i3),
    Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return suspend { (receiver as AppNavigator).onBookingConfirmed() }.startCoroutineUninterceptedOrReturn(p0 as Continuation<Any?>)
    }
}
