package com.belronex.passengerapp.presentation.screens.payments

import app.payments.ManagePaymentMethodsFlowAddCardViewModel
import app.payments.ManagePaymentMethodsFlowFragmentBase

/**
 * Fragment for adding a credit card within the manage-payment-methods flow.
 */
class ManagePaymentMethodsFlowAddCardFragment : ManagePaymentMethodsFlowFragmentBase<ManagePaymentMethodsFlowAddCardViewModel>(ManagePaymentMethodsFlowAddCardViewModel::class.java)
