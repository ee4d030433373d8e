/*
 * When location permission is missing, stores the pickup location through the view model.
 */
package app.booking2

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

class MissingLocationPermissionAction(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        viewModel.storePickUpLocation()
    }
}
