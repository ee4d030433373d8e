/*
 * Address screen of the add-favourite flow. It reads the favourite type from its navigation
 * arguments and passes it to the view model in initArguments.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import androidx.navigation.fragment.navArgs
import app.favourites.injection.AddFavouriteFlowAddFavouriteAddressFragmentArgs
import app.favourites.injection.AddFavouriteAddressFragmentBase
import app.favourites.injection.AddFavouriteAddressViewModel

class AddFavouriteFlowAddFavouriteAddressFragment : AddFavouriteAddressFragmentBase<AddFavouriteAddressViewModel>(AddFavouriteAddressViewModel::class.java) {

    override fun initArguments() {
        // navArgs is lazy, so the arguments bundle is only parsed when favouriteType is read.
        val args: AddFavouriteFlowAddFavouriteAddressFragmentArgs by navArgs()
        viewModel.initFavouriteType(args.favouriteType)
    }
}
