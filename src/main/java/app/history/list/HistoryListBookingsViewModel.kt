/*
 * Sets up the shared ZensaNorViewModel for the bookings tab, with a bookings header in uiState.
 * The view model sends two different events through the same actionHandler: BookingsTrackQuery
 * when an item is selected, and BookingsQuery on refresh. Each is sent from its own IO coroutine,
 * so neither call waits for the event to finish.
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
import events.BookingsQuery
import events.BookingsTrackQuery
import repository.BookingsRepository
import zensanor.ZensaNorViewModel
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.PageHeaderModel
import time.TimeFormatter

/**
 * actionHandler is declared before configurationRepository here, unlike the active-bookings view
 * model, so named arguments are needed at call sites. The trailing lifecycleAdapter is matched by
 * position to the base's last parameter.
 */
class HistoryListBookingsViewModel(
    application: Application,
    bookingsRepository: BookingsRepository,
    dateFormatter: DateFormatter,
    timeFormatter: TimeFormatter,
    priceFormatter: PriceFormatter,
    addressFormatter: AddressFormatter,
    actionDispatcher: (BookingDetails) -> Unit,
    actionCallback: (BookingDetails) -> Unit,
    bookingCallback: suspend (BookingDetails) -> Unit,

    private val actionHandler: TrackAnalyticsEventUseCase,
    configurationRepository: CurrencyRepository,
    lifecycleAdapter: () -> Unit,

    ) : ZensaNorViewModel(
    application = application,
    historyRepository = bookingsRepository,
    priceFormatter = priceFormatter,
    addressFormatter = addressFormatter,
    dateFormatter = dateFormatter,
    timeFormatter = timeFormatter,
    configurationRepository = configurationRepository,
    onItemSelected = actionDispatcher,
    onRideDetailsSelected = actionCallback,
    onBookingItemSelected = bookingCallback,
    lifecycleAdapter
) {

    override val uiState: MutableLiveData<PageHeaderModel> = MutableLiveData<PageHeaderModel>().apply {
        value = PageHeaderModel(R.drawable.icon_booking_unfilled, getString(R.string.bookings_tab_bookings))
    }

    /**
     * Each selection launches a separate coroutine, so rapid repeated selections send one event
     * per call.
     */
    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            actionHandler.invoke(BookingsTrackQuery)
        }
    }

    override fun refresh() {
        // This is fire-and-forget. refresh returns before BookingsQuery has been handled.
        viewModelScope.launch(Dispatchers.IO) {
            actionHandler.invoke(BookingsQuery)
        }
    }
}
