/*
 * Drives a pickup screen's view state. refresh() starts three concurrent coroutines: one reloads
 * the favourites list, one builds the delivery and pairing chips on the IO dispatcher, and one
 * fetches a pending passenger message before it evaluates the location alert. Results reach the UI
 * only through the MutableLiveData fields via postValue, so they can be written from any
 * dispatcher. A fetched passenger message takes priority over every location event. Taps on
 * alerts, chips and favourite items go to the injected handlers on the IO dispatcher, and a lock
 * guards the favourites cache so findFavourite can read it while a reload replaces it.
 */
package app.booking.callback

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.address.item.AddressItem
import app.analytics.AnalyticsLogger
import app.analytics.DeliveryFound
import app.analytics.DeliveryNotFound
import app.analytics.LocationWarning
import app.analytics.PairingChipShown
import app.analytics.PickupClosed
import app.booking.unrated.RequestUnratedBookingUseCase
import app.dialog2.BaseViewModel
import app.dialog2.trackAnalyticsEvent
import app.dialog2.trackAnalyticsEventAsync
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.address.list.SetTipViewModel as FavouriteAddress
import app.format.ZonedDateFormatter
import app.mapper.mapToItem
import app.messaging.MessageProvider
import pairing.check.ShouldShowPairingUseCase
import passenger.message.DomainPassengerMessage
import passenger.message.DomainPassengerMessageLevel as MessageLevel
import common.Resource
import app.result2.Result
import app.ui.model.CellModel
import app.ui.model.IconModel
import app.ui.util.getStringFromOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.dialog.LocationEvent
import ui.model.AlertModel
import ui.model.ChipState
import ui.model.IconLabel
import ui.model.Severity
import ui.model.UiModel

/**
 * The suspend handlers this class calls take null, an id string or a favourite type, and their
 * return values are discarded.
 */
