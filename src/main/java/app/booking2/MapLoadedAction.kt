/*
 * Waits two seconds, sets up the UI for the current booking state, waits two more, then starts
 * navigation to the start screen on IO.
 */
package app.booking2

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MapLoadedAction(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        delay(2000L)
        viewModel.setupUiBasedOnCurrentBookingState()
        delay(2000L)
        // Launched separately, so invoke returns without waiting for navigation.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.navigateToStartScreen() }
    }
}
