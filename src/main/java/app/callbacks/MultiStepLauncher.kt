/*
 * Runs one of three no-argument actions behind a single Function0 callback, chosen by variant. The
 * actions are: editing a prebooking pickup for a PrebookingHistoryViewModel, updating the date of
 * a DeliveryOrderViewModel, or asking a BaseViewModel to dismiss. The coroutine objects are
 * created inside the launched lambdas, so each call builds new ones on Dispatchers.IO.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.delivery.order.DeliveryOrderViewModel
import app.delivery.order.OnDateSelectedContinuation
import app.delivery.order.UpdateDateCoroutine
import app.booking.prebooking.EditPrebookingPickupCoroutine
import app.prebooking2.PrebookingHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class MultiStepLauncher(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, variant: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    val variant: Int = variant

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val viewModel = receiver as PrebookingHistoryViewModel
                // EditPrebookingPickupCoroutine is created and invoked inside the block on an IO
                // thread, and is cancelled with viewModelScope.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { EditPrebookingPickupCoroutine(viewModel)() }
                )
            }
            1 -> {
                val viewModel = receiver as DeliveryOrderViewModel
                // This launch and the next are separate coroutines on Dispatchers.IO with no
                // ordering between them. The second does not wait for the date update to finish.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { UpdateDateCoroutine(viewModel)() }
                )
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { OnDateSelectedContinuation(viewModel) }
                )
            }
            else -> {
                (receiver as BaseViewModel).requestDismiss()
            }
        }
        return Unit
    }
}
