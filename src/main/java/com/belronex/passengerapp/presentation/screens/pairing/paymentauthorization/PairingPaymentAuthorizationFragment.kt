/*
 * Supplies the base authorization fragment with a payment id and payment method id read from this
 * destination's navigation arguments, using the no-op view model under a local alias.
 */
package com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.pairing3.BasePaymentAuthorizationFragment
import pairingauthorization.PairingPaymentAuthorizationArgs
import app.ui.paymentauthorization.NoOpPaymentAuthorizationViewModel as PairingPaymentAuthorizationViewModel

class PairingPaymentAuthorizationFragment : BasePaymentAuthorizationFragment<PairingPaymentAuthorizationViewModel>(PairingPaymentAuthorizationViewModel::class.java) {

    /**
     * The payment id is handed back as the client secret.
     */
    override fun getAuthorizationClientSecret(): String {
        // The delegate is local, so each call parses the arguments bundle anew.
        val args: PairingPaymentAuthorizationArgs by navArgs()
        return args.paymentId
    }

    override fun getAuthorizationPaymentMethodId(): String {
        val args: PairingPaymentAuthorizationArgs by navArgs()
        return args.paymentMethodId
    }
}
