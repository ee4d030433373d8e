package app.offerscreen

import app.result2.Result
import java.time.ZonedDateTime

/**
 * Loads the booking date and hands it to the view model.
 * Handles Result with Success/Error branches; on error the date is cleared.
 */
class FetchDateCoroutine(
    private val viewModel: OfferViewModel
) {
    suspend fun run() {
        val result = viewModel.notificationTracker.fetch()
        if (result is Result.Success) {
            val date = (result as Result.Success<*>).data as ZonedDateTime?
            viewModel.updateBookingDate(date)
        } else if (result is Result.Error) {
            viewModel.updateBookingDate(null)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
