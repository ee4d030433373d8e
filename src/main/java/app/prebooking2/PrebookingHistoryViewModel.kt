package app.prebooking2

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.prebooking.EditPrebookingViewModel
import app.fare.format.FareFormatter
import app.format.DateFormatter
import app.result2.Result
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingresult.BookingDetailsResult
import config.CurrencyRepository
import history.BookingHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An upcoming prebooking edited from the ride history (HistoryEditPrebookingFragment): the booking is the one
 * the history opened, fetched from the API server by its id; cancelling it goes on to the history's reason sheets.
 */
class PrebookingHistoryViewModel(
    application: Application,
    dateFormatter: DateFormatter,
    timeFormatter: DateFormatter,
    fareFormatter: FareFormatter,
    currencyRepository: CurrencyRepository,
    private val currentBooking: CurrentBookingFromMemoryUseCase,
    private val historyRepository: BookingHistoryRepository,
    onEditDate: () -> Unit,
    onCancelBooking: (String) -> Unit,
    onBack: () -> Unit,
    onEditDestination: () -> Unit = {},
    onEditPickup: () -> Unit = {},
    onEditFlight: (() -> Unit)? = null,
    prebookingRepository: app.booking.prebooking.PrebookingRepository? = null,
    private val onRead: (booking.BookingDetails) -> Unit = {},
    onEditVehicle: (String) -> Unit = {},
    private val onVehicleChanged: suspend () -> Unit = {},
) : EditPrebookingViewModel(
    application, dateFormatter, timeFormatter, fareFormatter, currencyRepository, currentBooking, onEditDate, onCancelBooking, onBack,
    onEditVehicle = onEditVehicle, onEditDestination = onEditDestination, onEditPickup = onEditPickup, onEditFlight = onEditFlight, prebookingRepository = prebookingRepository,
) {
    var bookingId: String? = null

    override fun onStarted() {
        if (bookingId == null) return
        readJob?.cancel() // a read still on its way (back again while the server was slow): its older answer, come in last, showed the booking as before a change
        readJob = viewModelScope.launch(Dispatchers.IO) {
            app.booking.prebooking.CurrencyCodeLoader(this@PrebookingHistoryViewModel).invoke(this)
            loadPrebookings()
        }
    }

    /** The vehicle that the vehicle list saved on the booking in memory: its fleet sent to the API server, the list left, the booking read again. */
    suspend fun updateVehicle() {
        val offer = (currentBooking.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails?.offer
        val id = bookingId
        if (offer != null && id != null) onUpdateFailed(prebookingRepository?.updateFleet(id, offer.fleetId ?: offer.id))
        onVehicleChanged()
        loadPrebookings()
    }

    /** Reads the booking the history opened again from the API server and shows it. */
    suspend fun loadPrebookings() {
        val id = bookingId ?: return
        if (currencyCode.isEmpty()) currencyCode = currencyRepository.fetchCurrencyCode() // made again under its date screen (the history left while away): asked before its own start read it
        // a failed read (the connection lost) keeps the booking shown: its rows still open their screens (null, they did nothing)
        booking = (historyRepository.fetchBooking(id) as? Result.Success)?.data ?: booking
        booking?.let(onRead)
        refreshUi()
    }
}
