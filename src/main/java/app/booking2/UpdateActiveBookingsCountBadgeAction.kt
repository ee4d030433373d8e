/*
 * Posts a badge model to snackbarLiveData that shows badgeText whenever there is at least one
 * active booking.
 */
package app.booking2

import ui.model.BadgeModel
import bookings.BookingDetails
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

class UpdateActiveBookingsCountBadgeAction(private val viewModel: BookingViewModel, private  val activeBookings : List<BookingDetails>?,  private val badgeText: String) {
    suspend operator fun invoke() {
        viewModel.snackbarLiveData.postValue(
            BadgeModel(
                isVisible = activeBookings.isNullOrEmpty().not(),
                text = badgeText
            )
        )
    }
}
