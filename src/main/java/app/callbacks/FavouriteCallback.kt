/*
 * Adapts BookingNavigator.onFavouriteSelected to a one-argument function: the chosen
 * DomainFavourite is passed straight to the bound receiver, which must be a BookingNavigator.
 */
package app.callbacks

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.BookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class FavouriteCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((DomainFavourite) -> Any?) {
    override fun invoke(favourite: DomainFavourite) {
        return (receiver as BookingNavigator).onFavouriteSelected(favourite)
    }
}
