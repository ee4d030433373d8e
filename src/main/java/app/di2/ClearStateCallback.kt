/*
 * Zero-argument function over a bound receiver that performs one of three resets by mode:
 * BookingPricingView.clearState for 0, FlowNavigator.navigateUp for 1, and
 * DeliveryOrderViewModel.clearSelectedPaymentMethod otherwise.
 */
package app.di2

import app.delivery.order.DeliveryOrderViewModel
import flow.FlowNavigator
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import app.booking.view.BookingPricingView

final class ClearStateCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val receiver = receiver as BookingPricingView
                return receiver.clearState()
            }
            
            1 -> {
                // Mode 1 must be paired with a FlowNavigator receiver, and this cast is the only
                // check.
                val receiver = receiver as FlowNavigator
                return receiver.navigateUp()
            }
            
            else -> {
                // Reached for mode 2 and any other value not matched above.
                val receiver = receiver as DeliveryOrderViewModel
                return receiver.clearSelectedPaymentMethod()
            }
        }
    }
}
