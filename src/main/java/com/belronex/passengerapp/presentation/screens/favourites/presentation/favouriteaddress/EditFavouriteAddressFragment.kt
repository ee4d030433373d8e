/*
 * Edit screen for a saved favourite address: it passes the favourite type from the navigation
 * arguments to the confirm view model, and gives the base fragment an activity-scoped view model
 * as its shared one.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress

import app.favourites.injection.ManageFavouriteActionsViewModel
import favourites.address.EditFavouriteAddressFragmentArgs
import addressui.FavouriteAddressBaseFragment
import favourites.address.FavouriteAddressConfirmViewModel
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import shared.SharedViewModel

class EditFavouriteAddressFragment :
    FavouriteAddressBaseFragment<FavouriteAddressConfirmViewModel>(FavouriteAddressConfirmViewModel::class.java) {
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    private val activityViewModel by activityViewModels<ManageFavouriteActionsViewModel>()

    override fun loadFromArguments() {
        val args by navArgs<EditFavouriteAddressFragmentArgs>()
        viewModel.initFavouriteType(args.favouriteType)
    }

    override fun provideSharedViewModel(): SharedViewModel = activityViewModel
}
