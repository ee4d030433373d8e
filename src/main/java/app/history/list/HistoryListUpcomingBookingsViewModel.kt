package app.history.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.AddressSelectionCallback
import app.callbacks.FormSubmitAdapter
import app.callbacks.ResetAdapter
import app.format.CurrencyPriceFormatter
import app.ui.util.getStringFromOwner
import address.AddressFormatter
import date.BookingDateFormatter
import config.CurrencyRepository
import delivery.DeliveryPickupRepository
import events.UpcomingBookingsQuery
import events.UpcomingBookingsTrackQuery
import repository.UpcomingBookingsRepository
import zensanor.ZensaNorViewModel
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.PageHeaderModel
import time.TimeFormatter

internal class HistoryListUpcomingBookingsViewModel(
    application: Application,
    upcomingBookingsRepository: UpcomingBookingsRepository,
    dateFormatter: BookingDateFormatter,
    timeFormatter: TimeFormatter,
    priceFormatter: CurrencyPriceFormatter,
    addressFormatter: AddressFormatter,
    deliveryPickupRepository: DeliveryPickupRepository,
    actionCallback: AddressSelectionCallback,
    bookingCallback: FormSubmitAdapter,

    private val actionHandler: TrackAnalyticsEventUseCase,
    configurationRepository: CurrencyRepository,
    resetCallback: ResetAdapter

    ) : ZensaNorViewModel(
    application = application,
    historyRepository = upcomingBookingsRepository,
    priceFormatter = priceFormatter,
    addressFormatter = addressFormatter,
    dateFormatter = dateFormatter,
    timeFormatter = timeFormatter,
    configurationRepository = configurationRepository,
    actionDispatcher = deliveryPickupRepository,
    actionCallback = actionCallback,
    bookingCallback = bookingCallback,
    resetCallback
) {

    override val uiState: MutableLiveData<PageHeaderModel> = MutableLiveData<PageHeaderModel>().apply {
        value = PageHeaderModel(R.drawable.icon_upcoming_lotus, getStringFromOwner(R.string.bookings_tab_upcoming))
    }

    override fun trackOnItemSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            actionHandler.invoke(UpcomingBookingsTrackQuery)
        }
    }

    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            actionHandler.invoke(UpcomingBookingsQuery)
        }
        onStarted()
    }
}
