/*
 * Kind 0 dismisses the favourite actions view; other kinds act on the cancellation-reason list's
 * selected reason and decide whether and when to dismiss it.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.cancellationreason.CancellationReasonListViewModel
import app.favourites.FavouriteActionsView
import domain.cancellationreason.DomainCancellationReasonType
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProcessStateAction(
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
                val v = receiver as CancellationReasonListViewModel
                val reason = v.selectedReason
                // With no reason selected, nothing is submitted and the list is dismissed at once.
                if (reason != null) {
                    val result = when (reason) {
                        DomainCancellationReasonType.OTHER -> {
                            // OTHER is not submitted here; the value of onReasonSelected becomes
                            // result.
                            v.onReasonSelected(reason)
                        }
                        else -> {
                            v.viewModelScope.launch(Dispatchers.IO) {
                                v.onCancellationReasonSubmitted(reason)
                            }.invokeOnCompletion { v.requestDismiss() }
                        }
                    }
                    // Only the OTHER path can give null here, since the launch path yields a
                    // handle; for example, OTHER with onReasonSelected returning null dismisses,
                    // while a non-null value skips this dismissal.
                    if (result == null) {
                        v.requestDismiss()
                    }
                } else {
                    v.requestDismiss()
                }
            }
        }
    }
}
