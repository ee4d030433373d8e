/*
 * Zero-argument function over a bound navigator. Mode 0 opens booking details, mode 1 closes
 * favourites on FavouriteNavigator, and any other mode goes from the address screen to the offer
 * screen.
 */
package app.di2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator
import navigation.FavouriteNavigator

final class LoadActionCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val receiver = receiver as BookingNavigator
                return receiver.openBookingDetails()
            }
            
            1 -> {
                val receiver = receiver as FavouriteNavigator
                return receiver.closeFavourites()
            }
            
            else -> {
                // Shares the BookingNavigator receiver type with mode 0, so one navigator instance
                // can back two callbacks that differ only in mode.
                val receiver = receiver as BookingNavigator
                return receiver.goToOfferScreenFromAddress()
            }
        }
    }
}
