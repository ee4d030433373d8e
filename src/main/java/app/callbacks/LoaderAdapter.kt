/*
 * Kind 0 loads prebookings in the background, and kind 1 calls
 * PaymentAuthorizationViewModel.refresh. Any other kind marks the bottom sheet as loading and
 * starts cancelling the booking of the selected payment method. Every kind returns Unit without
 * waiting for the background work.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.booking.prebooking.LoadingState
import app.booking.prebooking.PrebookingPaymentAuthorizationViewModel
import app.prebooking2.PrebookingHistoryViewModel
import app.ui.paymentauthorization.PaymentAuthorizationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// One reference class serves several targets; kind picks which one is called.
class LoaderAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val vm = receiver as PrebookingHistoryViewModel
                vm.viewModelScope.launch(Dispatchers.IO) { vm.loadPrebookings() }
            }
            1 -> (receiver as PaymentAuthorizationViewModel).refresh()
            else -> {
                val vm = receiver as PrebookingPaymentAuthorizationViewModel
                // The loading state is set before the id is checked. When no booking id is
                // present, no cancel request starts.
                vm.uiState.update { it.copy(bottomSheetLoadingState = LoadingState.LOADING) }
                // The ?. chain skips the launch when either selectedPaymentMethod or its bookingId
                // is null.
                vm.selectedPaymentMethod?.bookingId?.let { id ->
                    vm.viewModelScope.launch(Dispatchers.IO) { vm.cancelBooking(id) }
                }
            }
        }
        return Unit
    }
}
