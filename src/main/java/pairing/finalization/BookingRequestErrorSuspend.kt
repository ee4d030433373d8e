package pairing.finalization

internal suspend fun bookingRequestErrorSuspend(
    viewModel: PairingFinalizationViewModelImpl
) {
    viewModel.sessionStore()
}
