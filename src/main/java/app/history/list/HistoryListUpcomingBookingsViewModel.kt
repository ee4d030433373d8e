/*
 * Sets up the shared ZensaNorViewModel for the upcoming-bookings tab, showing its own icon and
 * title in uiState. Selection sends UpcomingBookingsTrackQuery. Refresh sends
 * UpcomingBookingsQuery and then calls the base's onStarted. Both events run through actionHandler
 * on IO coroutines tied to viewModelScope.
 */
package app.history.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import booking.BookingDetails
import app.format.PriceFormatter
import app.ui.util.getString
import address.AddressFormatter
import app.format.DateFormatter
import config.CurrencyRepository
import events.UpcomingBookingsQuery
import events.UpcomingBookingsTrackQuery
import repository.UpcomingBookingsRepository
import zensanor.ZensaNorViewModel
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.PageHeaderModel
import time.TimeFormatter

/**
 * The function parameter deliveryPickupRepository becomes the base's onItemSelected handler. The
 * trailing resetCallback is passed by position, so it must stay in the base constructor's last
 * parameter slot.
 */
class HistoryListUpcomingBookingsViewModel(
    application: Application,
    upcomingBookingsRepository: UpcomingBookingsRepository,
    dateFormatter: DateFormatter,
    timeFormatter: TimeFormatter,
    priceFormatter: PriceFormatter,
    addressFormatter: AddressFormatter,
    deliveryPickupRepository: (BookingDetails) -> Unit,
    actionCallback: (BookingDetails) -> Unit,
    bookingCallback: suspend (BookingDetails) -> Unit,

    private val actionHandler: TrackAnalyticsEventUseCase,
    configurationRepository: CurrencyRepository,
    resetCallback: () -> Unit

    ) : ZensaNorViewModel(
    application = application,
    historyRepository = upcomingBookingsRepository,
    priceFormatter = priceFormatter,
    addressFormatter = addressFormatter,
    dateFormatter = dateFormatter,
    timeFormatter = timeFormatter,
    configurationRepository = configurationRepository,
    onItemSelected = deliveryPickupRepository,
    onRideDetailsSelected = actionCallback,
    onBookingItemSelected = bookingCallback,
    resetCallback
) {

    override val uiState: MutableLiveData<PageHeaderModel> = MutableLiveData<PageHeaderModel>().apply {
        value = PageHeaderModel(R.drawable.icon_upcoming_lotus, getString(R.string.bookings_tab_upcoming))
    }

    /**
     * A new coroutine is launched per call, and events are not deduplicated.
     */
    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            actionHandler.invoke(UpcomingBookingsTrackQuery)
        }
    }

    /**
     * Because launch does not suspend the caller, onStarted runs right after the query is
     * scheduled, usually before UpcomingBookingsQuery has been handled.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            actionHandler.invoke(UpcomingBookingsQuery)
        }
        onStarted()
    }
}
