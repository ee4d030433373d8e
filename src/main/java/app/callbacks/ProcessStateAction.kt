package app.callbacks

import androidx.lifecycle.viewModelScope
import app.cancellationreason.CancellationReasonListViewModel
import app.favourites.FavouriteActionsView
import cancellation.BookingCancellationReasonType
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
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, verifyFields), (() -> Unit) {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as FavouriteActionsView).dismiss()
            else -> {
                val v = receiver as CancellationReasonListViewModel
                val reason = v.selectedReason
                if (reason != null) {
                    val result = when (reason) {
                        BookingCancellationReasonType.OTHER -> {
                            v.onReasonSelected(v.bookingId)
                        }
                        else -> {
                            v.viewModelScope.launch(Dispatchers.IO) {
                                v.submitReason(reason)
                            }.invokeOnCompletion { v.requestDismiss() }
                        }
                    }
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
