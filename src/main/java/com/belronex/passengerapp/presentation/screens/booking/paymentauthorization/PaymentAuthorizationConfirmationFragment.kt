/*
 * Shows the payment authorization confirmation as a Compose screen inside a data-bound layout. It
 * starts the shared view model and then its own before setting the content. The content is
 * whatever lambda AuthResultSingletons holds when the view is created.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentauthorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.paymentui.AuthResultSingletons
import authorization.PaymentAuthorizationBaseFragment
import app.paymentui.PaymentAuthorizationConfirmationViewModel
import com.belronex.passengerapp.R
import app.databinding.FragmentPaymentAuthorizationConfirmationBinding as PaymentAuthorizationConfirmationBinding

class PaymentAuthorizationConfirmationFragment :
    PaymentAuthorizationBaseFragment<PaymentAuthorizationConfirmationViewModel>(
        PaymentAuthorizationConfirmationViewModel::class.java
    ) {

    /**
     * The base fragment is told this confirmation cannot be dismissed.
     */
    override fun isDismissible(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = DataBindingUtil.inflate<PaymentAuthorizationConfirmationBinding>(
            inflater, R.layout.payment_authorization_confirmation, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        sharedViewModel.onStarted()
        viewModel.onStarted()
        // The lambda is read once at this call, so replacing it in AuthResultSingletons later does
        // not change this view.
        binding.composeView.setContent(AuthResultSingletons.contentLambda)

        return binding.root
    }
}
