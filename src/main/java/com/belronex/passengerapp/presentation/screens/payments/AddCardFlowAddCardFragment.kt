package com.belronex.passengerapp.presentation.screens.payments

import Zd.AddCardFlowAddCardViewModel
import Zd.FlowFragmentBase

/**
 * Fragment for adding a credit card within the add-card flow.
 */
class AddCardFlowAddCardFragment : FlowFragmentBase<AddCardFlowAddCardViewModel>(AddCardFlowAddCardViewModel::class.java)
