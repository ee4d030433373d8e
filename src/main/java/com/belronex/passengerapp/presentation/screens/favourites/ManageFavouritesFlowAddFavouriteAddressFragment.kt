/*
 * Address screen of the manage-favourites flow. It reads the favourite type from its navigation
 * arguments and passes it to the view model in initArguments.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import androidx.navigation.fragment.navArgs
import app.favourites.injection.ManageAddressFragmentBase
import app.favourites.injection.ManageFavouritesFlowAddFavouriteAddressFragmentArgs
import app.favourites.injection.ManageFavouritesViewModel

class ManageFavouritesFlowAddFavouriteAddressFragment : ManageAddressFragmentBase<ManageFavouritesViewModel>(ManageFavouritesViewModel::class.java) {

    override fun initArguments() {
        // navArgs is lazy, so the arguments bundle is parsed only when favouriteType is read.
        val args: ManageFavouritesFlowAddFavouriteAddressFragmentArgs by navArgs()
        viewModel.initFavouriteType(args.favouriteType)
    }
}
