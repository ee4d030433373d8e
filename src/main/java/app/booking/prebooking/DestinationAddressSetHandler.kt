/*
 * Starts the destination address update in a new coroutine on the IO dispatcher.
 */
package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DestinationAddressSetHandler(
    private val viewModel: EditPrebookingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The supplied scope is not used. The work is tied to viewModelScope, so it ends when the
        // view model is cleared, and this block returns without waiting for it.
        val coroutineScope = this.viewModel.viewModelScope
        coroutineScope.launch(Dispatchers.IO, block = DestinationAddressUpdater(this.viewModel))
    }
}
