/*
 * Exposes a background offer selection on a prebooking history view model as a one-argument
 * callback. The argument is ignored. Each call launches OfferSelectionTask on the IO dispatcher in
 * the view model's scope and returns Unit without waiting.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.prebooking.OfferSelectionTask
import app.prebooking2.PrebookingHistoryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaceCallback(i: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(i, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val viewModel = receiver as PrebookingHistoryViewModel
        val scope = viewModel.viewModelScope
        scope.launch(Dispatchers.IO, block = OfferSelectionTask(viewModel, null))
        return Unit
    }
}
