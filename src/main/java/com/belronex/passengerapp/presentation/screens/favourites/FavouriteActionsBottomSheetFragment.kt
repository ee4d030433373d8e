/*
 * Bottom sheet of actions for a single favourite. Its view model lives in the activity's
 * ViewModelStore and gets the favourite from the navigation arguments.
 */
package com.belronex.passengerapp.presentation.screens.favourites

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import favouriteactions.AddressMapState
import app.favourites.injection.FavouriteActionsBottomSheetFragmentArgs
import app.favourites.injection.FavouriteActionsFragmentBase

class FavouriteActionsBottomSheetFragment : FavouriteActionsFragmentBase<AddressMapState>(AddressMapState::class.java) {

    /**
     * Scoping to the activity lets this sheet's view model outlive the sheet and be shared within
     * the activity.
     */
    override fun requireViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: FavouriteActionsBottomSheetFragmentArgs by navArgs()
        // Assigned before super.onViewCreated, so the favourite is already set when the base
        // class's view setup runs.
        viewModel.favourite = args.favourite
        super.onViewCreated(view, savedInstanceState)
    }
}
