package com.belronex.passengerapp.presentation.screens.payments

import Zd.ManagePaymentMethodsFlowAddCardViewModel
import Zd.ManagePaymentMethodsFlowFragmentBase

/**
 * Fragment for adding a credit card within the manage-payment-methods flow.
 */
class ManagePaymentMethodsFlowAddCardFragment : ManagePaymentMethodsFlowFragmentBase<ManagePaymentMethodsFlowAddCardViewModel>(ManagePaymentMethodsFlowAddCardViewModel::class.java)
