/*
 * Shows the pairing-code check as a fully expanded sheet. onCreateView reads the navigation
 * arguments and passes the pairing info and intent id to the view model before it builds the
 * ComposeView, so init has run before AccountContent first composes. onResume calls onStopped on
 * that view model each time the fragment resumes.
 */
package com.belronex.passengerapp.presentation.screens.pairing.codevalidation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.account.AccountContent
import app.account.HiltFragment
import app.account.PairingCodeValidationFragmentArgs
import app.account.PairingCodeValidationViewModel
import sheet.SheetState

class PairingCodeValidationFragment :
    HiltFragment<PairingCodeValidationViewModel>(PairingCodeValidationViewModel::class.java) {

    override val sizeMode: SheetState
        get() = SheetState.EXPANDED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The navArgs delegate reads the fragment's arguments on first access and throws if the
        // fragment has no arguments.
        val args: PairingCodeValidationFragmentArgs by navArgs()
        // Stores the pairing data and publishes the driver and vehicle details
        viewModel.init(args.pairingInfo, args.pairingIntentId)
        // The base class's view is ignored, and this ComposeView is the only view shown.
        return ComposeView(requireContext()).apply {
            setContent { AccountContent(viewModel) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStopped()
    }
}
