package app.address.list

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/** An entry of the address lists (app.mapper's mapToItem makes each a list item). */
sealed interface SetTipViewModel {
    val id: String
}

/** A section header: home, work, or the other favourites. */
data class SectionHeaderModel(override val id: String, val type: DomainFavouriteType) : SetTipViewModel

/** An address that a search found. */
data class AddressModel(override val id: String, val address: DomainAddress) : SetTipViewModel

/** A saved favourite place. */
data class FavouriteModel(override val id: String, val favourite: DomainFavourite) : SetTipViewModel

/** A recent place. */
data class PlaceModel(override val id: String, val place: DomainFavourite) : SetTipViewModel {
    /** The place as the address search's recent entries read it. */
    val recent: DomainFavourite get() = place
}

/** The entry that adds a favourite of a type. */
data class AddFavouriteModel(override val id: String, val type: DomainFavouriteType) : SetTipViewModel
