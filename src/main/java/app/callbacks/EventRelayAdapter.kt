/*
 * Forwards each FavouriteAddressState.EventData to FavouriteNavigator.onFavouriteEvent on the
 * bound receiver and returns Unit. It matches EventForwardAdapter call for call.
 */
package app.callbacks

import favourites.FavouriteAddressState
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.FavouriteNavigator

class EventRelayAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<FavouriteAddressState.EventData, Any?> {
    override fun invoke(state: FavouriteAddressState.EventData): Any? {
        (receiver as FavouriteNavigator).onFavouriteEvent(state)
        return Unit
    }
}
