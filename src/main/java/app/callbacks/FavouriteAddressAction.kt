/*
 * Two-argument function that hands a favourite type and an address to
 * FavouriteActionsView.addFavourite on the bound receiver, unchanged and in the same order.
 */
package app.callbacks

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.favourites.FavouriteActionsView
import kotlin.jvm.internal.FunctionReferenceImpl

class FavouriteAddressAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((DomainFavouriteType, DomainAddress) -> Any?) {
    override fun invoke(favouriteType: DomainFavouriteType, address: DomainAddress) {
        // The cast throws ClassCastException if the receiver bound at construction is not a
        // FavouriteActionsView.
        return (receiver as FavouriteActionsView).addFavourite(favouriteType, address)
    }
}
