package com.belronex.passengerapp.presentation.screens.favourites

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.favourites.injection.ManageAddressFragmentBase
import app.favourites.injection.ManageFavouriteActionsViewModel
import app.favourites.injection.ManageFavouritesAddFavouriteAddressFragmentArgs
import app.favourites.injection.ManageFavouritesViewModel
import favourites.BaseFavouritesViewModel

class ManageFavouritesFlowAddFavouriteAddressFragment : ManageAddressFragmentBase<ManageFavouritesViewModel>(ManageFavouritesViewModel::class.java) {

    override fun initArguments() {
        val args: ManageFavouritesAddFavouriteAddressFragmentArgs by navArgs()
        fragmentViewModel.setFavouriteType(args.favouriteType)
    }

    private val viewModel: ManageFavouriteActionsViewModel by activityViewModels()
    override fun getViewModel(): BaseFavouritesViewModel {
        return viewModel
    }
}
