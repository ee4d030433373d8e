/*
 * Exposes FavouriteNavigator.onFavouriteEvent as a Function1 over EventData, passing each event
 * through unchanged.
 */
package app.callbacks

import navigation.FavouriteNavigator
import favourites.FavouriteAddressState.EventData
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * If the receiver is not a FavouriteNavigator, invoke throws ClassCastException.
 */
class PaymentHandlerAdapter(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<EventData, Any?> {
    override fun invoke(event: EventData): Any? {
        (receiver as FavouriteNavigator).onFavouriteEvent(event)
        return Unit
    }
}
