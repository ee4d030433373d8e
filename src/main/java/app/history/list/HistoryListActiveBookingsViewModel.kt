/*
 * Sets up the shared ZensaNorViewModel for the active-bookings tab, passing every constructor
 * argument through to the base unchanged. uiState publishes a fixed header model, and refresh
 * sends ActiveBookingsQuery through actionHandler on a background coroutine. Unlike the other two
 * history tabs, this one sends no tracking event when an item is selected.
 */
package app.history.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import booking.BookingDetails
import app.format.PriceFormatter
import app.format.DateFormatter
import app.ui.util.getString
import address.AddressFormatter
import config.CurrencyRepository
import events.ActiveBookingsQuery
import repository.ActiveBookingsRepository
import zensanor.ZensaNorViewModel
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.PageHeaderModel
import time.TimeFormatter

/**
 * nullaryActionCallback is passed positionally after named arguments. Kotlin accepts that only
 * while it stays in the base constructor's last parameter slot, so reordering the base parameters
 * breaks this call.
 */
class HistoryListActiveBookingsViewModel(
    application: Application,
    historyRepository: ActiveBookingsRepository,
    dateFormatter: DateFormatter,
    timeFormatter: TimeFormatter,
    priceFormatter: PriceFormatter,
    addressFormatter: AddressFormatter,
    configurationRepository: CurrencyRepository,
    actionDispatcher: (BookingDetails) -> Unit,
    actionCallback: (BookingDetails) -> Unit,
    bookingCallback: suspend (BookingDetails) -> Unit,
    nullaryActionCallback: () -> Unit,

    private val actionHandler: TrackAnalyticsEventUseCase,
) : ZensaNorViewModel(
    application = application,
    historyRepository = historyRepository,
    priceFormatter = priceFormatter,
    addressFormatter = addressFormatter,
    dateFormatter = dateFormatter,
    timeFormatter = timeFormatter,
    configurationRepository = configurationRepository,
    onItemSelected = actionDispatcher,
    onRideDetailsSelected = actionCallback,
    onBookingItemSelected = bookingCallback,
    nullaryActionCallback,
) {

    override val uiState: MutableLiveData<PageHeaderModel> = MutableLiveData<PageHeaderModel>().apply {
        value = PageHeaderModel(R.drawable.icon_booking_unfilled, getString(R.string.bookings_tab_active))
    }

    /**
     * Left empty, so this tab sends no tracking event on selection.
     */
    override fun trackOnItemSelected() {
    }

    override fun refresh() {
        // launch returns at once. The query runs on the IO dispatcher and is cancelled along with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            actionHandler.invoke(ActiveBookingsQuery)
        }
    }
}
