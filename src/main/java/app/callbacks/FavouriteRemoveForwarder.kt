/*
 * Exposes BookingNavigator.showFavourite as a Function1 over DomainFavourite, handing each
 * favourite to the stored navigator and returning Unit.
 */
package app.callbacks

import navigation.BookingNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver has to be a BookingNavigator, or invoke fails with ClassCastException.
 */
class FavouriteRemoveForwarder(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<DomainFavourite, Any?> {
    override fun invoke(favourite: DomainFavourite): Any? {
        (receiver as BookingNavigator).showFavourite(favourite)
        return Unit
    }
}
