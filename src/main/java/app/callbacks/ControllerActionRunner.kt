/*
 * Runs one of three no-argument actions behind a single Function0 callback, chosen by variant. The
 * actions are: launching FlightInfoUpdatedHandler on Dispatchers.IO for a
 * PrebookingConfirmationViewModel, dismissing a BookingNavigator, or setting an OfferViewModel's
 * confirmationDialogShown flag to false.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import navigation.BookingNavigator
import app.offerscreen.OfferViewModel
import app.booking.prebooking.FlightInfoUpdatedHandler
import app.booking.prebooking.PrebookingConfirmationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class ControllerActionRunner(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, variant: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    val variant: Int = variant

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val viewModel = receiver as PrebookingConfirmationViewModel
                // This is launched in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = FlightInfoUpdatedHandler(viewModel) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                (receiver as BookingNavigator).dismiss()
            }
            else -> {
                (receiver as OfferViewModel).confirmationDialogShown = false
            }
        }
        return Unit
    }
}
