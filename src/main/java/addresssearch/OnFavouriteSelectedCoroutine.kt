/*
 * Saves the address stored inside the selected favourite as the chosen address.
 */
package addresssearch

import entries.FavouriteItemModel

suspend fun onFavouriteSelectedCoroutine(viewModel: SearchAddressViewModel, fav: FavouriteItemModel) {
    val favourite = fav.favourite.address
    viewModel.saveSelectedAddress(address = favourite)
}
