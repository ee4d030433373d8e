/*
 * Gives navigators one suspending entry point for FavouriteAddressState updates.
 */
package navigation

import favourites.FavouriteAddressState

interface EventHandler {
    suspend fun handle(state: FavouriteAddressState)
}
