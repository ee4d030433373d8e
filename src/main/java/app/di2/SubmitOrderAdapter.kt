/*
 * Exposes the suspend AddFavouriteView.handle as a two-argument function: p1 is cast to
 * FavouriteAddressState and p2 must be the caller's Continuation; the call starts at once and
 * returns its result or the suspension marker.
 */
package app.di2

import app.favourites.AddFavouriteView
import favourites.FavouriteAddressState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class SubmitOrderAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = suspend { (receiver as AddFavouriteView).handle(p1 as FavouriteAddressState) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
}
