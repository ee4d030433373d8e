/*
 * Mixes suspending and plain targets under one one-argument signature, picked by mode. Modes 0 to
 * 2 treat the argument as the caller's continuation and suspend on
 * BookingNavigator.awaitFavourites or AddressNavigator.awaitAddress. Any other mode treats the
 * argument as a number and deletes a favourite through FavouritesListViewModel.
 */
package app.di2

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressNavigator
import navigation.BookingNavigator

final class FavouriteHomeCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val receiver = receiver as BookingNavigator
                // Suspend target: the single argument is the caller's continuation.
                return suspend { receiver.awaitFavourites() }
                        .startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            
            // Modes 1 and 2 run identical code.
            1, 
            2 -> {
                val receiver = receiver as AddressNavigator
                return suspend { receiver.awaitAddress() }
                        .startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }
            
            else -> {
                // Accepts any Number and converts it with toInt, so 5L becomes 5 and 3.9 becomes 3
                // (truncated toward zero).
                val p0 = (p1 as Number).toInt()
                val receiver = receiver as FavouritesListViewModel
                return receiver.deleteFavourite(p0)
            }
        }
    }
}
