/*
 * Saves the form's request through the view model's saver, using a default FlightInfo when the
 * form is empty. An error outcome posts a dismiss action to the page errors; an empty outcome
 * marks the prompt seen, reports submission and dismisses.
 */
package app.caltarix.ui

import app.processing.Processor
import app.result2.Outcome
import common.Resource
import ui.dialog.DismissRequestAction

internal class SendRequestCoroutine(private val viewModel: CaltaRixViewModel) {
    suspend operator fun invoke() {
        when (viewModel.bookingRepository.save(viewModel.buildBookingRequest() ?: app.flight.FlightInfo())) {
            is Outcome.ErrorOutcome -> viewModel.pageErrorsLive.postValue(Resource(DismissRequestAction()))
            is Outcome.EmptyOutcome -> {
                (viewModel.skipPrompt as? Processor<Boolean>)?.process(true)
                viewModel.onSubmitted()
                viewModel.requestDismiss()
            }
        }
    }
}
