package app.booking.callback

import androidx.lifecycle.viewModelScope
import booking.BookingDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The unrated ride's card closed (its remove icon): the booking's prompt is marked seen and the card goes away
 * (what DeferredBookingAction's first kind does; that file stays out of the build, its other kinds need the trips list).
 */
class UnratedBookingDismissAction(private val viewModel: PickupViewModel, private val booking: BookingDetails) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.currentLocation.process(booking)
        }.invokeOnCompletion { viewModel.messageLiveData.postValue(null) }
    }
}
