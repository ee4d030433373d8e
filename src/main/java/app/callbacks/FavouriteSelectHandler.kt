/*
 * Adapts BookingPricingView.showFavourite to a Function1 over DomainFavourite: each call casts the
 * receiver, passes the favourite through and returns Unit.
 */
package app.callbacks

import app.booking.view.BookingPricingView
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Any receiver other than a BookingPricingView makes invoke throw ClassCastException.
 */
class FavouriteSelectHandler(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<DomainFavourite, Any?> {
    override fun invoke(favourite: DomainFavourite): Any? {
        (receiver as BookingPricingView).showFavourite(favourite)
        return Unit
    }
}
