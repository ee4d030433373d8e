package pairing.finalization

import app.dialog2.trackAnalyticsEvent

internal suspend fun confirmDismissDialogSuspend(viewModel: PairingFinalizationViewModelImpl) {
    viewModel.eventHandler.trackAnalyticsEvent(AnalyticsEvent.ConfirmDismissDialog)
    viewModel.tripRepository.show()
}
