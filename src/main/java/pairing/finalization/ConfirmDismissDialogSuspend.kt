/*
 * Records the confirm-dismiss analytics event first, then calls show on the view model's
 * tripRepository.
 */
package pairing.finalization

import app.dialog2.trackAnalyticsEvent

internal suspend fun confirmDismissDialogSuspend(viewModel: PairingFinalizationViewModel) {
    viewModel.eventHandler.trackAnalyticsEvent(AnalyticsEvent.ConfirmDismissDialog)
    viewModel.tripRepository.show()
}
