package pairing.finalization

import kotlinx.coroutines.delay

internal suspend fun destinationSelectedSuspend(viewModel: PairingFinalizationViewModelImpl) {
    delay(1000L)
    viewModel.fetchPaymentInfo()
}
