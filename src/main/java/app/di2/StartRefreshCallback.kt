/*
 * Zero-argument function returning Unit with four mode-chosen targets:
 * BookingNavigator.clearBookings (0), FavouriteNavigator.openFavouriteList (1), the
 * EventReporter's a (2), and CustomFieldsViewModel.onCustomFieldNextClick (any other mode).
 */
package app.di2

import com.stripe.android.paymentsheet.analytics.EventReporter
import customfields.CustomFieldsViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator
import navigation.FavouriteNavigator

final class StartRefreshCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        // Copying the inherited receiver into a local val lets each standalone cast below narrow
        // its type for the call that follows.
        val receiver = receiver
        when (mode) {
            0 -> {
                receiver as BookingNavigator
                return receiver.clearBookings()
            }
            
            1 -> {
                receiver as FavouriteNavigator
                return receiver.openFavouriteList()
            }
            
            2 -> {
                receiver as EventReporter
                return receiver.a()
            }
            
            else -> {
                // Mode 3 and beyond, or a negative mode, ends up here.
                receiver as CustomFieldsViewModel
                return receiver.onCustomFieldNextClick()
            }
        }
    }
}
