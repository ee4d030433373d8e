/*
 * Awaits the view model's bookingEventSource result. On success it stores the pickup and dropoff
 * addresses, posts the dropoff description as the title and then fetches the fare.
 */
package pairing.finalization

import app.result2.Result

internal suspend fun fetchAddressSuspend(viewModel: PairingFinalizationViewModel) {
    when (val result = viewModel.bookingEventSource.await()) {
        is Result.Success<DomainAddresses> -> {
            val addresses = result.data
            viewModel.pickupAddress = addresses.pickupAddress
            viewModel.dropoffAddress = addresses.dropoffAddress
            viewModel.titleState.postValue(viewModel.dropoffAddress?.description)
            viewModel.fetchFare()
        }
        is Result.Error -> {}
    }
}
