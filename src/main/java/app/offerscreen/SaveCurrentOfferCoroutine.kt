/*
 * Saves the view model's selected offer through saveNotPlacedBookingOfferUseCase. An empty outcome
 * stores that offer's id as selectedOfferId, which is null when no offer is selected. An error
 * outcome posts a dismiss-request page error.
 */
package app.offerscreen

import app.event.Resource
import app.result2.Outcome
import ui.dialog.DismissRequestAction

class SaveCurrentOfferCoroutine(private val viewModel: OfferViewModel) {
    suspend operator fun invoke() {
        when (viewModel.saveNotPlacedBookingOfferUseCase(viewModel.selectedOfferState)) {
            is Outcome.EmptyOutcome -> viewModel.selectedOfferId = viewModel.selectedOfferState?.id
            is Outcome.ErrorOutcome -> viewModel.pageErrorsLive.postValue(Resource(DismissRequestAction()))
        }
    }
}
