package com.belronex.core.domain.model.favourites

import com.belronex.core.domain.model.address.DomainAddress

/**
 * A favourite place of the passenger: home, work or a named custom place. Parcelable, as its address (the first commit's
 * DomainAddress) is: the edit screen's arguments, which hold it, are parcelled with the activity's saved state.
 */
@kotlinx.parcelize.Parcelize
data class DomainFavourite(
    val id: String,
    var name: String,
    val type: DomainFavouriteType,
    val address: DomainAddress,
) : java.io.Serializable, android.os.Parcelable
