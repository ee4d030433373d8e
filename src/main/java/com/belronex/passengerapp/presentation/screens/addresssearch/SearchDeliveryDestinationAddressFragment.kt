/*
 * Delivery destination address search shown in a sheet that is always expanded, with its content
 * padded from the top. Before the base class creates the view, it subscribes to the favourites
 * LiveData of favouriteActionsViewModel, and each value goes to a DestinationResultObserver bound
 * to this fragment.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import addresssearch.DestinationResultObserver
import addresssearch.SearchDeliveryDestinationAddressFragmentBase
import addresssearch.SearchDeliveryDestinationAddressViewModel
import favourites.AddressMapState
import sheet.SheetState
import app.theme.Dimens

class SearchDeliveryDestinationAddressFragment :
    SearchDeliveryDestinationAddressFragmentBase<SearchDeliveryDestinationAddressViewModel>(
        SearchDeliveryDestinationAddressViewModel::class.java
    ) {

    /**
     * Must be assigned before onCreateView, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favouriteActionsViewModel: AddressMapState

    /**
     * Returns EXPANDED on every read, so the sheet never opens at another size.
     */
    override val sizeMode: SheetState
        get() = SheetState.EXPANDED

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier = Modifier.padding(top = Dimens.contentTopSpacing)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and each new view
        // gets its own subscription.
        favouriteActionsViewModel.favouritesLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer(DestinationResultObserver(this)::invoke)
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
