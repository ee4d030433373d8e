/*
 * No-argument action with four paths selected by kind: the favourite delete dialog, closing the
 * app navigator, clearing a pairing-finalization payment method, or deleting the edited favourite.
 */
package app.callbacks

import app.favourites.FavouriteActionsView
import pairing.finalization.PairingFinalizationViewModel
import app.favourite.edit.EditFavouriteViewModel
import app.favourite.edit.UnitMarker
import common.Resource
import navigation.AppNavigator
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ViewStateAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    verifyFields: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Any?) {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as FavouriteActionsView).showDeleteDialog()
            1 -> (receiver as AppNavigator).close()
            // Kind 2 sets the model's paymentMethod to null, then clears its
            // paymentMethodRepository, both on the calling thread.
            2 -> {
                (receiver as PairingFinalizationViewModel).paymentMethod = null
                (receiver as PairingFinalizationViewModel).paymentMethodRepository.clear()
            }
            else -> {
                val v = receiver as EditFavouriteViewModel
                // Deletion runs on the IO dispatcher in viewModelScope, and invoke returns before
                // it finishes.
                v.viewModelScope.launch(Dispatchers.IO) {
                    v.deleteFavourite()
                    // The result is posted only after deleteFavourite returns, so an exception
                    // from the delete ends the coroutine without posting.
                    v.deleteResult.postValue(Resource(UnitMarker))
                }
            }
        }
    }
}
