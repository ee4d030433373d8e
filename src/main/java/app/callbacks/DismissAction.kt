/*
 * Exposes FavouriteActionsView.dismiss as a no-argument function over the bound receiver, which
 * must be a FavouriteActionsView.
 */
package app.callbacks

import app.favourites.FavouriteActionsView
import kotlin.jvm.internal.FunctionReferenceImpl

class DismissAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        return (receiver as FavouriteActionsView).dismiss()
    }
}
