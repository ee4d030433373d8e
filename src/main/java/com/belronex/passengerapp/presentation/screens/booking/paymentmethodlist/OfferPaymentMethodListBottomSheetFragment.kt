/*
 * Presents an offer's payment method list as a plain Compose screen, with no inflated layout. An
 * injected factory builds a second view model owned by the activity, so fragments of the same
 * activity share it. That view model's payment method events are observed for the lifetime of this
 * fragment's view.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.di.ViewModelFactory
import javax.inject.Inject
import paymentlist.PaymentMethodListBaseFragment
import app.booking.paymentmethodlist.PaymentMethodListFragmentWithEvents
import app.booking.paymentmethodlist.PaymentMethodListViewModelWithEvents
import app.booking.paymentmethodlist.PaymentMethodsListPlainScreen

class OfferPaymentMethodListBottomSheetFragment : PaymentMethodListBaseFragment<PaymentMethodListViewModelWithEvents>(PaymentMethodListViewModelWithEvents::class.java) {

    override val activityViewModelStore
        get() = requireActivity().viewModelStore

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PaymentMethodListFragmentWithEvents>

    /**
     * The delegate is lazy, so injection must fill viewModelFactory before viewModel is first
     * read; because the activity owns the instance, it outlives this fragment.
     */
    private val viewModel by viewModels<PaymentMethodListFragmentWithEvents>(
        ownerProducer = { requireActivity() }
    ) { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.paymentMethodEvent.observe(viewLifecycleOwner) {
        }

        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // The screen is given the base class's currentModel, not the view model declared in
            // this file.
            setContent { PaymentMethodsListPlainScreen(currentModel) }
        }
    }
}
