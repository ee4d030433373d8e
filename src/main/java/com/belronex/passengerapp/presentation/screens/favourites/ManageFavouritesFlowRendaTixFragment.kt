/*
 * Confirmation screen of the manage-favourites flow. The base class builds the view first, then
 * the favourite type and address from the navigation arguments are handed to the view model to
 * show.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.favourites.injection.ManageConfirmFragmentBase
import app.favourites.injection.ManageFavouritesFlowRendaTixFragmentArgs
import app.favourites.injection.ManageFavouritesConfirmViewModel

class ManageFavouritesFlowRendaTixFragment : ManageConfirmFragmentBase<ManageFavouritesConfirmViewModel>(ManageFavouritesConfirmViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is created before showFavourite runs, and that same view is returned
        // unchanged.
        val nestedView = super.onCreateView(inflater, container, savedInstanceState)

        val args: ManageFavouritesFlowRendaTixFragmentArgs by navArgs()
        // Both values come from the arguments bundle, which is parsed only when they are first
        // read here.
        viewModel.showFavourite(args.favouriteType, args.favouriteAddress)

        return nestedView
    }
}
