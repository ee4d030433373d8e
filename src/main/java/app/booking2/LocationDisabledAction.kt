/*
 * Tells the view model's preferences that location was disabled, as a suspending call.
 */
package app.booking2

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

class LocationDisabledAction(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        viewModel.preferences.onLocationDisabled()
    }
}
