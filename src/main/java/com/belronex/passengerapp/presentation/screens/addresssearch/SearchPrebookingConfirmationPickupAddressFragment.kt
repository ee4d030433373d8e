/*
 * Shows the pickup address search screen for prebooking confirmation, padded at the top by the
 * confirmation dimension and reporting an expanded initial sheet state. An AddressMapState
 * injected directly supplies favourite actions, which are observed for as long as the view lives
 * and forwarded to handleFavouriteAction.
 */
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
    fun initialSheetState(): SheetState {
        return SheetState.EXPANDED
    }

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier() = Modifier.padding(top = Dimens.prebookingConfirmationTopPadding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before super.onCreateView, so the subscription is in place for the first
        // view. viewLifecycleOwner ties its removal to the view's destruction.
        favouriteActionsViewModel.favouritesLiveData.observe(viewLifecycleOwner) { action ->
                handleFavouriteAction(action)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
