/*
 * Zero-argument function with four mode-selected targets: hiding the keyboard on
 * BookingPricingView (0), navigating home on FlowNavigator (1), closing the address map on
 * AddressNavigator (2), and requesting dismissal on DeliveryOrderViewModel (any other mode).
 */
package app.di2

import app.delivery.order.DeliveryOrderViewModel
import flow.FlowNavigator
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressNavigator
import app.booking.view.BookingPricingView

final class RefreshCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val receiver = receiver as BookingPricingView
                return receiver.hideKeyboard()
            }
            
            1 -> {
                val receiver = receiver as FlowNavigator
                return receiver.navigateToHome()
            }
            
            // Mode 2 is matched explicitly here, so the default branch covers 3 and above plus
            // negatives.
            2 -> {
                val receiver = receiver as AddressNavigator
                return receiver.closeAddressMap()
            }
            
            else -> {
                // Mode 3 or -1, for example, reaches this cast and needs a DeliveryOrderViewModel.
                val receiver = receiver as DeliveryOrderViewModel
                return receiver.requestDismiss()
            }
        }
    }
}
