/*
 * Asks the fragment's favourite actions view model to refresh its data.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment

internal suspend fun collectPickupAddressRefresh(fragment: PickupAddressFragment) {
    fragment.favouriteActionsViewModel.refresh()
}
