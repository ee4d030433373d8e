/*
 * Feeds the booking payment authorization base with the client secret and payment method id taken
 * from this destination's navigation arguments, using the no-op view model.
 */
package com.belronex.passengerapp.presentation.screens.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.ui.paymentauthorization.BookingPaymentAuthorizationFragmentArgs
import app.ui.paymentauthorization.BookingPaymentHiltFragment
import app.ui.paymentauthorization.NoOpPaymentAuthorizationViewModel

class BookingPaymentAuthorizationFragment :
    BookingPaymentHiltFragment<NoOpPaymentAuthorizationViewModel>(NoOpPaymentAuthorizationViewModel::class.java) {

    override fun getAuthorizationClientSecret(): String {
        // A new local delegate parses the arguments on every call; no value is cached between the
        // two getters.
        val args: BookingPaymentAuthorizationFragmentArgs by navArgs()
        return args.authorizationClientSecret
    }

    /**
     * This reads the same arguments class as the client secret getter, just a different field.
     */
    override fun getAuthorizationPaymentMethodId(): String {
        val args: BookingPaymentAuthorizationFragmentArgs by navArgs()
        return args.authorizationPaymentMethodId
    }

}
