/*
 * Card-actions bottom sheet whose view model lives in the host activity's ViewModelStore, so it is
 * shared with other screens of that activity. The card from the navigation arguments is set on
 * that view model before the base onViewCreated runs, so the base setup already sees it.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.screens.cardactions.DeliveryCreditCardActionsArgs
import app.screens.cardactions.HiltDeliveryCardActionsBottomSheet
import delivery.DeliveryCreditCardActionsViewModel

class DeliveryCreditCardActionsBottomSheetFragment :
    HiltDeliveryCardActionsBottomSheet<DeliveryCreditCardActionsViewModel>(DeliveryCreditCardActionsViewModel::class.java) {

    override fun requireViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = getViewModel()
        val args by navArgs<DeliveryCreditCardActionsArgs>()
        viewModel.card = args.card
        super.onViewCreated(view, savedInstanceState)
    }
}
