/*
 * Same two-argument shape as the favourite-address action, but forwards the type and address to
 * AddFavouriteView.addFavourite on the bound receiver.
 */
package app.callbacks

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.favourites.AddFavouriteView
import kotlin.jvm.internal.FunctionReferenceImpl

class FavouriteAddressSecondAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((DomainFavouriteType, DomainAddress) -> Any?) {
    override fun invoke(favouriteType: DomainFavouriteType, address: DomainAddress) {
        // Both arguments pass through unchanged; the receiver must be an AddFavouriteView or the
        // cast throws.
        return (receiver as AddFavouriteView).addFavourite(favouriteType, address)
    }
}
