/*
 * Picks one of four targets by mode, and the meaning of the single argument changes with it. In
 * modes 0 and 1 it is the caller's continuation for the suspending awaitBooking or awaitAddress.
 * In mode 2 it is a DomainFavourite for BookingNavigator.openFavourite. Otherwise it is a String
 * handed to onSuggestionItemSelected with a DestinationViewModel receiver.
 */
package app.di2

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.address.DestinationViewModel
import app.address.onSuggestionItemSelected
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressNavigator
import navigation.BookingNavigator

final class FavouriteLookupCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val receiver = receiver as BookingNavigator
                // Suspend target: the single argument is the caller's continuation.
                return suspend { receiver.awaitBooking() }
                        .startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            
            // If awaitAddress suspends, the marker is returned at once and its eventual result
            // resumes the caller's continuation instead.
            1 -> {
                val receiver = receiver as AddressNavigator
                return suspend { receiver.awaitAddress() }
                        .startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            
            2 -> {
                val p0 = p1 as DomainFavourite
                val receiver = receiver as BookingNavigator
                return receiver.openFavourite(p0)
            }
            
            else -> {
                // Mode 3 and any other unmatched value expect a String argument and a
                // DestinationViewModel receiver.
                val p0 = p1 as String
                val receiver = receiver as DestinationViewModel
                // onSuggestionItemSelected is imported as a top-level name from app.address and
                // called with the DestinationViewModel as its receiver.
                return receiver.onSuggestionItemSelected(p0)
            }
        }
    }
}
