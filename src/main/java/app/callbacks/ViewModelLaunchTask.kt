/*
 * Runs one of two no-argument actions behind a single Function0 callback, chosen by variant.
 * Variant 0 launches EditPrebookingPickupCoroutine on Dispatchers.IO for a
 * PrebookingConfirmationViewModel, and any other value asks a RefreshViewModel to dismiss.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.booking.prebooking.EditPrebookingPickupCoroutine
import app.booking.prebooking.PrebookingConfirmationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import fenvolia.RefreshViewModel

class ViewModelLaunchTask(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int, variant: Int) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {
    val variant: Int = variant

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val viewModel = receiver as PrebookingConfirmationViewModel
                // The coroutine object is created and invoked inside the block, so each call gets
                // a new one, and viewModelScope cancels it when the view model is cleared.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = { EditPrebookingPickupCoroutine(viewModel)() }
                )
            }
            else -> {
                (receiver as RefreshViewModel).requestDismiss()
            }
        }
        return Unit
    }
}
