/*
 * Runs the start-up sequence of the booking view model. It fetches booking details, posts an
 * initial camera update centred on the pickup point, and loads the distance. A failed fetch only
 * clears the loading state, and the later steps still run.
 */
package app.booking2

import app.result2.Outcome
import app.location.GeoPoint
import app.map.model.CameraUpdateModel
import app.map.state.RouteStateContainer
import app.util.Resource
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

suspend fun bookingViewModelInitCoroutine(viewModel: BookingViewModel) {
    if (BookingViewModel.fetchBookingDetails(viewModel) is Outcome.Failure)
        BookingViewModel.updateLoadingState(viewModel, false, null, 2)
    val cameraUpdateLive = viewModel.cameraUpdateLive
    val pickup = viewModel.pickupLocation
    val coordinates = pickup?.coordinates
    val values = arrayOf(coordinates?.latitude, coordinates?.longitude)
    val container = run {
        // Only build a camera update when both coordinates are known.
        for (value in values) {
            // If either value is null, for example when there is no pickup location, an empty
            // RouteStateContainer is posted instead.
            if (value == null) return@run RouteStateContainer(null)
        }
        // After the null check both entries are non-null, so the list always has two items: index
        // 0 is latitude and index 1 is longitude.
        val list = values.filterNotNull()
        val latitude = list[0]
        val longitude = list[1]
        val point = GeoPoint(
            latitude,
            longitude
        )
        val cameraUpdate = CameraUpdateModel(
            false,
            true,
            false,
            false,
            point,
            false,
            93
        )
        RouteStateContainer(cameraUpdate)
    }
    // postValue can be called from a background coroutine, and observers receive the value later
    // on the main thread.
    cameraUpdateLive.postValue(Resource(container))
    // The fetched distance is converted to Float before it is stored on the view model.
    viewModel.distance = viewModel.distanceSource.fetchDistance().toFloat()
}
