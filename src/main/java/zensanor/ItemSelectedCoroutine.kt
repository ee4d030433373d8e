/*
 * Routes a tapped booking to one of the view model's callbacks. Cancelled bookings go to the
 * suspending handler on an IO coroutine. Hidden or special-status bookings go to onItemSelected.
 * Other bookings with a pickup time go to rebooking or ride details.
 */
package zensanor

import androidx.lifecycle.viewModelScope
import booking.BookingDetails
import bookingstatus.isCancelled
import bookingstatus.isHidden
import bookingstatus.isKnownStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ZensaNorViewModel.itemSelected(booking: BookingDetails) {
    if (booking.isCancelled) {
        viewModelScope.launch(Dispatchers.IO) {
            onBookingItemSelected(booking)
        }
    } else {
        // trip phases at ordinals 9 and 11 are handled like hidden bookings
        val cancelled = booking.isHidden ||
            (booking.status?.isKnownStatus == true || booking.status?.ordinal in listOf(9, 11))

        if (cancelled) {
            onItemSelected(booking)
        } else if (booking.pickupTime != null && !booking.isHidden) {
            if (booking.canRebook == true) {
                onBookAgain()
            } else {
                onRideDetailsSelected(booking)
            }
        }
    }
}
