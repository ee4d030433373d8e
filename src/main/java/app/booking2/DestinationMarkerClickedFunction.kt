/*
 * Clears the destination and via stops on an IO coroutine and posts a marker-selected event for
 * the destination field.
 */
package app.booking2

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent
import common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belronex.core.presentation.AddressFieldType.DESTINATION as FinalStop

// Destination marker click listener
class DestinationMarkerClickedFunction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.resetDestinationAndVia()
        }
        // This is posted at once, without waiting for the reset launched above, so observers may
        // see the event before the reset finishes.
        viewModel.routeLiveData.postValue(
            Resource(
                BookingEvent.OnMarkerSelectedEvent(
                    FinalStop
                )
            )
        )
    }
}
