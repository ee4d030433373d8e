/*
 * Card-actions bottom sheet that resolves PaymentMethodListFragmentWithEvents from the host
 * activity's ViewModelStore. It copies the navigation argument's card into that instance before
 * calling the base onViewCreated, so whatever the base class sets up already sees the selected
 * card.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.screens.cardactions.HiltOfferCardActionsBottomSheet
import app.screens.cardactions.OfferCreditCardActionsArgs
import app.booking.paymentmethodlist.PaymentMethodListFragmentWithEvents

class OfferCreditCardActionsBottomSheetFragment :
    HiltOfferCardActionsBottomSheet<PaymentMethodListFragmentWithEvents>(PaymentMethodListFragmentWithEvents::class.java) {

    override fun requireViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = getViewModel()
        val args by navArgs<OfferCreditCardActionsArgs>()
        viewModel.card = args.card
        super.onViewCreated(view, savedInstanceState)
    }
}
