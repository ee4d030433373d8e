/*
 * Saves the address of the selected recent entry as the chosen address.
 */
package addresssearch

import entries.RecentItemModel

suspend fun onRecentSelectedCoroutine(viewModel: SearchAddressViewModel, recentItem: RecentItemModel) {
    viewModel.saveSelectedAddress(address = recentItem.recent.address)
}
