/*
 * No-argument function that runs one of three targets by mode: BookingNavigator.closeBooking (0),
 * DispatchViewModel.clearErrorState (1), or FavouritesListViewModel.dmStartFavouritesRefresh (any
 * other mode).
 */
package app.di2

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import dispatch.DispatchViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

/**
 * Implements Function0<Unit>, so callers typed against it receive Unit rather than any result from
 * the target.
 */
final class FavouriteResetCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val receiver = receiver as BookingNavigator
                return receiver.closeBooking()
            }
            
            1 -> {
                // The DispatchViewModel cast is the only thing tying mode 1 to its receiver.
                val receiver = receiver as DispatchViewModel
                return receiver.clearErrorState()
            }
            
            else -> {
                // Mode 2, or any value not matched above, needs a FavouritesListViewModel
                // receiver.
                val receiver = receiver as FavouritesListViewModel
                return receiver.dmStartFavouritesRefresh()
            }
        }
    }
}
