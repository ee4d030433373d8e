package app.booking.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import app.fare.format.FareFormatter
import app.format.DateFormatter
import booking.BookingDetails
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import config.CurrencyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A placed prebooking being edited (EditPrebookingConfirmationFragment): its pickup date and time (changed in
 * its date sheet), addresses, vehicle and fare; the booking cancelled through its cancellation reason sheets.
 */
abstract class EditPrebookingViewModel(
    application: Application,
    private val dateFormatter: DateFormatter,
    private val timeFormatter: DateFormatter,
    private val fareFormatter: FareFormatter,
    val currencyRepository: CurrencyRepository,
    private val currentBooking: CurrentBookingFromMemoryUseCase,
    private val onEditDate: () -> Unit,
    private val onCancelBooking: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onEditVehicle: (String) -> Unit = {},
    private val onEditDestination: () -> Unit = {},
    private val onEditPickup: () -> Unit = {},
    private val onEditFlight: (() -> Unit)? = null,
) : BaseViewModel(application) {

    var booking: BookingDetails? = null
    var currencyCode: String = ""
    val bookingDetailsState = MutableLiveData<BookingDetailsModel>()

    override fun onStarted() {
        viewModelScope.launch(Dispatchers.IO) {
            CurrencyCodeLoader(this@EditPrebookingViewModel).invoke(this)
            booking = (currentBooking.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails
            refreshUi()
        }
    }

    fun refreshUi() {
        booking?.let {
            stopsState.postValue(it.stops.orEmpty()) // addr9
            bookingDetailsState.postValue(BookingMapper.toBookingDetails(getApplication(), it, dateFormatter, timeFormatter, fareFormatter, currencyCode))
        }
    }

    fun onDateClick() = onEditDate()

    /** The vehicle: the vehicle list of the booking's addresses, the booking's fleet marked. */
    fun onVehicleClick() {
        booking?.offer?.let { onEditVehicle(it.fleetId ?: it.id) }
    }

    fun onDestinationClick() = onEditDestination()

    fun onPickupClick() = onEditPickup()

    /** preb9: its flight, in the flight info sheet, where the screen offers it. */
    val flightEditable get() = onEditFlight != null

    fun onFlightClick() {
        onEditFlight?.invoke()
    }
    /** addr9: the booking's stops as the screen shows them; a stop's search, for the stop of the given id (set where the view model is made). */
    val stopsState = MutableLiveData<List<com.belronex.core.domain.model.address.DomainAddress>>()
    var onEditVia: (String) -> Unit = {}

    fun onViaClick(stopId: String) = onEditVia(stopId)

    /** preb11: an offer chosen for the booking in the vehicle list, cleared once the screen has shown it (OfferSelectedHandler). */
    val offerSelectionEvent = MutableLiveData<booking.BookingOffer?>()

    fun onCancelBookingClick() {
        booking?.id?.let(onCancelBooking)
    }

    override fun requestDismiss() = onBack()
}
