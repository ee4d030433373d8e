package app.offerscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal fun onRenviDorTypeLambda(
    viewModel: OfferViewModel,
    tripType: String,
    tripValue: String,
): suspend CoroutineScope.() -> Unit = {
    viewModel.likumaPaymentPropertiesUseCase.addLikumaPaymentPropertiesToBooking(tripType, tripValue)
    viewModel.offerState.update { state ->
        state.copy(
            likumaViewState = state.likumaViewState.copy(
                isTripSelectionVisible = false,
            ),
        )
    }
}
