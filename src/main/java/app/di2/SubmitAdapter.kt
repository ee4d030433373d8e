/*
 * Exposes the suspend EventHandler.handle as a two-argument function: p1 is cast to
 * FavouriteAddressState and p2 must be the caller's Continuation, and the call starts at once,
 * returning its result or the suspension marker.
 */
package app.di2

import favourites.FavouriteAddressState
import navigation.EventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class SubmitAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = suspend { (receiver as EventHandler).handle(p1 as FavouriteAddressState) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
}
