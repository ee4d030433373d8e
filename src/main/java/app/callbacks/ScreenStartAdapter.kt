/*
 * Kind 0 hides the booking details on BookingPricingView. Any other kind launches
 * PrebookingConfirmationViewModel.viaSet on Dispatchers.IO without waiting for it. Both paths
 * return Unit at once.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.booking.prebooking.PrebookingConfirmationViewModel
import app.booking.view.BookingPricingView
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One reference class serves several targets; kind picks which one is called.
class ScreenStartAdapter(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> (receiver as BookingPricingView).hideBookingDetails()
            else -> {
                val vm = receiver as PrebookingConfirmationViewModel
                // The job is not kept, so only cancelling viewModelScope stops it.
                vm.viewModelScope.launch(Dispatchers.IO) { vm.viaSet() }
            }
        }
        return Unit
    }
}
