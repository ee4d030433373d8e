/*
 * Bound one-argument function forwarding each FavouriteAddressState event unchanged to the
 * receiver's onFavouriteEvent; a receiver that is not a BookingNavigator makes the cast throw.
 */
package app.callbacks

import favourites.FavouriteAddressState
import navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class HandleResultCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((FavouriteAddressState.EventData) -> Any?) {
    override fun invoke(evt: FavouriteAddressState.EventData) {
        return (receiver as BookingNavigator).onFavouriteEvent(evt)
    }
}
