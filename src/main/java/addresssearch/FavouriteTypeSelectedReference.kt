/*
 * Wraps a chosen favourite type in an EventData and passes it to onResult; if onResult is null,
 * nothing happens.
 */
package addresssearch

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import favourites.FavouriteAddressState

fun favouriteTypeSelectedReference(viewModel: SearchAddressViewModel, type: DomainFavouriteType) {
    viewModel.onResult?.invoke(
        FavouriteAddressState.EventData(
            event = type
        )
    )
}
