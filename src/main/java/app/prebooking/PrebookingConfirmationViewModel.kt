package app.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.Navigator
import app.analytics.event.AddPreBookingToCalendar
import app.analytics.event.EditPreBooking
import app.analytics.event.PaymentAuthorisation
import app.analytics.event.PreBookingConfirmationClose
import app.booking.prebooking.PreBookingViewModel
import app.booking.state.BookingStateHolder
import app.callbacks.ApiCallManager
import app.callbacks.ControllerActionRunner
import app.callbacks.ItemSelectAdapter
import app.configuration.ConfigurationRepository
import app.error.ApiError
import app.payment.PaymentMethod
import app.result.Result
import app.fare.format.FareFormatter
import app.ui.util.getStringFromOwner
import app.dialog2.trackAnalyticsEventAsync
import booking.memory.CurrentBookingFromMemoryUseCase
import booking.result.BookingDetailsResult
import com.belronex.passengerapp.R
import domain.prebooking.PrebookingUseCase
import analytics.TrackAnalyticsEventUseCase
import prebooking.payment.PrebookingPaymentMethodUseCase

class PrebookingConfirmationViewModel(
    application: Application,
    prebookingUseCase: PrebookingUseCase,
    appNavigator: Navigator,
    fareFormatter: FareFormatter,
    bookingStateHolder: BookingStateHolder,
    apiCallManager: ApiCallManager,
    config: ControllerActionRunner,
    modelFactory: ItemSelectAdapter,
    private val bookingRepository: CurrentBookingFromMemoryUseCase,
    private val paymentMethodUseCase: PrebookingPaymentMethodUseCase,
    private val navigator: TrackAnalyticsEventUseCase,
    configurationRepository: ConfigurationRepository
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

    override suspend fun fetchBooking() =
        when (val it = bookingRepository.getCurrentBookingFromMemory()) {
            is BookingDetailsResult.Loaded -> Result.Success(it.booking)
            else -> Result.Error(ApiError("Current booking not found."))
        }

    override suspend fun fetchPaymentMethod(): Result<PaymentMethod> {
        return paymentMethodUseCase.getPaymentMethod()
    }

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

    val title: MutableLiveData<String> = MutableLiveData<String>().apply { postValue(getStringFromOwner(R.string.prebooking_pairing_confirmation_title)) }

}
