/*
 * Turns a bound receiver into a no-argument action: kind 0 shows the favourite delete dialog, 1
 * clears the app navigator, and any other value asks the edit-favourite model to dismiss.
 */
package app.callbacks

import app.favourites.FavouriteActionsView
import app.favourite.edit.EditFavouriteViewModel
import navigation.AppNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class ClearCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        // Each branch casts the receiver, so the kind passed in must match the receiver's type or
        // invoke throws ClassCastException.
        return when (kind) {
            0 -> (receiver as FavouriteActionsView).showDeleteDialog()
            1 -> (receiver as AppNavigator).clear()
            else -> {
                (receiver as EditFavouriteViewModel).requestDismiss()
            }
        }
    }
}
