/*
 * Shows the via-stop address search screen for prebooking confirmation, with the confirmation top
 * padding. loadData hands the navigation query to the view model and then starts it. onCreateView
 * subscribes to favourite actions from an AddressMapState injected directly and routes them to
 * handleFavouriteAction for as long as the view lives.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import favourites.AddressMapState
import javax.inject.Inject
import search.SearchPrebookingConfirmationViaAddressFragmentArgs
import search.SearchPrebookingConfirmationViaAddressFragmentBase
import addresssearch.SearchPrebookingConfirmationViaAddressViewModel
import app.theme.Dimens

@AndroidEntryPoint
class SearchPrebookingConfirmationViaAddressFragment :
    SearchPrebookingConfirmationViaAddressFragmentBase<SearchPrebookingConfirmationViaAddressViewModel>(
        SearchPrebookingConfirmationViaAddressViewModel::class.java
    ) {

    @Inject
    lateinit var favouriteActionsViewModel: AddressMapState

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier() = Modifier.padding(top = Dimens.prebookingConfirmationTopPadding)

    override fun loadData() {
        val args: SearchPrebookingConfirmationViaAddressFragmentArgs by navArgs()
        // Assigned before onStarted so start-up uses the passed query. Reading args throws
        // IllegalStateException if the fragment was opened without arguments.
        viewModel.query = args.query

        viewModel.onStarted()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        favouriteActionsViewModel.favouritesLiveData.observe(viewLifecycleOwner) { action ->
            handleFavouriteAction(action)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
