/*
 * Sends PICKUP to the view model's myAddressesSection when the pickup marker is clicked.
 */
package app.booking2

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import ui.CheckboxContent

class PickupMarkerClickedAction(private val viewModel: BookingViewModel) {
    suspend operator fun invoke() {
        viewModel.myAddressesSection.send(CheckboxContent.PICKUP)
    }
}
