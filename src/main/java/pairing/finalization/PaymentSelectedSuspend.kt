/*
 * Forwards directly to fetchPaymentInfo with no delay and returns its result.
 */
package pairing.finalization

internal suspend fun paymentSelectedSuspend(
    viewModel  : PairingFinalizationViewModel
) = viewModel.fetchPaymentInfo()
