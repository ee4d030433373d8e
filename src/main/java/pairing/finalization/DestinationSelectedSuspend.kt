/*
 * Suspends one second without blocking a thread, then requests payment info.
 */
package pairing.finalization

import kotlinx.coroutines.delay

internal suspend fun destinationSelectedSuspend(viewModel: PairingFinalizationViewModel) {
    delay(1000L)
    viewModel.fetchPaymentInfo()
}
