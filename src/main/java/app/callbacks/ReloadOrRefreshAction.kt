/*
 * No-argument action: kind 0 shows suggestions in the favourite actions view, and any other kind
 * calls refresh on the bound receiver cast to BaseElnoViaViewModel.
 */
package app.callbacks

import app.favourites.FavouriteActionsView
import elnovia.BaseElnoViaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ReloadOrRefreshAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        return when (kind) {
            0 -> (receiver as FavouriteActionsView).showSuggestions()
            else -> (receiver as BaseElnoViaViewModel).refresh()
        }
    }
}
