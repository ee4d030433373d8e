/*
 * One-argument action over a bound receiver where kind decides how the untyped argument is read.
 */
package app.callbacks

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.favourites.FavouriteActionsView
import com.belronex.core.domain.model.favourites.DomainFavourite
import navigation.AppNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class FavouriteSwitchCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((Any?) -> Any?) {
    override fun invoke(evt: Any?) {
        return when (kind) {
            // Kind 0 accepts a nullable DomainFavouriteType, so a null argument is passed on as
            // null; any other kind casts to a non-null DomainFavourite, and there a null argument
            // throws.
            0 -> (receiver as FavouriteActionsView).selectFavouriteType(evt as DomainFavouriteType?)
            else -> (receiver as AppNavigator).openFavourite(evt as DomainFavourite)
        }
    }
}
