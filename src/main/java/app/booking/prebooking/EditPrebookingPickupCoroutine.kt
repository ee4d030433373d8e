/*
 * Loads address data on the IO dispatcher and hands its pickup address to the view model on the
 * main dispatcher. invoke only launches this in the view model's scope and returns without waiting
 * for it.
 */
package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import app.result2.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class EditPrebookingPickupCoroutine(
    private val viewModel: EditPrebookingViewModel
) {

    suspend operator fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            PickupAddressLoader(viewModel)()
        }
    }

    private class PickupAddressLoader(
        private val viewModel: EditPrebookingViewModel
    ) {

        suspend operator fun invoke() {
            val result = viewModel.addressLoader.load()
            // An Error result ends the load with no pickup update and nothing shown to the user.
            val address = when (result) {
                is Result.Success -> result.data.address
                is Result.Error -> return
            }
            // The pickup is applied back on the main thread.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.updatePickup(address)
            }
        }
    }
}
