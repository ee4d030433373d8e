package app.offerscreen

import app.event.Event
import app.result2.Outcome
import ui.dialog.DismissRequestAction
import kotlinx.coroutines.CoroutineScope

class OnOfferSelectedSuspend(
    private val offerViewModel: OfferViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (offerViewModel.walletRepository.saveOffer(offerViewModel.selectedOffer)) {
            is Outcome.EmptyOutcome -> {}
            is Outcome.ErrorOutcome -> offerViewModel.closeEvents.postValue(Event(DismissRequestAction()))
        }
    }
}
