/*
 * Bottom sheet listing delivery payment methods. It reads the list from a view model shared across
 * the host activity and closes itself when a method is picked, through its own base view model. It
 * also points the base class at the activity's ViewModelStore.
 */
package com.belronex.passengerapp.presentation.screens.delieryorder.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStore
import deliverypayment.DeliveryPaymentMethodListViewModel
import app.di.ViewModelFactory
import javax.inject.Inject
import app.di6.FareListViewModel
import app.di6.HiltBaseFragment

class DeliveryPaymentMethodListBottomSheetFragment : HiltBaseFragment<FareListViewModel>(FareListViewModel::class.java) {

    @Inject lateinit var viewModelFactory: ViewModelFactory<DeliveryPaymentMethodListViewModel>

    // The card actions sheet's view model factory (app.ui.components.SwitchableActionThunk reads it)
    @Inject lateinit var creditCardActionsViewModelFactory: ViewModelFactory<app.payments.creditcard.CreditCardActionsViewModel>

    /**
     * Gives the base class the host activity's ViewModelStore instead of this fragment's own, so
     * view models taken from it are scoped to the activity rather than to this sheet.
     */
    override fun requireViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    /**
     * The delegate is lazy, so viewModelFactory must be injected before first access, and the
     * instance is shared with other fragments of the same activity.
     */
    private val viewModel: DeliveryPaymentMethodListViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Tying the observer to viewLifecycleOwner stops callbacks once this view is destroyed.
        // Each emitted value gets a selection handler that removes this sheet from the back stack.
        viewModel.paymentMethods.observe(viewLifecycleOwner) {
            it.onSelect {
                fragmentViewModel.hideFromBackStack()
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
