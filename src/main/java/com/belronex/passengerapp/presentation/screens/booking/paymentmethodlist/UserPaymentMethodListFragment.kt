/*
 * Shows the user's payment methods as a Compose screen and handles payment method events from a
 * view model shared through the activity. Each event goes to a PaymentMethodResultHandler built
 * for this fragment with the value 1. When the view is created, a window insets listener is
 * attached to the root view, and every resume calls the view model's onStopped.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import app.di.ViewModelFactory
import app.ui.util.InsetsTopMarginListener
import javax.inject.Inject
import payment.PaymentMethodsViewModel
import app.booking.paymentmethodlist.PaymentMethodListViewModelWithReplay
import app.booking.paymentmethodlist.PaymentMethodsListScreen
import paymentlist.UserPaymentMethodBaseFragment

class UserPaymentMethodListFragment :
    UserPaymentMethodBaseFragment<PaymentMethodListViewModelWithReplay>(
        PaymentMethodListViewModelWithReplay::class.java
    ) {

    override fun isPaymentMethodList(): Boolean = true

    @Inject
    lateinit var paymentMethodsViewModelFactory: ViewModelFactory<PaymentMethodsViewModel>

    /**
     * The delegate is lazy, so the injected factory must be set before first access; the instance
     * sits in the activity's store and is shared with any fragment of that activity asking for
     * this type.
     */
    private val paymentMethodsViewModel by viewModels<PaymentMethodsViewModel>(
        ownerProducer = { requireActivity() }
    ) { paymentMethodsViewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        paymentMethodsViewModel.paymentMethodEvent.observe(viewLifecycleOwner) {
            // A fresh handler is built for each event, so no handler state carries over from one
            // event to the next.
            app.booking.callback.PaymentMethodResultHandler(this, 1).invoke(it)
        }

        // Because the observer is registered before the base builds its view, a value the live
        // data already holds is delivered once the view lifecycle becomes started.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // Unlike the offer list, this screen gets the base class's viewModel rather than the
            // activity-scoped payment methods view model.
            setContent { PaymentMethodsListScreen(viewModel) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsTopMarginListener(view)) // as BaseFragment's screens: the toolbar below the status bar (edge-to-edge, targetSdk 35)
    }
}
