/*
 * Reloads address data on the IO dispatcher and replaces the booking's stops with the loaded vias.
 * It then passes the updated booking to updateVias in a further IO coroutine. invoke returns once
 * the work is launched.
 */
package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import app.result2.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ViaSetCoroutine(
    private val viewModel: EditPrebookingViewModel
) {

    suspend operator fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ViaListLoader(viewModel)()
        }
    }

    private class ViaListLoader(
        private val viewModel: EditPrebookingViewModel
    ) {

        suspend operator fun invoke() {
            val result = viewModel.addressLoader.load()
            val vias = when (result) {
                is Result.Success -> result.data.vias
                is Result.Error -> return
            }
            // Cleared on success even if booking is null; updated then stays null and updateVias
            // is skipped.
            viewModel.viaList.clear()
            val updated = viewModel.booking?.copy(stops = vias)
            viewModel.booking = updated
            updated?.let {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.updateVias(it)
                }
            }
        }
    }
}
