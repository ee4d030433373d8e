package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import be.BottomSheetFragmentBase
import be.CreditCardActionsArgs
import be.CreditCardActionsViewModel

/**
 * Bottom sheet fragment offering actions for a saved credit card.
 */
class CreditCardActionsBottomSheetFragment : BottomSheetFragmentBase<CreditCardActionsViewModel>(CreditCardActionsViewModel::class.java) {

    // The view model is shared with the hosting activity.
    override fun provideViewModelStore(): ViewModelStore = requireActivity().getViewModelStore()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: CreditCardActionsArgs by navArgs()
        getViewModel().cardId = args.cardId
        super.onViewCreated(view, savedInstanceState)
    }
}
