/*
 * Destination address search used when editing a prebooking from history. Its content uses the
 * edit-specific top spacing, and it keeps the base class's sheet size. Before the base view is
 * created, favourites LiveData changes are routed to handleFavouriteAction for as long as the view
 * lives.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import addresssearch.SearchHistoryEditPrebookingDestinationAddressFragmentBase
import addresssearch.SearchHistoryEditPrebookingDestinationAddressViewModel
import favourites.AddressMapState
import app.theme.Dimens

class SearchHistoryEditPrebookingDestinationAddressFragment : SearchHistoryEditPrebookingDestinationAddressFragmentBase<SearchHistoryEditPrebookingDestinationAddressViewModel>(SearchHistoryEditPrebookingDestinationAddressViewModel::class.java) {

    /**
     * Must be assigned before onCreateView, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favouriteActionsViewModel: AddressMapState

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier = Modifier.padding(top = Dimens.editContentTopSpacing)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Subscribed before the base view is built, with viewLifecycleOwner, so
        // handleFavouriteAction stops receiving values once the view is destroyed.
        favouriteActionsViewModel.favouritesLiveData.observe(
            viewLifecycleOwner,
            ::handleFavouriteAction
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
