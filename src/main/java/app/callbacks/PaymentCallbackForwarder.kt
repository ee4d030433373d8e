/*
 * Wraps BookingPricingView.bindFavourites as a Function1 over FavouriteAddressState.EventData,
 * forwarding each event and returning Unit.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import favourites.FavouriteAddressState.EventData
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver must be a BookingPricingView, otherwise invoke throws ClassCastException.
 */
class PaymentCallbackForwarder(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<EventData, Any?> {
    override fun invoke(event: EventData): Any? {
        (receiver as BookingPricingView).bindFavourites(event)
        return Unit
    }
}
