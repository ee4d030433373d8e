/*
 * Lists the three categories that a saved favourite place can have.
 */
package com.belronex.core.data.model.favourites

enum class FavouriteType {
    HOME,
    WORK,
    CUSTOM,
}
