/*
 * Kind 0 dismisses the favourite actions view; every other kind starts two background jobs on a
 * pairing-finalization view model.
 */
package app.callbacks

import pairing.finalization.PairingFinalizationViewModel
import app.favourites.FavouriteActionsView
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class LaunchAction(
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
            0 -> (receiver as FavouriteActionsView).dismiss()
            else -> {
                val owner = receiver as PairingFinalizationViewModel
                val scope = owner.viewModelScope
                val ctx = Dispatchers.IO
                // Each job is launched separately on the IO dispatcher, so fetchAddress and
                // onDestinationSelected may run concurrently, neither waits for the other, and
                // both are cancelled when the view model is cleared.
                scope.launch(ctx) { owner.fetchAddress() }
                // Reading viewModelScope again returns the same scope for the same view model, so
                // both launches share one lifetime.
                val scope2 = owner.viewModelScope
                scope2.launch(ctx) { owner.onDestinationSelected() }
            }
        }
    }
}
