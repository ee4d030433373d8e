package app.addresslist

import com.belronex.core.domain.model.favourites.DomainFavourite

/** A saved favourite offered in the destination screen's address list (app.address.DestinationViewModel.onFavouriteSelected). */
data class FavouriteItem(
    val domainFavourite: DomainFavourite,
)
