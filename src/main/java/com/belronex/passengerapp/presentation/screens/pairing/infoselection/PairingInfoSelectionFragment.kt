/*
 * Renders the info selection pages in Compose inside a sheet that is held expanded, passing the
 * view model from BaseComposeFragment to PagesScreens.
 */
package com.belronex.passengerapp.presentation.screens.pairing.infoselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.pairing.infoselection.BaseComposeFragment
import app.pairing.infoselection.PagesScreens
import app.pairing.infoselection.PairingInfoSelectionViewModel
import sheet.SheetState

class PairingInfoSelectionFragment :
    BaseComposeFragment<PairingInfoSelectionViewModel>(PairingInfoSelectionViewModel::class.java) {

    override val sheetState: SheetState
        get() = SheetState.EXPANDED


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; only its side effects matter, and the ComposeView below is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        // This runs on every view creation, so coming back from the back stack calls it again.
        viewModel.onStarted()
        return ComposeView(requireContext()).apply {
            setContent {
                PagesScreens(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, after onStarted from onCreateView.
        viewModel.onStopped()
    }

}
