/*
 * Zero-argument function that refreshes whichever receiver it was bound to, choosing by mode:
 * BookingNavigator.refreshBookings for 0 and BookingPricingView.refresh for any other value.
 */
package app.di2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator
import app.booking.view.BookingPricingView

final class NoArgActionCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val receiver = receiver as BookingNavigator
                return receiver.refreshBookings()
            }
            
            else -> {
                // Any nonzero mode, 1 or -1 alike, expects a BookingPricingView receiver.
                val receiver = receiver as BookingPricingView
                return receiver.refresh()
            }
        }
    }
}
