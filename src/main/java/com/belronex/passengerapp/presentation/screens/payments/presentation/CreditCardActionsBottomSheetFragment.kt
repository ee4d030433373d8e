package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.payments.creditcard.BottomSheetFragmentBase
import app.payments.creditcard.CreditCardActionsBottomSheetFragmentArgs as CreditCardActionsArgs
import app.payments.creditcard.CreditCardActionsViewModel

/**
 * Bottom sheet fragment offering actions for a saved credit card.
 */
class CreditCardActionsBottomSheetFragment : BottomSheetFragmentBase<CreditCardActionsViewModel>(CreditCardActionsViewModel::class.java) {

    // The view model is shared with the hosting activity.
    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: CreditCardActionsArgs by navArgs()
        getViewModel().selectedCard = args.card
        super.onViewCreated(view, savedInstanceState)
    }
}
