package com.belronex.passengerapp.presentation.screens.favourites

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.favourites.injection.AddFavouriteAddressFragmentArgs
import app.favourites.injection.AddFavouriteAddressFragmentBase
import app.favourites.injection.AddFavouriteAddressViewModel
import app.favourites.injection.FavouriteActionsViewModel
import favourites.BaseFavouritesViewModel

class AddFavouriteFlowAddFavouriteAddressFragment : AddFavouriteAddressFragmentBase<AddFavouriteAddressViewModel>(AddFavouriteAddressViewModel::class.java) {

    override fun initArguments() {
        val args: AddFavouriteAddressFragmentArgs by navArgs()
        fragmentViewModel.setFavouriteType(args.favouriteType)
    }

    private val viewModel: FavouriteActionsViewModel by activityViewModels()
    override fun getViewModel(): BaseFavouritesViewModel {
        return viewModel
    }
}
