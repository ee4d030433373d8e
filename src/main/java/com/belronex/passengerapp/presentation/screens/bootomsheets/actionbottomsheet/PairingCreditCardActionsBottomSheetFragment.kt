/*
 * Pairing card-actions bottom sheet sharing PaymentMethodListSharedViewModel through the
 * activity's ViewModelStore. onViewCreated assigns the card from PairingCreditCardActionsArgs
 * first and only then calls the base onViewCreated, so the base setup runs with the card present.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.screens.cardactions.HiltPairingCardActionsBottomSheet
import cardactions.PairingCreditCardActionsArgs
import pairing.PaymentMethodListSharedViewModel

class PairingCreditCardActionsBottomSheetFragment :
    HiltPairingCardActionsBottomSheet<PaymentMethodListSharedViewModel>(PaymentMethodListSharedViewModel::class.java) {

    override fun requireViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = getViewModel()
        val args by navArgs<PairingCreditCardActionsArgs>()
        viewModel.card = args.card
        super.onViewCreated(view, savedInstanceState)
    }
}
