package pairing.finalization

internal suspend fun paymentSelectedSuspend(
    viewModel  : PairingFinalizationViewModelImpl
) = viewModel.fetchPaymentInfo()
