/*
 * Suspending handler whose only action is calling the view model's sessionStore.
 */
package pairing.finalization

internal suspend fun bookingRequestErrorSuspend(
    viewModel: PairingFinalizationViewModel
) {
    viewModel.sessionStore()
}
