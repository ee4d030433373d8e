/*
 * Kind 0 shows an error on BookingPricingView, and kind 1 refreshes BookingNavigator. Any other
 * kind saves the communication language for RefreshViewModel in the background and marks the save
 * button as loading. Each kind returns Unit at once.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.booking.view.BookingPricingView
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.BookingNavigator
import fenvolia.RefreshViewModel
import fenvolia.saveCommunicationLanguage

// One reference class serves several targets; kind picks which one is called.
class RefreshAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> (receiver as BookingPricingView).showError()
            1 -> (receiver as BookingNavigator).refresh()
            else -> {
                val model = receiver as RefreshViewModel
                val state = model.saveButtonLive
                // Posts a copy of the current button state with isLoading set. If saveButtonLive
                // holds null, null is posted.
                state.postValue(state.value?.copy(isLoading = true))
                model.viewModelScope.launch(Dispatchers.IO) {
                    model.saveCommunicationLanguage()
                }.invokeOnCompletion {
                    // isSelected is cleared when the save job ends, whether it completed, failed
                    // or was cancelled.
                    model.isSelected = false
                }
            }
        }
        return Unit
    }
}
