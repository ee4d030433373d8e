package com.belronex.passengerapp.presentation.screens.payments

import app.payments.ManagePaymentMethodsFlowAddCardViewModel as AddCardFlowAddCardViewModel
import app.payments.ManagePaymentMethodsFlowFragmentBase as FlowFragmentBase

/**
 * Fragment for adding a credit card within the add-card flow.
 */
class AddCardFlowAddCardFragment : FlowFragmentBase<AddCardFlowAddCardViewModel>(AddCardFlowAddCardViewModel::class.java)
