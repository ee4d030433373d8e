/*
 * Kind 0 runs AddressNavigator.end as a suspending call driven by the continuation it is given.
 * Any other kind handles a tap on a pairing suggestion: it tracks the tap, finds the tapped entry
 * in the full list, stores it as the selection and confirms it in the background.
 */
package app.callbacks

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.pairing.infoselection.PairingInfoSelectionViewModel
import app.dialog2.trackAnalyticsEventAsync
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.AddressNavigator

// One reference class serves several targets; kind picks which one is called.
class PairingSelectAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val navigator = receiver as AddressNavigator
                // The argument is the continuation of the suspending call.
                val call: suspend () -> Any? = { navigator.end() }
                @Suppress("UNCHECKED_CAST")
                return call.startCoroutineUninterceptedOrReturn(arg as Continuation<Any?>)
            }
            else -> {
                // The argument is a position in the displayed list. The analytics event is sent
                // before any lookup, so it fires even for an out-of-range index.
                val index = (arg as Number).toInt()
                val vm = receiver as PairingInfoSelectionViewModel
                vm.trackAnalyticsEventAsync(vm.analytics, AnalyticsEvent.PAIRING_INFO_SELECTED)

                val currentList = vm.suggestions.value
                val allList = vm.allSuggestions
                // getOrNull turns a missing list or a bad index into null. Example: index 5 on a
                // three-item list selects nothing.
                val item = if (currentList != null) currentList.getOrNull(index) else null
                // The displayed item is matched to the full list by bookingReferenceId; first
                // throws NoSuchElementException if no entry matches.
                val selected = if (item != null) allList.first { it.bookingReferenceId == item.bookingReferenceId } else null
                // Assigned even when null, which clears any earlier selection.
                vm.selectedPairingInfo = selected

                if (selected != null) {
                    // The displayed list is rebuilt from allSuggestions.
                    vm.suggestions.postValue(vm.toSuggestionItems(allList))
                    // dispatchAction(null) runs once the confirm job ends, whether it completed,
                    // failed or was cancelled.
                    vm.viewModelScope.launch(Dispatchers.IO) { vm.confirmPairingInfo(selected) }.invokeOnCompletion { vm.dispatchAction(null) }
                }
                return Unit
            }
        }
    }
}
