/*
 * Checks whether a coordinate lies in a covered area and updates the booking view model to match.
 * When it is covered, the function clears the pending booking, marks the area covered and launches
 * a geolocation job on the IO dispatcher, stored as priceJob. Otherwise it posts an error dialog
 * and updates the booking state.
 */
package app.booking2

import androidx.lifecycle.viewModelScope
import app.data.Result
import app.dialog2.DialogHolder
import app.util.Resource
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun fetchCoverageCoroutine(
    viewModel: BookingViewModel,
    latitude: Double,
    longitude: Double,
    showErrors: Boolean
) {
    val remoteSource = viewModel.favouriteRemoteSource
    // An API error counts as not covered, so a failed request leads to the same error dialog as an
    // uncovered location.
    val isCovered = when (val apiResult = remoteSource.apiClient.isCovered(latitude, longitude)) {
        is Result.Success -> apiResult.data as Boolean
        is Result.Error -> false
    }
    if (isCovered) {
        // The success dialog is posted only when showErrors is false.
        if (!showErrors)
            viewModel.pageErrorsLive.postValue(Resource(DialogHolder.Success))
        viewModel.pendingBooking = null
        BookingViewModel.updateLoadingState(viewModel, null, CoveredAreaUpdate(), 1)
        val job = viewModel.viewModelScope.launch(Dispatchers.IO) {
            geoLocationCoroutine(viewModel, latitude, longitude)
        }
        // The job is stored before its completion handler is attached, and the handler receives
        // the view model.
        viewModel.priceJob = job
        job.invokeOnCompletion(PriceJobCompletionHandler(viewModel))
    } else {
        viewModel.pageErrorsLive.postValue(Resource(DialogHolder.Error))
        BookingViewModel.updateLoadingState(viewModel, null, BookingStateUpdate(viewModel, 0), 1)
    }
}
