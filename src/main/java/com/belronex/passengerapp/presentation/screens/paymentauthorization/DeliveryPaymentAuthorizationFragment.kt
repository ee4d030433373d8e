/*
 * Feeds the delivery payment authorization base with the client secret and payment method id from
 * this destination's navigation arguments, with the no-op view model imported under another name.
 */
package com.belronex.passengerapp.presentation.screens.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.ui.paymentauthorization.DeliveryPaymentAuthorizationFragmentArgs
import app.ui.paymentauthorization.DeliveryPaymentHiltFragment
import app.ui.paymentauthorization.NoOpPaymentAuthorizationViewModel as ReplayPaymentAuthorizationViewModel

/**
 * ReplayPaymentAuthorizationViewModel is only an import alias for
 * NoOpPaymentAuthorizationViewModel; both names refer to the same class.
 */
class DeliveryPaymentAuthorizationFragment :
    DeliveryPaymentHiltFragment<ReplayPaymentAuthorizationViewModel>(ReplayPaymentAuthorizationViewModel::class.java) {

    override fun getAuthorizationClientSecret(): String {
        // Each call builds a new delegate, so the arguments bundle is parsed again every time.
        val args: DeliveryPaymentAuthorizationFragmentArgs by navArgs()
        return args.authorizationClientSecret
    }

    override fun getAuthorizationPaymentMethodId(): String {
        val args: DeliveryPaymentAuthorizationFragmentArgs by navArgs()
        return args.authorizationPaymentMethodId
    }
}
