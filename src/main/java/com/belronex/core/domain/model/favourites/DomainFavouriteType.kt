/*
 * Names a favourite's kind: home, work, or a named custom place.
 */
package com.belronex.core.domain.model.favourites

enum class DomainFavouriteType {
    HOME,
    WORK,
    CUSTOM,
}
