package com.belronex.passengerapp.presentation.screens.pairing.finalization.destination

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.lifecycle.Observer
import app.lambdas.ScreenEventHandler
import app.map.AddressMapState
import app.pairing.destination.DestinationBaseFragment
import app.pairing.destination.DestinationViewModel
import app.sheet.SheetState
import app.theme.Dimens

class PairingDestinationFragment : DestinationBaseFragment<DestinationViewModel>(DestinationViewModel::class.java) {

    override val sizeMode: SheetState
        get() = SheetState.EXPANDED

    lateinit var favouriteActionsViewModel: AddressMapState

    @get:SuppressLint("ModifierFactoryExtensionFunction")
    override val contentModifier: Modifier
        get() = Modifier.padding(top = Dimens.pairingTopPadding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        favouriteActionsViewModel.addressLive.observe(viewLifecycleOwner, Observer(ScreenEventHandler(this, 1)))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
