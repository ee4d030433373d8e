/*
 * Runs one of three no-argument actions on the bound receiver, chosen by mode: hiding progress on
 * a BookingPricingView (0), refreshing a RefreshableScreen (1), or dismissing an address on an
 * AddressNavigator (anything else).
 */
package app.di2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressNavigator
import app.booking.view.BookingPricingView
import screen.RefreshableScreen

final class ClearAndRefreshCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        // The receiver is cast only inside the chosen branch, so its type is checked on each call
        // rather than at construction.
        when (mode) {
            0 -> {
                val receiver = receiver as BookingPricingView
                return receiver.hideProgress()
            }
            
            1 -> {
                val receiver = receiver as RefreshableScreen
                return receiver.refreshScreen()
            }
            
            else -> {
                val receiver = receiver as AddressNavigator
                return receiver.dismissAddress()
            }
        }
    }
}
