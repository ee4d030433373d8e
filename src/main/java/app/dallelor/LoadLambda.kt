/*
 * Starts loading the booking for the tip screen, after first reading whether a zero amount is
 * allowed.
 */
package app.dallelor

import androidx.lifecycle.viewModelScope
import booking.BookingDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result2.Result

class LoadLambda(
    private val viewModel: IxneVikViewModel,
    private val url: String?
) {
    suspend operator fun invoke() {
        viewModel.zeroAmountAllowed = viewModel.configurationRepository.isZeroAmountAllowed()
        // With no URL the booking is fetched on an IO coroutine in the view model scope, so invoke
        // returns before the success or failure callback runs.
        if (url == null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                when (val resource = viewModel.fetchBooking()) {
                    is Result.Success -> viewModel.onBookingLoaded(resource)
                    is Result.Error -> viewModel.onBookingFailed()
                }
            }
        } else {
            // With a URL, the history lookup runs in the caller's coroutine.
            viewModel.fetchBookingFromHistory(url)
        }
    }
}