class PickupViewModel(
    application: Application,
    private val locationAvailability: ShouldShowPairingUseCase,
    @JvmField val currentLocation: RequestUnratedBookingUseCase,
    private val favouriteAddressRepository: FavouriteAddressRepository,
    @JvmField val sessionStore: ZonedDateFormatter,
    private val permissionsChecker: suspend (Any?) -> Any?,
    private val locationSettings: suspend (Any?) -> Any?,
    private val locationServices: suspend (Any?) -> Any?,
    private val networkStatus: suspend (Any?) -> Any?,
    private val dismissHandler: suspend (Any?) -> Any?,
    private val errorAction: () -> Unit,
    private val actionHandler: suspend (Any?) -> Any?,
    private val selectionHandler: suspend (Any?) -> Any?,
    private val locationHandler: suspend (Any?) -> Any?,
    private val pairingHandler: suspend (Any?) -> Any?,
    @JvmField val deliveryHandler: PickupLinkHandler,
    @JvmField val analyticsLogger: AnalyticsLogger,
    private val messageProvider: MessageProvider
) : BaseViewModel(application) {

    /**
     * Copy of the last successful favourites load. Every read and write happens inside
     * synchronized(favourites), because refreshFavourites replaces it on an IO thread while
     * findFavourite may run on another.
     */
    private val favourites = arrayListOf<FavouriteAddress>()
    /**
     * Replaced on each refresh() with whatever messageProvider returns. While it is non-null,
     * handleCurrentLocationEvent shows it instead of building any location alert.
     */
    private var pendingMessage: DomainPassengerMessage? = null

    /**
     * Held so that a new refresh() cancels the previous chip coroutine before it starts another.
     */
    private var refreshJob: Job? = null
    private var favouritesJob: Job? = null
    val closeEvent = MutableLiveData<Resource<DialogHolder>>()
    val messageLiveData = MutableLiveData<AlertModel>()
    val chipLiveData = MutableLiveData<ChipState?>()
    val pairingChipLiveData = MutableLiveData<ChipState?>()
    val favouritesLiveData = MutableLiveData<List<AddressItem>>()

    /**
     * Posts a Resource wrapping DialogHolder to closeEvent as soon as the base view model reports
     * start.
     */
    override fun onStarted() {
        closeEvent.postValue(Resource(
            DialogHolder
        ))
    }

    /**
     * The three launches run concurrently, so chips, favourites and the location alert can arrive
     * in any order.
     */
    fun refresh() {
        trackAnalyticsEventAsync(analyticsLogger, PickupClosed)
        refreshFavourites()
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(Dispatchers.IO) {
            resolveDeliveryChip()
            resolvePairingChip()
        }
        // The message fetch and the location check share one coroutine, so
        // handleCurrentLocationEvent always sees the message from this refresh rather than an
        // older one.
        viewModelScope.launch {
            pendingMessage = messageProvider.fetch()
            handleCurrentLocationEvent(LocationEvent.Refresh)
        }
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            dismissHandler.invoke(null)
        }
    }

    /**
     * Only the first grant result counts. An empty array is treated as a denial, because
     * firstOrNull() then yields null, which never equals PERMISSION_GRANTED.
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        handleCurrentLocationEvent(if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) LocationEvent.Refresh else LocationEvent.PermissionDenied)
    }

    /**
     * Linear search of the cached list. It returns null before the first successful load or when
     * the id is absent, and with duplicate ids the first match wins.
     */
    fun findFavourite(id: String): FavouriteAddress? {
        return synchronized(favourites) { favourites.find { it.id == id } }
    }

    /**
     * A pending message short-circuits every event. For example, a Warning-level message is posted
     * as a PassengerMessageWarning alert and the incoming event, even PermissionDenied, is
     * dropped. Otherwise the alert is built in a coroutine and posted when ready.
     */
    fun handleCurrentLocationEvent(event: LocationEvent) {
        val message = pendingMessage
        if (message != null) {
            val severity = when (message.level) {
                MessageLevel.Info -> Severity.PassengerMessageInfo
                MessageLevel.Warning -> Severity.PassengerMessageWarning
                MessageLevel.Error -> Severity.PassengerMessageError
            }
            val cell = CellModel(title = message.title, subtitle = message.text)
            messageLiveData.postValue(AlertModel(cell, severity))
            return
        }

        viewModelScope.launch {
            val model = when (event) {
                is LocationEvent.PermissionDenied -> {
                    trackAnalyticsEventAsync(analyticsLogger, LocationWarning)
                    val title = getStringFromOwner(R.string.booking_callback_access_to_location_blocked)
                    val subtitle = getStringFromOwner(R.string.booking_callback_check_your_location_permission)
                    AlertModel(CellModel(title = title, subtitle = subtitle), Severity.Warning)
                }
                is LocationEvent.LocationDisabled -> {
                    val title = getStringFromOwner(R.string.text_location_disabled_title)
                    val subtitle = getStringFromOwner(R.string.text_location_disabled_message)
                    val icon = IconModel(R.drawable.ic_faq_chevron)
                    // This is the only branch whose tap opens location settings;
                    // ServicesUnavailable and NetworkUnavailable route their taps to errorAction.
                    val bodyCell = CellModel(title = title, subtitle = subtitle, endIcon = icon, onClick = ::onLocationDisabledAction)
                    AlertModel(bodyCell, Severity.Warning)
                }
                is LocationEvent.ServicesUnavailable -> {
                    val title = getStringFromOwner(R.string.google_play_services_not_available_title)
                    val subtitle = getStringFromOwner(R.string.google_play_services_not_available_message)
                    val icon = IconModel(R.drawable.ic_faq_chevron)
                    val bodyCell = CellModel(title = title, subtitle = subtitle, endIcon = icon, onClick = errorAction)
                    AlertModel(bodyCell, Severity.Warning)
                }
                is LocationEvent.NetworkUnavailable -> {
                    val title = getStringFromOwner(R.string.text_location_disabled_title)
                    val subtitle = getStringFromOwner(R.string.text_location_disabled_message)
                    val icon = IconModel(R.drawable.ic_faq_chevron)
                    val bodyCell = CellModel(title = title, subtitle = subtitle, endIcon = icon, onClick = errorAction)
                    AlertModel(bodyCell, Severity.Warning)
                }
                is LocationEvent.Failure -> {
                    val title = getStringFromOwner(R.string.text_gps_location_title)
                    val subtitle = getStringFromOwner(R.string.text_gps_location_subtitle)
                    val cell = CellModel(title = title, subtitle = subtitle)
                    AlertModel(cell, Severity.Warning)
                }
                else -> currentLocationSuspend()
            }
            // Posts whatever the when produced. For Refresh and any other unmatched event, that is
            // the unrated-booking alert, which can be null when no booking qualifies.
            messageLiveData.postValue(model)
        }
    }

    /**
     * Used as the LocationDisabled cell's onClick. It launches a coroutine because
     * locationSettings is a suspend function and the click callback is not.
     */
    private fun onLocationDisabledAction() {
        viewModelScope.launch(Dispatchers.IO) {
            locationSettings.invoke(null)
        }
    }

    private fun onDeliveryChipSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            deliveryHandler.invoke()
        }
    }

    private fun onPairingChipSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            pairingHandler.invoke(null)
        }
    }

    /**
     * This callback and its neighbours onAddFavourite and onActionsSelected are handed to
     * mapToItem for every favourite. Each passes its argument unchanged to its handler on the IO
     * dispatcher.
     */
    private fun onItemSelected(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            selectionHandler.invoke(id)
        }
    }

    private fun onAddFavourite(type: DomainFavouriteType) {
        viewModelScope.launch(Dispatchers.IO) {
            locationServices.invoke(type)
        }
    }

    private fun onActionsSelected(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            actionHandler.invoke(id)
        }
    }

    /**
     * Cancels any load still running before starting a new one. On success the cache is cleared
     * and refilled under the lock, so a concurrent findFavourite never sees a half-filled list.
     * Each favourite is then mapped to an AddressItem, and entries for which mapToItem returns
     * null are skipped, so the posted list can be shorter than the cache. An Error result leaves
     * both the cache and favouritesLiveData unchanged.
     */
    private fun refreshFavourites() {
        favouritesJob?.cancel()
        favouritesJob = viewModelScope.launch(Dispatchers.IO) {
            val result = favouriteAddressRepository.getFavourites("", true)
            when (result) {
                is Result.Success -> {
                    val list = result.data.items
                    synchronized(favourites) {
                        favourites.clear()
                        favourites.addAll(list)
                    }
                    val items = ArrayList<AddressItem>()
                    for (favourite in list) {
                        val item = mapToItem(getApplication(), favourite, ::onItemSelected, ::onAddFavourite, ::onActionsSelected)
                        if (item != null) {
                            items.add(item)
                        }
                    }
                    favouritesLiveData.postValue(items)
                }
                is Result.Error -> {
                    // Ignore
                }
            }
        }
    }

    /**
     * Returns an alert only when the use case succeeds and its data carries a non-null time. A
     * failed result, or a booking without a time, yields null.
     */
    private suspend fun currentLocationSuspend(): AlertModel? {
        val result = currentLocation.shouldShow()
        val bookingDetails = if (result is Result.Success) result.data else null
        val time = bookingDetails?.time
        return if (bookingDetails != null && time != null) {
            UnratedBookingDialogFactory(this).invoke(bookingDetails, time) as AlertModel
        } else {
            null
        }
    }

    /**
     * Builds the delivery chip without any lookup, always with its flag set to false. It logs
     * DeliveryNotFound on every call, and a tap on the chip goes to deliveryHandler.
     */
    private suspend fun resolveDeliveryChip() {
        val iconInfo = IconLabel(getStringFromOwner(R.string.collect_pickup), R.drawable.ic_destination)
                trackAnalyticsEvent(analyticsLogger, DeliveryNotFound)
                val state = ChipState(iconInfo, false, ::onDeliveryChipSelected)
                chipLiveData.postValue(state)
    }

    /**
     * A failed lookup and a successful false both hide the chip by posting null. Only a successful
     * true logs PairingChipShown and posts a chip whose tap calls pairingHandler.
     */
    private suspend fun resolvePairingChip() {
        val result = locationAvailability.shouldShow()
        if (result !is Result.Success || !result.data) {
            pairingChipLiveData.postValue(null)
            return
        }
        trackAnalyticsEvent(analyticsLogger, PairingChipShown)
        val iconLabel = IconLabel(getStringFromOwner(R.string.driver_pairing_callback_title), R.drawable.ic_favourites)
        pairingChipLiveData.postValue(ChipState(iconLabel, false, ::onPairingChipSelected))
    }
}
