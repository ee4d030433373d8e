/*
 * Passes each FavouriteAddressState.EventData to BookingPricingView.bindFavourites on the bound
 * receiver and returns Unit, whatever that call yields. A receiver of any other type fails with
 * ClassCastException.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import favourites.FavouriteAddressState
import kotlin.jvm.internal.FunctionReferenceImpl

class EventHandlerAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<FavouriteAddressState.EventData, Any?> {
    override fun invoke(state: FavouriteAddressState.EventData): Any? {
        (receiver as BookingPricingView).bindFavourites(state)
        return Unit
    }
}
