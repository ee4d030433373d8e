/*
 * Shows the address map bottom sheet for a favourite. It hands the favourite from the navigation
 * arguments to the screen's AddressMapState before the base fragment sets up its view.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.components

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import favouriteactions.AddressMapBaseFragment
import favouriteactions.AddressMapState
import favouriteactions.FavouriteActionsBottomSheetArgs

internal class FavouriteActionsBottomSheetFragment :
    AddressMapBaseFragment<AddressMapState>(AddressMapState::class.java) {

    /**
     * Returning the activity's store means the screen state is shared across the activity rather
     * than owned by this fragment.
     */
    override val screenViewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: FavouriteActionsBottomSheetArgs by navArgs()
        // This must run before super.onViewCreated, so the base setup already has the favourite.
        screenViewModel.favourite = args.favourite

        super.onViewCreated(view, savedInstanceState)
    }
}
