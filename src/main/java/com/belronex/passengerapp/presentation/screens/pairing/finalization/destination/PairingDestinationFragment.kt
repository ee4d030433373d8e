/*
 * Shows the pairing destination picker as an expanded sheet with extra top padding, and uses the
 * view that the base fragment builds. Before the base creates that view, the fragment observes
 * favouritesLiveData on the AddressMapState held in favouriteActionsViewModel. It calls onStopped
 * on the destination view model whenever an emitted event yields non-null content.
 */
package com.belronex.passengerapp.presentation.screens.pairing.finalization.destination

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer
import favourites.AddressMapState
import app.presentation.hilt.HiltBaseFragment as DestinationBaseFragment
import app.pairing.destination.DestinationViewModel
import sheet.SheetState
import app.theme.Dimens

class PairingDestinationFragment : DestinationBaseFragment<DestinationViewModel>(DestinationViewModel::class.java) {

    override val sizeMode: SheetState
        get() = SheetState.EXPANDED

    /**
     * Must be assigned before onCreateView runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favouriteActionsViewModel: AddressMapState

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier
        = Modifier.padding(top = Dimens.pairingTopPadding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each event goes through consumeContent, and a null result leaves the view model
        // untouched.
        favouriteActionsViewModel.favouritesLiveData.observe(viewLifecycleOwner, Observer { if (it.consumeContent() != null) viewModel.onStopped() })
        // May return null, as the nullable return type allows.
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
