/*
 * Bound function reference that forwards a FavouriteAddressState.EventData argument to
 * onFavouriteEvent on the AppNavigator receiver.
 */
package app.callbacks

import favourites.FavouriteAddressState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AppNavigator

class CardSelectionFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int
) : FunctionReferenceImpl(i2, rectangle, klass, str, str2, i3),
    Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        val eventData = p0 as FavouriteAddressState.EventData
        (receiver as AppNavigator).onFavouriteEvent(eventData)
        // Returns Unit whatever onFavouriteEvent produces.
        return Unit
    }
}
