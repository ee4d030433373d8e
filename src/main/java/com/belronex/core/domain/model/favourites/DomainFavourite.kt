package com.belronex.core.domain.model.favourites

import com.belronex.core.domain.model.address.DomainAddress

/** A favourite place of the passenger: home, work or a named custom place. */
data class DomainFavourite(
    val id: String,
    var name: String,
    val type: DomainFavouriteType,
    val address: DomainAddress,
) : java.io.Serializable
