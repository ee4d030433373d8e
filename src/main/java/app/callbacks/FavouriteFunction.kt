/*
 * Bound function reference that branches on index. Index 0 passes a String argument to z0 on an
 * AddressNavigator receiver. Any other index treats the receiver as FavouritesListViewModel,
 * tracks the selection and deletes the favourite at the given number.
 */
package app.callbacks

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.AddressNavigator

class FavouriteFunction(
    i2: Int,
    rectangle: Any,
    klass: Class<*>,
    str: String,
    str2: String,
    i3: Int,
    private val index: Int,
) : FunctionReferenceImpl(i2, rectangle, klass, str, str2, i3),
    Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (index) {
            0 -> {
                val p1: String = p as String
                (receiver as AddressNavigator).z0(p1)
            }
            else -> {
                val p1 = p as Number
                // Any Number is accepted and truncated by toInt, so 3.9 becomes 3.
                val int = p1.toInt()
                val thisViewModel = receiver as FavouritesListViewModel
                // Tracking runs before the delete and always reports CUSTOM, whatever type the
                // deleted favourite has.
                thisViewModel.trackFavouriteSelected(DomainFavouriteType.CUSTOM)
                thisViewModel.deleteFavourite(int)
            }
        }
    }
}
