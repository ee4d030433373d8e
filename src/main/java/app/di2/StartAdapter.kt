/*
 * Zero-argument callback: selector 0 starts BookingPricingView, 1 submits SetTipViewModel, and any
 * other value launches PairingFinalizationViewModel.paymentSelected on the IO dispatcher within
 * its view-model scope, returning Unit before that work finishes.
 */
package app.di2

import androidx.lifecycle.viewModelScope
import app.booking.view.BookingPricingView
import pairing.finalization.PairingFinalizationViewModel
import settip.SetTipViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = when (selector) {
        0 -> {
            (receiver as BookingPricingView).start()
        }

        1 -> {
            (receiver as SetTipViewModel).submit()
        }

        else -> {
            val viewModel = receiver as PairingFinalizationViewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.paymentSelected() }
            Unit
        }
    }
}
