/*
 * Builds a coroutine body that adds the trip type and value to the booking as payment properties,
 * then hides trip selection.
 */
package app.offerscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal fun onRenviDorTypeLambda(
    viewModel: OfferViewModel,
    tripType: String,
    tripValue: String,
): suspend CoroutineScope.() -> Unit = {
    viewModel.likumaPaymentPropertiesUseCase.addLikumaPaymentPropertiesToBooking(tripType, tripValue)
    viewModel.viewState.update { state ->
        state.copy(
            paymentPromptState = state.paymentPromptState.copy(
                isTripSelectionVisible = false,
            ),
        )
    }
}
