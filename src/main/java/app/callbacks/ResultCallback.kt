/*
 * Forwards FavouriteAddressState event data to saveFavourite on the bound EditFavouriteView; the
 * body is the same as in ErrorCallback.
 */
package app.callbacks

import app.favourites.EditFavouriteView
import favourites.FavouriteAddressState
import kotlin.jvm.internal.FunctionReferenceImpl

class ResultCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), ((FavouriteAddressState.EventData) -> Any?) {
    override fun invoke(result: FavouriteAddressState.EventData) {
        return (receiver as EditFavouriteView).saveFavourite(result)
    }
}
