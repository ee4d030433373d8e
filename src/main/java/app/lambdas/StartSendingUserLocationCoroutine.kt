/*
 * Sends the user's location for the current booking, whose id may be null, at each configured
 * interval while the scope is active and sendLocationFlow is true.
 */
package app.lambdas

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun startSendingUserLocationCoroutine(scope: CoroutineScope, sendLocationFlow: Boolean, viewModel: DriverDetailsViewModel) {
    while (scope.isActive && sendLocationFlow) {
        val bookingId = viewModel.bookingDetails?.bookingId
        viewModel.sendUserLocationUseCase.sendLocation(bookingId)
        // Converts seconds to milliseconds, so 5 gives 5000, and rereads the interval on every
        // pass.
        delay(viewModel.customerConfigurationRepository.getLocationIntervalSeconds() * 1000L)
    }
}
