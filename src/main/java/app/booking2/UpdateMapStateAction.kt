/*
 * Emits the given map state into the view model's eventFlow, suspending the caller for as long as
 * the emit takes.
 */
package app.booking2

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import com.belronex.passengerapp.presentation.screens.models.map.MapState

class UpdateMapStateAction(private val viewModel: BookingViewModel, private val mapState: MapState) {
    suspend operator fun invoke() {
        viewModel.eventFlow.emit(mapState)
    }
}
