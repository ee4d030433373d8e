package app.history.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.CancelFunction
import app.callbacks.ModifyFunction
import app.format.CurrencyPriceFormatter
import app.di2.LifecycleAdapter
import app.ui.util.getStringFromOwner
import address.AddressFormatter
import date.BookingDateFormatter
import config.CurrencyRepository
import Gj.x0_2
import events.BookingsQuery
import events.BookingsTrackQuery
import repository.BookingsRepository
import zensanor.ZensaNorViewModel
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.PageHeaderModel
import time.TimeFormatter

internal class HistoryListBookingsViewModel(
    application: Application,
    bookingsRepository: BookingsRepository,
    dateFormatter: BookingDateFormatter,
    timeFormatter: TimeFormatter,
    priceFormatter: CurrencyPriceFormatter,
    addressFormatter: AddressFormatter,
    actionDispatcher: x0_2,
    actionCallback: CancelFunction,
    bookingCallback: ModifyFunction,

    private val actionHandler: TrackAnalyticsEventUseCase,
    configurationRepository: CurrencyRepository,
    lifecycleAdapter: LifecycleAdapter,

    ) : ZensaNorViewModel(
    application = application,
    historyRepository = bookingsRepository,
    priceFormatter = priceFormatter,
    addressFormatter = addressFormatter,
    dateFormatter = dateFormatter,
    timeFormatter = timeFormatter,
    configurationRepository = configurationRepository,
    actionDispatcher = actionDispatcher,
    actionCallback = actionCallback,
    bookingCallback = bookingCallback,
    lifecycleAdapter
) {

    override val uiState: MutableLiveData<PageHeaderModel> = MutableLiveData<PageHeaderModel>().apply {
        value = PageHeaderModel(R.drawable.icon_booking_unfilled, getStringFromOwner(R.string.bookings_tab_bookings))
    }

    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            actionHandler.invoke(BookingsTrackQuery)
        }
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            actionHandler.invoke(BookingsQuery)
        }
    }
}
