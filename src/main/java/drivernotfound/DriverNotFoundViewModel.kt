package drivernotfound

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.ui.model.ActionableTextModel
import app.ui.util.getFormattedString
import app.ui.util.getString
import com.belronex.passengerapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import outcome.BookingDetailsResult
import usecase.BookingDetailsFetcher

/** The screen shown when no driver was found for the booking: what it says about the booking read from the server. */
class DriverNotFoundViewModel(
    application: Application,
    private val bookingFetcher: BookingDetailsFetcher,
) : BaseViewModel(application) {
    /** The action offered with the message (booking for later): the prebooking's date picker is not in the build. */
    val actionableText = MutableLiveData<ActionableTextModel>()
    val uiState = MutableStateFlow(DriverNotFoundScreenState())

    override fun onStarted() {
        viewModelScope.launch(Dispatchers.IO) {
            val booking = (bookingFetcher.fetch() as? BookingDetailsResult.Loaded)?.value ?: return@launch
            uiState.value = DriverNotFoundScreenState(
                title = getString(R.string.driver_not_found_title),
                subtitles = listOf(
                    getFormattedString(R.string.driver_not_found_description, booking.pickup?.description.orEmpty()),
                    getString(R.string.driver_not_found_try_again),
                ),
                allowPreBooking = false,
            )
        }
    }
}
