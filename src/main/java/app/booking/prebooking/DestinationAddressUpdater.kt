/*
 * Reads the current address from the address repository and writes it into the booking details as
 * the destination. It then launches UpdateDestinationLambda on the IO dispatcher with the updated
 * details.
 */
package app.booking.prebooking

import androidx.lifecycle.viewModelScope
import app.result2.Result
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DestinationAddressUpdater(
    private val viewModel: EditPrebookingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val addressResult: BookingAddressResult? = when (val result = this.viewModel.addressRepository.getAddress()) {
            is Result.Success<*> -> result.data as BookingAddressResult
            is Result.Error -> return
        }
        val address: DomainAddress? = addressResult?.address
        val bookingDetails = this.viewModel.bookingDetails
        // With no booking details loaded, the copy is null and null is stored back. The let below
        // then skips the launch.
        val updatedDetails = bookingDetails?.copy(destination = address)
        this.viewModel.bookingDetails = updatedDetails
        updatedDetails?.let {
            val coroutineScope = this.viewModel.viewModelScope
            // A separate coroutine is launched rather than awaited, so this block finishes before
            // the destination update runs.
            coroutineScope.launch(Dispatchers.IO, block = UpdateDestinationLambda(this.viewModel, updatedDetails))
        }
    }
}
