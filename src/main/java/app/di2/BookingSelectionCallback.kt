/*
 * One class serves two suspending targets, chosen by the mode fixed at construction. Mode 0 passes
 * a FavouriteAddressState to BookingPricingView.handle, and any other mode passes a ZonedDateTime
 * to BookingNavigator.scheduleAt. In both cases the second argument is the caller's continuation.
 */
package app.di2

import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator
import app.booking.view.BookingPricingView
import favourites.FavouriteAddressState

/**
 * mode must match the bound receiver's type; a mismatch only shows up as a ClassCastException when
 * invoke runs.
 */
final class BookingSelectionCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 is matched explicitly, so 1, 7 or a negative mode all take the scheduling branch.
        when (mode) {
            0 -> {
                val p0 = p1 as FavouriteAddressState
                val receiver = receiver as BookingPricingView
                // Suspend target: the last argument is the caller's continuation.
                return suspend { receiver.handle(p0) }
                        .startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
            }
            
            else -> {
                val p0 = p1 as ZonedDateTime
                val receiver = receiver as BookingNavigator
                // As in mode 0, scheduleAt's value or the suspension marker is passed straight
                // back to the caller.
                return suspend { receiver.scheduleAt(p0) }
                        .startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
            }
        }
    }
}
