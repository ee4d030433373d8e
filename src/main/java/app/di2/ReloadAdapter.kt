/*
 * Exposes the suspend BookingNavigator.reload as a one-argument function whose argument must be
 * the caller's Continuation; it starts at once and returns the result or the suspension marker.
 */
package app.di2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

class ReloadAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = suspend { (receiver as BookingNavigator).reload() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
}
