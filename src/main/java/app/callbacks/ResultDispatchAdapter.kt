/*
 * Kind 0 passes an OfferItem to OfferViewModel.onOfferSelected and returns Unit. Any other kind
 * runs FavouriteNavigator.loadFavourites as a suspending call, using the argument as its
 * continuation.
 */
package app.callbacks

import app.offerscreen.OfferViewModel
import app.offer.model.OfferItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.FavouriteNavigator

// One reference class serves several targets; kind picks which one is called.
class ResultDispatchAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                (receiver as OfferViewModel).onOfferSelected(arg as OfferItem)
                return Unit
            }
            else -> {
                val navigator = receiver as FavouriteNavigator
                // The argument is the continuation of the suspending call.
                val call: suspend () -> Any? = { navigator.loadFavourites() }
                // The lambda runs on the caller's thread. The returned value is either
                // loadFavourites' result or the suspension marker; in the suspended case the
                // continuation gets the result later.
                @Suppress("UNCHECKED_CAST")
                return call.startCoroutineUninterceptedOrReturn(arg as Continuation<Any?>)
            }
        }
    }
}
