/*
 * Saves the selected offer through the view model's use case; an empty outcome does nothing, while
 * an error posts a Resource wrapping DismissRequestAction to the page errors LiveData.
 */
package app.offerscreen

import app.event.Resource
import app.result2.Outcome
import ui.dialog.DismissRequestAction
import kotlinx.coroutines.CoroutineScope

class OnOfferSelectedSuspend(
    private val offerViewModel: OfferViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (offerViewModel.saveNotPlacedBookingOfferUseCase(offerViewModel.selectedOfferState)) {
            is Outcome.EmptyOutcome -> {}
            is Outcome.ErrorOutcome -> offerViewModel.pageErrorsLive.postValue(Resource(DismissRequestAction()))
        }
    }
}
