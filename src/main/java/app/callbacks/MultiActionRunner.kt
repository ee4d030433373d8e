/*
 * Runs one of five no-argument actions behind a single Function0 callback, chosen by variant, with
 * each branch casting the receiver to the type it needs. Variant 2 deletes nothing itself. Instead
 * it posts an Event wrapping a CardDeletionConfirmationEvent, whose action is a CardActionRunner
 * bound to the same CardViewModel with variant 2. The deletion, its logging and its loading state
 * are all handled by that runner.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.address.DestinationViewModel
import app.booking.paymentmethodlist.PaymentMethodListBaseViewModel
import app.booking.view.BookingPricingView
import app.delivery.order.DeliveryOrderViewModel
import app.delivery.order.PaymentSelectedCoroutine
import app.offers.CardViewModel
import app.util.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.dialog.CardDeletionConfirmationEvent

class MultiActionRunner(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, variant: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    val variant: Int = variant

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                (receiver as BookingPricingView).refresh()
            }
            1 -> {
                val viewModel = receiver as DeliveryOrderViewModel
                // PaymentSelectedCoroutine runs on Dispatchers.IO in viewModelScope and is
                // cancelled along with the view model.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = PaymentSelectedCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> {
                val viewModel = receiver as CardViewModel
                // The request is logged before the dialog is shown. Confirming it logs again
                // through logDeleteConfirmed in CardActionRunner.
                viewModel.logDeleteRequested()
                // Ask for confirmation; confirming runs the view model's onDeleteConfirmation
                viewModel.dialogEvent.postValue(
                    Event(
                        CardDeletionConfirmationEvent(
                            CardActionRunner(
                                0,
                                viewModel,
                                CardViewModel::class.java,
                                "onDeleteConfirmation",
                                "onDeleteConfirmation()V",
                                0,
                                2
                            )
                        )
                    )
                )
            }
            3 -> {
                (receiver as DestinationViewModel).requestDismiss()
            }
            else -> {
                val viewModel = receiver as PaymentMethodListBaseViewModel
                // hideDialog runs before onDialogClosed within the same call.
                viewModel.hideDialog()
                viewModel.onDialogClosed()
            }
        }
        return Unit
    }
}
