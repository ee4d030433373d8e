/*
 * Shows the search-history address screen for editing a prebooking via stop, passing its view
 * model class to a generic base. Favourite actions come from a view model held at activity scope
 * and go to handleFavouriteAction. loadData copies the query from the navigation arguments into
 * the view model, then starts it.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.di.ViewModelFactory
import favourites.AddressMapState
import javax.inject.Inject
import search.SearchHistoryEditPrebookingViaAddressFragmentArgs
import addresssearch.SearchHistoryEditPrebookingViaAddressFragmentBase
import addresssearch.SearchHistoryEditPrebookingViaAddressViewModel
import app.theme.Dimens

@AndroidEntryPoint
class SearchHistoryEditPrebookingViaAddressFragment :
    SearchHistoryEditPrebookingViaAddressFragmentBase<SearchHistoryEditPrebookingViaAddressViewModel>(
        SearchHistoryEditPrebookingViaAddressViewModel::class.java
    ) {

    @Inject
    lateinit var favouriteActionsViewModelProvider: ViewModelFactory<AddressMapState>
    private val favouriteActionsViewModel: AddressMapState by activityViewModels { favouriteActionsViewModelProvider }

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier() = Modifier.padding(top = Dimens.searchHistoryTopPadding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed. A
        // recreated view registers a fresh one instead of stacking a second.
        favouriteActionsViewModel.favouritesLiveData.observe(viewLifecycleOwner) {
            handleFavouriteAction(it)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun loadData() {
        // navArgs reads the fragment's arguments bundle when query is first read and throws
        // IllegalStateException if the fragment has no arguments.
        val args: SearchHistoryEditPrebookingViaAddressFragmentArgs by navArgs()
        // Set before onStarted so that start-up sees the query passed in by navigation.
        viewModel.query = args.query

        viewModel.onStarted()
    }
}
