package app.history.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.ActionDispatchFunction
import app.callbacks.ActionFunction
import app.callbacks.BookingFunction
import app.callbacks.NullaryActionFunction
import app.format.CurrencyPriceFormatter
import app.format.ShortDateFormatter
import app.ui.util.getStringFromOwner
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

internal class HistoryListActiveBookingsViewModel(
    application: Application,
    historyRepository: ActiveBookingsRepository,
    dateFormatter: ShortDateFormatter,
    timeFormatter: TimeFormatter,
    priceFormatter: CurrencyPriceFormatter,
    addressFormatter: AddressFormatter,
    configurationRepository: CurrencyRepository,
    actionDispatcher: ActionDispatchFunction,
    actionCallback: ActionFunction,
    bookingCallback: BookingFunction,
    nullaryActionCallback: NullaryActionFunction,

    private val actionHandler: TrackAnalyticsEventUseCase,
) : ZensaNorViewModel(
    application = application,
    historyRepository = historyRepository,
    priceFormatter = priceFormatter,
    addressFormatter = addressFormatter,
    dateFormatter = dateFormatter,
    timeFormatter = timeFormatter,
    configurationRepository = configurationRepository,
    actionDispatcher = actionDispatcher,
    actionCallback = actionCallback,
    bookingCallback = bookingCallback,
    nullaryActionCallback,
) {

    override val uiState: MutableLiveData<PageHeaderModel> = MutableLiveData<PageHeaderModel>().apply {
        value = PageHeaderModel(R.drawable.icon_booking_unfilled, getStringFromOwner(R.string.bookings_tab_active))
    }

    override fun trackOnItemSelected() {
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            actionHandler.invoke(ActiveBookingsQuery)
        }
    }
}
