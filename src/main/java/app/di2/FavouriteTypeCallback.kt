/*
 * Mode-selected one-argument function. Mode 0 opens the booking list on BookingNavigator, mode 1
 * selects an address String on AddressNavigator, and any other mode passes a DomainFavouriteType
 * to DestinationViewModel.setHomeWorkFavourite.
 */
package app.di2

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.address.DestinationViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressNavigator
import navigation.BookingNavigator

final class FavouriteTypeCallback(
        arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String,
        flags: Int, val mode: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // No cast is applied to p1 in this branch, so any value, null included, is
                // accepted.
                val receiver = receiver as BookingNavigator
                return receiver.openBookingList()
            }
            
            1 -> {
                // Unlike the other two branches, this one requires a String argument.
                val p0 = p1 as String
                val receiver = receiver as AddressNavigator
                return receiver.selectAddress(p0)
            }
            
            else -> {
                // Mode 2 and any other value not matched above expect a DomainFavouriteType
                // argument.
                val p0 = p1 as DomainFavouriteType
                val receiver = receiver as DestinationViewModel
                return receiver.setHomeWorkFavourite(p0)
            }
        }
    }
}
