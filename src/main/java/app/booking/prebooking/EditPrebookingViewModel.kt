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
    // Where the edits that the screen's own handlers make are sent (PUT v1/bookings/{id}).
    val prebookingRepository: PrebookingRepository? = null,
) : BaseViewModel(application) {

    var booking: BookingDetails?
        get() = bookingDetails
        set(value) { bookingDetails = value }
    var currencyCode: String = ""
    val bookingDetailsState = MutableLiveData<BookingDetailsModel>()
    // The screen's main button (SemanticsOrErrorHandler stops its loading when a request fails).
    @JvmField val primaryButton = MutableLiveData<ui.model.PrimaryButtonModel>()

    override fun onStarted() {
        readJob = viewModelScope.launch(Dispatchers.IO) { // Cancel booking awaits it (tapped before it answered, it did nothing)
            CurrencyCodeLoader(this@EditPrebookingViewModel).invoke(this)
            booking = (currentBooking.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails
            refreshUi()
        }
    }

    fun refreshUi() {
        booking?.let {
            stopsState.postValue(it.stops.orEmpty())
            viaList.clear(); viaList.addAll(it.stops.orEmpty())
            bookingDetailsState.postValue(BookingMapper.toBookingDetails(getApplication(), it, dateFormatter, timeFormatter, fareFormatter, currencyCode))
        }
    }

    fun onDateClick() = onEditDate()

    /** The payment method the prebooking's sheet shows (PrebookingScreenKt.kt's PaymentAuthorizationContent reads it). */
    val locationLive = MutableLiveData<paymentmethod.PaymentMethod?>()

    /** A payment method chosen in the sheet (EditPrebookingFunction): the one it shows. */
    fun onLocationSelected(location: paymentmethod.PaymentMethod) {
        locationLive.postValue(location)
    }

    /** The screen's main action (ViewModelActionRef): its main button's click. */
    fun performAction() {
        primaryButton.value?.onClick?.invoke()
    }

    /** The vehicle: the vehicle list of the booking's addresses, the booking's fleet marked. */
    fun onVehicleClick() {
        booking?.offer?.let { onEditVehicle(it.fleetId ?: it.id) }
    }

    fun onDestinationClick() = onEditDestination()

    fun onPickupClick() = onEditPickup()

    /** Its flight, in the flight info sheet, where the screen offers it. */
    val flightEditable get() = onEditFlight != null

    fun onFlightClick() {
        onEditFlight?.invoke()
    }
    /** The booking's stops as the screen shows them; a stop's search, for the stop of the given id (set where the view model is made). */
    val stopsState = MutableLiveData<List<com.belronex.core.domain.model.address.DomainAddress>>()
    var onEditVia: (String) -> Unit = {}

    fun onViaClick(stopId: String) = onEditVia(stopId)

    /** A stop's tap, given the stop's id (InvokeStringCallbackAction): the stop's search. */
    @JvmField
    val stringActionHandler: (String) -> Unit = { onViaClick(it) }

    /** An offer chosen for the booking in the vehicle list, cleared once the screen has shown it (OfferSelectedHandler). */
    val offerSelectionEvent = MutableLiveData<booking.BookingOffer?>()

    var readJob: kotlinx.coroutines.Job? = null // the history's read of the booking, which Cancel booking awaits (tapped before it answered, it did nothing)
    fun onCancelBookingClick() {
        viewModelScope.launch { readJob?.join(); booking?.id?.let(onCancelBooking) }
    }

    override fun requestDismiss() = onBack()

    // The first commit's handlers of the address searches' results (EditPrebookingPickupCoroutine,
    // ViaSetCoroutine, DestinationAddressUpdater) and of a removed stop (RequestSaveViaCoroutine, RemoveViaFollowUpCoroutine).
    /** The pickup the pickup search chose, and (addressRepository) the destination the destination search chose. */
    val addressLoader = PrebookingAddressLoader(currentBooking) { it.pickup }
    val addressRepository = PrebookingAddressLoader(currentBooking) { it.destination }

    /** The store of the booking held in memory, as the edit's handlers reach it (RemoveViaCoroutine). */
    val bookingStateHolder get() = app.booking.state.BookingStateHolder(currentBooking.currentBookingRepository)

    /** The handlers' name for the booking edited (a field: RemoveAddressAction reads and sets it). */
    @JvmField
    var bookingDetails: BookingDetails? = null

    /** The stops as the screen last showed them. */
    val viaList = mutableListOf<com.belronex.core.domain.model.address.DomainAddress>()

    /** The pickup chosen: the booking's pickup, sent to the API server; the screen shows the booking. */
    fun updatePickup(address: com.belronex.core.domain.model.address.DomainAddress?) {
        val updated = booking?.copy(pickup = address) ?: return
        booking = updated
        refreshUi()
        viewModelScope.launch(Dispatchers.IO) { onUpdateFailed(prebookingRepository?.updatePickup(updated.id, address?.description)) }
    }

    /** The booking's stops as [updated] has them, sent to the API server; the screen shows the booking. */
    suspend fun updateVias(updated: BookingDetails) = saveVia(updated)

    /** The booking with its stops changed (a stop removed or replaced): kept, its stops sent to the API server, and shown. */
    suspend fun saveVia(via: com.belronex.core.domain.model.booking.DomainBooking) {
        booking = via
        onUpdateFailed(prebookingRepository?.updateStops(via.id, via.stops.orEmpty().map { it.description }))
        refreshUi()
    }

    /** An address change the API server refused: its error dialog (the first commit's edit shows one when its save fails). */
    fun onUpdateFailed(result: app.result2.Result<*>?) {
        if (result is app.result2.Result.Error) messagesLive.postValue(common.Resource(util.createErrorDialogEvent(result.error?.message, getApplication(), null, null)))
    }

    /** After a stop was removed: the screen shows the booking's stops as they are now. */
    fun removeViaFollowUp() = refreshUi()

    /** After the via search chose the stops: the booking takes them (ViaSetCoroutine) and sends them to the API server. */
    suspend fun viaSet() = ViaSetCoroutine(this)()
}

/** The handlers' name for the store that [app.booking.state.BookingStateHolder] holds. */
internal val app.booking.state.BookingStateHolder.repository get() = currentBookingRepository

/** The booking with [stops] as its stops, all else as it was (RemoveAddressAction). */
fun BookingDetails.withStops(stops: List<com.belronex.core.domain.model.address.DomainAddress>) = copy(stops = stops)
