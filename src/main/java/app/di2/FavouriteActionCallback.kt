/*
 * Wraps three one-argument targets behind one function, selected by mode. Mode 0 opens a
 * destination from a String and mode 1 opens a DomainFavourite, both on BookingNavigator. Other
 * modes hand a RideEvent to RideTrackingViewModel.handleRideEvent. The target's return value is
 * passed back unchanged.
 */
package app.di2

import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator
import ride.RideEvent
import tracking.RideTrackingViewModel

final class FavouriteActionCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Modes 0 and 1 share the BookingNavigator receiver type but take different
                // argument types, so the argument must match the mode too.
                val p0 = p1 as String
                val receiver = receiver as BookingNavigator
                return receiver.openDestination(p0)
            }
            
            1 -> {
                val p0 = p1 as DomainFavourite
                val receiver = receiver as BookingNavigator
                return receiver.openFavourite(p0)
            }
            
            else -> {
                val p0 = p1 as RideEvent
                val receiver = receiver as RideTrackingViewModel
                return receiver.handleRideEvent(p0)
            }
        }
    }
}
