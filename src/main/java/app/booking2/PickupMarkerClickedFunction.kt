/*
 * Mirrors the destination handler for the pickup marker: runs PickupMarkerClickedAction on an IO
 * coroutine and posts a marker-selected event for the origin field.
 */
package app.booking2

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent
import common.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belronex.core.presentation.AddressFieldType.ORIGIN as InitialStop

// Pickup marker click listener
class PickupMarkerClickedFunction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            PickupMarkerClickedAction(viewModel)()
        }
        // Posted without waiting for the launched action, so the two may complete in either order.
        viewModel.routeLiveData.postValue(Resource(BookingEvent.OnMarkerSelectedEvent(InitialStop)))
    }
}
