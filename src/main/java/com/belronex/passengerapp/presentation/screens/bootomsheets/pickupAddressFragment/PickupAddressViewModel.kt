package com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.callback.PickupContentEvent
import app.booking.callback.PickupResetEvent
import app.dialog2.BaseViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import common.Resource
import favourites.FavouritesRepository
import history.BookingHistoryRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import result.HistoryResult
import sheet.SheetState

/**
 * The booking sheet's pickup screen: the current booking's pickup ([bookingState]), the suggestions below it
 * (the user's favourite places and the destinations of their recent rides) and the sheet's height.
 * app.callbacks.PickupAddressFactory names it PickupAddressSelectorViewModel.
 */
class PickupAddressViewModel(
    application: Application,
    @JvmField val bookingState: PickupBookingState,
    private val favouritesRepository: FavouritesRepository,
    private val bookingHistoryRepository: BookingHistoryRepository,
) : BaseViewModel(application) {

    enum class FocusState { DESTINATION, PICKUP_FOCUSED }

    enum class SheetEvent { BOTTOMSHEET_COLLAPSED, BOTTOMSHEET_EXTENDED }

    var focusState = FocusState.DESTINATION
    val sheetEvents = MutableLiveData<SheetEvent>()
    val viewEvents = MutableLiveData<Resource<PickupContentEvent>>()
    val favourites = MutableLiveData<List<DomainFavourite>>(emptyList())
    val recents = MutableLiveData<List<DomainAddress>>(emptyList())

    /** In [Mode.PICKUP] an address chosen on the booking screen becomes the pickup ([addressSelector]). */
    enum class Mode { PICKUP, DESTINATION }

    @JvmField var mode = Mode.PICKUP
    @JvmField val addressSelector = bookingState
    @JvmField val eventLiveData = MutableLiveData<Resource<PickupResetEvent>>()
    val actionEvents get() = eventLiveData

    override fun onStarted() {
        bookingState.refresh()
        viewModelScope.launch {
            favourites.value = favouritesRepository.getFavourites().first()
            val past = bookingHistoryRepository.loadPage("past", 0)
            recents.value = (past as? HistoryResult.Success)?.items.orEmpty()
                .mapNotNull { it.destination }.distinctBy { it.description }
            viewEvents.value = Resource(PickupContentEvent)
        }
    }

    fun reload() = onStarted()

    fun setSheetState(state: SheetState) {
        focusState = if (state == SheetState.EXPANDED) FocusState.PICKUP_FOCUSED else FocusState.DESTINATION
    }
}
