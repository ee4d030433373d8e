/*
 * No-argument action: kind 0 navigates back from the favourite actions view, kind 1 finishes the
 * app navigator, and other kinds feed the edited favourite's type back into the form state.
 */
package app.callbacks

import app.favourites.FavouriteActionsView
import app.favourite.edit.EditFavouriteViewModel
import navigation.AppNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class FavouriteTypeSwitchAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Unit) {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as FavouriteActionsView).navigateBack()
            1 -> (receiver as AppNavigator).finish()
            else -> {
                val v = receiver as EditFavouriteViewModel
                val f = v.favourite
                // A missing favourite yields a null type, and formState is still invoked; for
                // example, kind 2 with favourite null calls formState(null).
                val t = f?.type
                v.formState.invoke(t)
            }
        }
    }
}
