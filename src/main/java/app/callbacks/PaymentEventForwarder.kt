/*
 * Lets BookingNavigator.onFavouriteEvent be passed as a Function1 over EventData: each event goes
 * straight to the stored navigator.
 */
package app.callbacks

import navigation.BookingNavigator
import favourites.FavouriteAddressState.EventData
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A receiver of any type other than BookingNavigator makes invoke throw ClassCastException.
 */
class PaymentEventForwarder(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<EventData, Any?> {
    override fun invoke(event: EventData): Any? {
        (receiver as BookingNavigator).onFavouriteEvent(event)
        return Unit
    }
}
