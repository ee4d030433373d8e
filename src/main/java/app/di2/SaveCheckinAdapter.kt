/*
 * One-argument callback that casts its argument to FavouriteAddressState.EventData and passes it
 * to saveCheckin on the bound BookingNavigator.
 */
package app.di2

import favourites.FavouriteAddressState
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.BookingNavigator

class SaveCheckinAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (receiver as BookingNavigator).saveCheckin(p1 as FavouriteAddressState.EventData)
}
