/*
 * A no-argument callback that asks the view model to refresh the location.
 */
package app.booking2

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel

class ViewModelCallFunction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshLocation()
    }
}
