/*
 * One-argument callback that casts its argument to DomainFavourite and passes it to
 * selectFavourite on the bound BookingNavigator, returning that call's result.
 */
package app.di2

import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

class FavouriteAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (receiver as BookingNavigator).selectFavourite(p1 as DomainFavourite)
}
