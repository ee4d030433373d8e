/*
 * Puts the payment-authorization screen into its error state: both loading states become ERROR and
 * the booking details model resets to an empty default.
 */
package app.booking.prebooking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SetErrorStateStep(
    private val viewModel: PrebookingPaymentAuthorizationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // update swaps the state atomically, so fields not named in the copy keep their current
        // values.
        viewModel.uiState.update { current ->
            current.copy(
                screenLoadingState = LoadingState.ERROR,
                bottomSheetLoadingState = LoadingState.ERROR,
                bookingDetailsModel = BookingDetailsModel()
            )
        }
    }
}
