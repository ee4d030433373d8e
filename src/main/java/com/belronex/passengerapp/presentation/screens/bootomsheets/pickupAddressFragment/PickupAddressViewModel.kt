package com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.address.DestinationViewModel
import app.address.onRecentSelected as reportRecentSelected
import app.address.item.AddressItem
import app.address.item.AddressItemHeaderModel
import app.address.item.AddressItemSuggestionModel
import app.booking.callback.PickupContentEvent
import app.booking.callback.PickupViewModel
import app.booking.callback.PickupResetEvent
import app.dialog2.BaseViewModel
import app.mapper.AddressType
import app.ui.model.CellModel
import app.ui.model.HeaderCellModel
import common.Resource
import history.BookingHistoryRepository
import kotlinx.coroutines.launch
import result.HistoryResult
import sheet.SheetState

/**
 * The booking sheet's pickup screen. Collapsed: the current booking's pickup ([bookingState]) and the suggestions below
 * it (the favourite shortcuts of [pickupViewModel] and the destinations of recent rides, [PickupBookingState.savedAddresses]).
 * Expanded: the route form of [destinationViewModel] (pickup, stops, destination) and the matches for the open field.
 * app.callbacks.PickupAddressFactory names it PickupAddressSelectorViewModel.
 */
class PickupAddressViewModel(
    application: Application,
    @JvmField val pickupViewModel: PickupViewModel,
    @JvmField val bookingState: PickupBookingState,
    @JvmField val destinationViewModel: DestinationViewModel,
    private val bookingHistoryRepository: BookingHistoryRepository,
    /** A recent destination tapped: it is the booking's destination (as a favourite shortcut's). */
    private val onRecentSelected: suspend (com.belronex.core.domain.model.address.DomainAddress) -> Unit = {},
) : BaseViewModel(application) {

    enum class FocusState { DESTINATION, PICKUP_FOCUSED }

    enum class SheetEvent { BOTTOMSHEET_COLLAPSED, BOTTOMSHEET_EXTENDED }

    var focusState = FocusState.DESTINATION
    val sheetEvents = MutableLiveData<SheetEvent>()
    val viewEvents = MutableLiveData<Resource<PickupContentEvent>>()

    /** In [Mode.PICKUP] an address chosen on the booking screen becomes the pickup ([addressSelector]). */
    enum class Mode { PICKUP, DESTINATION }

    @JvmField var mode = Mode.PICKUP
    @JvmField val addressSelector = bookingState
    @JvmField val eventLiveData = MutableLiveData<Resource<PickupResetEvent>>()
    val actionEvents get() = eventLiveData

    val repository get() = bookingState
    val selectedAddress get() = bookingState.pickup
    val nearbyAddresses get() = destinationViewModel.originState
    val destinationAddress get() = destinationViewModel.destinationState
    val favouritesRepository = RouteSuggestions(destinationViewModel)

    /** The route form's fields and list: the stops' fields, the matches (or that none were found), Google's branding. */
    class RouteSuggestions(destination: DestinationViewModel) {
        val recent = destination.suggestionsState
        val loading = destination.googleSelected
        val visibleState = MediatorLiveData<List<AddressItem>>().apply {
            val update = {
                // nothing found for the text typed (not for the empty search that follows a chosen destination)
                value = if (destination.isErrorLive.value == true && !destination.destinationState.value.inputField.value.isNullOrBlank()
                    && destination.currentDestination.destinationAddress == null) {
                    listOf(AddressItemHeaderModel(cell = HeaderCellModel(destination.getApplication<Application>().getString(R.string.booking_search_suggestions_no_results))))
                } else {
                    destination.suggestionItems.value.orEmpty()
                }
            }
            addSource(destination.suggestionItems) { update() }
            addSource(destination.isErrorLive) { update() }
        }
    }

    /** The destinations of the user's recent rides, listed under the favourite shortcuts. */
    private var recents = emptyList<AddressItem>()

    init {
        // The favourite shortcuts come from the pickup sheet's [pickupViewModel], each opening its own action.
        bookingState.savedAddresses.addSource(pickupViewModel.favouritesLiveData) { bookingState.savedAddresses.value = it + recents }
        // Its alert (the operator's message to passengers, or why the device's location is missing) shows under the pickup.
        bookingState.selectedAddress.addSource(pickupViewModel.messageLiveData) { bookingState.selectedAddress.value = it }
        // The route form here has no Done (RouteForm's toolbar: the close icon only), and a held Done makes a choice only
        // saved (DestinationViewModel.completeSelection): a route complete on opening (back from the offers) holds none.
        destinationViewModel.uiState.observeForever { if (it?.toolbarAction != null) destinationViewModel.uiState.value = it.copy(toolbarAction = null) }
    }

    override fun onStarted() {
        freshlyLoaded = true
        bookingState.refresh()
        pickupViewModel.refresh()
        viewModelScope.launch {
            val past = bookingHistoryRepository.loadPage("past", 0)
            val recents = (past as? HistoryResult.Success)?.items.orEmpty()
                .mapNotNull { it.destination }.distinctBy { it.description }
                .map { AddressItemSuggestionModel(it.id, CellModel(title = it.description, onClick = { selectRecent(it) }), AddressType.ADDRESS) }
            this@PickupAddressViewModel.recents = recents
            bookingState.savedAddresses.value = pickupViewModel.favouritesLiveData.value.orEmpty() + recents
            viewEvents.value = Resource(PickupContentEvent)
        }
    }

    fun reload() = onStarted().also { freshlyLoaded = false }

    /** A recent destination chosen (the first commit's onRecentSelected reports it). */
    private fun selectRecent(address: com.belronex.core.domain.model.address.DomainAddress) {
        destinationViewModel.reportRecentSelected()
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { onRecentSelected(address) }
    }

    /** Set by [onStarted] (the screen's onCreateView), cleared by the resume that follows it. */
    private var freshlyLoaded = false

    /**
     * The screen resumed (the first commit's PickupAddressFragment.onResume, as its address screens' onResume, reads the
     * content again through this): back from another screen (a favourite added in its flow), the sheet is read again.
     */
    override fun onStopped() { if (freshlyLoaded) freshlyLoaded = false else reload() }

    /** Back to how the screen starts (app.booking2.DeferredCheck): the pickup's mode, the destination focused. */
    fun reset() {
        mode = Mode.PICKUP
        focusState = FocusState.DESTINATION
    }

    /** Closes the route form: the sheet collapses back to the pickup. */
    fun dismiss() {
        destinationViewModel.requestDismiss2()
        setSheetState(SheetState.WRAP)
        sheetEvents.postValue(SheetEvent.BOTTOMSHEET_COLLAPSED)
    }

    fun setSheetState(state: SheetState) {
        focusState = if (state == SheetState.EXPANDED) FocusState.PICKUP_FOCUSED else FocusState.DESTINATION
    }
}
