/*
 * No-argument action whose kind chooses one of three paths: going back from the favourite actions
 * view, clearing and re-fetching the pairing-finalization address, or re-applying an edited
 * favourite's type to its form state.
 */
package app.callbacks

import app.favourites.FavouriteActionsView
import pairing.finalization.PairingFinalizationViewModel
import app.favourite.edit.EditFavouriteViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FavouriteTypeAction(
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
            1 -> {
                (receiver as PairingFinalizationViewModel).clearState()
                val owner = receiver as PairingFinalizationViewModel
                val scope = owner.viewModelScope
                val ctx = Dispatchers.IO
                // The fetch runs on the IO dispatcher inside viewModelScope, so it is cancelled if
                // the view model is cleared, and invoke returns without waiting for it.
                scope.launch(ctx) { owner.fetchAddress() }
            }
            else -> {
                val v = receiver as EditFavouriteViewModel
                // With no favourite loaded, t is null and formState receives null.
                val t = v.favourite?.type
                v.formState.invoke(t)
            }
        }
    }
}
