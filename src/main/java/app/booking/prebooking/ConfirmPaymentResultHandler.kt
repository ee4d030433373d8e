/*
 * Handles a returned payment result in two stages: the view model's result handler first
 * interprets the request code and intent, and only an empty outcome leads on to a
 * payment-confirmation call for the loaded booking. An error from either stage is posted as a
 * dialog event.
 */
package app.booking.prebooking

import android.content.Intent
import kotlinx.coroutines.CoroutineScope

internal class ConfirmPaymentResultHandler(
    private val viewModel: EditPrebookingViewModel,
    private val requestCode: Int,
    private val data: Intent?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val handleResult = viewModel.resultHandler.handle(requestCode, data)) {
            Outcome.EmptyOutcome -> {
                // Without loaded booking details the block returns quietly and posts nothing.
                val booking = viewModel.bookingDetails ?: return
                val repository = viewModel.bookingRepository
                val request = BookingIdRequest(booking.id!!)
                when (val outcome = repository.bookingService.confirmPayment(request, repository.config)) {
                    is Outcome.ErrorOutcome -> {
                        val error = outcome.error
                        // An error that carries a message is shown as an ErrorState. A null error
                        // or a null message falls back to GenericErrorState.
                        viewModel.dialogEvents.postValue(
                            Resource(if (error?.message != null) ErrorState(error) else GenericErrorState())
                        )
                    }
                    Outcome.EmptyOutcome -> {
                        // A successful confirmation hands control back to the view model through
                        // onConfirmed.
                        viewModel.onConfirmed()
                    }
                }
            }
            is Outcome.ErrorOutcome -> {
                val error = handleResult.error
                viewModel.dialogEvents.postValue(
                    Resource(if (error?.message != null) ErrorState(error) else GenericErrorState())
                )
            }
        }
    }
}
