package com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization

import androidx.navigation.fragment.navArgs
import pairingauthorization.BasePaymentAuthorizationFragment
import pairingauthorization.PairingPaymentAuthorizationArgs
import pairingauthorization.PairingPaymentAuthorizationViewModel

class PairingPaymentAuthorizationFragment : BasePaymentAuthorizationFragment<PairingPaymentAuthorizationViewModel>(PairingPaymentAuthorizationViewModel::class.java) {

    override fun getPrimaryArgument(): String {
        val args: PairingPaymentAuthorizationArgs by navArgs()
        return args.paymentId
    }

    override fun getSecondaryArgument(): String {
        val args: PairingPaymentAuthorizationArgs by navArgs()
        return args.paymentMethodId
    }
}
