/*
 * Adapts the shared pre-booking view model to the confirmation screen. The booking is read from
 * memory rather than requested, and each user-action hook only records an analytics event through
 * the injected tracking use case. The other constructor arguments go straight to the parent
 * constructor. configurationRepository is declared last here but is passed sixth, before
 * apiCallManager.
 */
package app.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.format.DateFormatter
import app.analytics.event.AddPreBookingToCalendar
import app.analytics.event.EditPreBooking
import app.analytics.event.PaymentAuthorisation
import app.analytics.event.PreBookingConfirmationClose
import app.booking.prebooking.PreBookingViewModel
import app.booking.state.BookingStateHolder
import app.fare.format.FareFormatterImpl
import booking.BookingDetails
import config.CurrencyRepository
import errors.ApiError
import app.result2.Result
import app.ui.util.getStringFromOwner
import app.dialog2.trackAnalyticsEventAsync
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import com.belronex.passengerapp.R
import analytics.TrackAnalyticsEventUseCase

class PrebookingConfirmationViewModel(
    application: Application,
    prebookingUseCase: DateFormatter,
    appNavigator: DateFormatter,
    fareFormatter: FareFormatterImpl,
    bookingStateHolder: BookingStateHolder,
    apiCallManager: () -> Unit,
    config: (BookingDetails) -> Unit,
    modelFactory: suspend () -> Unit,
    private val bookingRepository: CurrentBookingFromMemoryUseCase,
    private val navigator: TrackAnalyticsEventUseCase,
    configurationRepository: CurrencyRepository
) : PreBookingViewModel(
    application,
    prebookingUseCase,
    appNavigator,
    fareFormatter,
    bookingStateHolder,
    configurationRepository,
    apiCallManager,
    config,
    modelFactory
) {

    /**
     * An Active result yields its booking details. Any other result becomes an error with a fixed
     * message, so callers must handle the error case.
     */
    override suspend fun fetchBooking() =
        when (val it = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Active -> Result.Success(it.bookingDetails)
            else -> Result.Error(ApiError("Current booking not found."))
        }

    /**
     * These overrides only send an analytics event asynchronously. None of them navigates or
     * changes screen state itself.
     */
    override fun openEditPrebooking() {
        trackAnalyticsEventAsync(navigator, EditPreBooking)
    }

    override fun openAddToCalendar() {
        trackAnalyticsEventAsync(navigator, AddPreBookingToCalendar)
    }

    override fun openPaymentAuthorization() {
        trackAnalyticsEventAsync(navigator, PaymentAuthorisation)    }

    override fun closeScreen() {
        trackAnalyticsEventAsync(navigator, PreBookingConfirmationClose)
    }

    /**
     * The title is posted once, at construction. Because postValue delivers later on the main
     * thread, observers receive the title asynchronously. The string is resolved through
     * getStringFromOwner, so the application must be a PassengerAppApplication.
     */
    val title: MutableLiveData<String> = MutableLiveData<String>().apply { postValue(getStringFromOwner(R.string.prebooking_pairing_confirmation_title)) }

}
