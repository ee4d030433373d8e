package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import favourites.AddressMapState
import javax.inject.Inject
import search.SearchPrebookingConfirmationPickupAddressFragmentBase
import addresssearch.SearchPrebookingConfirmationPickupAddressViewModel
import sheet.SheetState
import app.theme.Dimens

@AndroidEntryPoint
class SearchPrebookingConfirmationPickupAddressFragment :
    SearchPrebookingConfirmationPickupAddressFragmentBase<SearchPrebookingConfirmationPickupAddressViewModel>(
        SearchPrebookingConfirmationPickupAddressViewModel::class.java
    ) {

    @Inject
    lateinit var favouriteActionsViewModel: AddressMapState
    override fun initialSheetState(): SheetState {
        return SheetState.EXPANDED
    }

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier() = Modifier.padding(top = Dimens.prebookingConfirmationTopPadding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        favouriteActionsViewModel.addressLiveData.observe(viewLifecycleOwner) { action ->
            if (action is AddressMapState.Action.SelectAddress && action.searchType == AddressSearchType.CONFIRMATION_PREBOOK_PICKUP) {
                viewModel.takeMeHere(action.address)
            } else {
                handleFavouriteAction(action)
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
