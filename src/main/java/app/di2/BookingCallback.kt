/*
 * Binds a BookingEventHandler and exposes its suspending handle as a two-argument function. The
 * first argument is the FavouriteAddressState to handle, and the second is the caller's
 * continuation.
 */
package app.di2

import navigation.EventHandler as BookingEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import favourites.FavouriteAddressState

final class BookingCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * The lambda runs on the caller's thread without dispatcher interception. The result is either
     * handle's value or the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p0 = p1 as FavouriteAddressState
        val receiver = receiver as BookingEventHandler
        // Suspend target: the last argument is the caller's continuation.
        return suspend { receiver.handle(p0) }
                .startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
