package app.prebooking2

import components.CardContent

import app.di2.ProcessAdapter
import app.di2.GroupAddAdapter

import app.callbacks.AddressSelectionAdapter

import app.dialog2.trackAnalyticsEventAsync

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.booking.prebooking.PreBookingViewModel

import result.Result

import errors.ApiError

import app.ui.model.IconModel

import app.booking.state.BookingStateHolder

import bookingmodel.BookingDetails

import booking.BookingRepository

import app.fare.format.FareFormatterImpl

import app.fare.fetch.FetchFareByBookingUseCase

import faremodel.FareModel

import providers.ResourceProvider

import resources.getConfiguredString

import strings.StringHelper

import analytics.Analytics

import currency.CurrencyRepository

import events.EditPrebookingEvent
import events.AddToCalendarEvent
import events.PaymentAuthorizationEvent
import events.CloseScreenEvent

import analytics.TrackAnalyticsEventUseCase

class PrebookingDetailsViewModel2(
    application: Application,
    resourceProvider: ResourceProvider,
    analytics: Analytics,
    fareFormatter: FareFormatterImpl,
    bookingStateHolder: BookingStateHolder,
    groupAddAdapter: GroupAddAdapter,
    addressSelectionAdapter: AddressSelectionAdapter,
    processAdapter: ProcessAdapter,
    private val bookingRepository: BookingRepository,
    private val fareRepository: FetchFareByBookingUseCase,
    private val eventTracker: TrackAnalyticsEventUseCase,
    configurationRepository: CurrencyRepository
) : PreBookingViewModel(
    application,
    resourceProvider,
    analytics,
    fareFormatter,
    bookingStateHolder,
    configurationRepository,
    groupAddAdapter,
    addressSelectionAdapter,
    processAdapter
) {
    var bookingId: String? = null

    val uiState = MutableLiveData<CardContent>().also {
        it.value = CardContent(
            text = StringHelper.format(getConfiguredString(2131952399)),
            cancelIcon = IconModel(2131165462) { requestDismiss() }
        )
    }

    override suspend fun fetchBooking(): Result<BookingDetails> {
        return bookingId?.let { id -> bookingRepository.fetchBooking(id) }
            ?: Result.Error(ApiError(message = "Missing booking id"))
    }

    override suspend fun fetchFare(): Result<FareModel> {
        return bookingDetails?.let { fareRepository.fetchFare(it) }
            ?: Result.Error(ApiError(message = "Fetched booking not available to fetch fare."))
    }

    override fun openEditPrebooking() {
        trackAnalyticsEventAsync(eventTracker, EditPrebookingEvent)
    }

    override fun openAddToCalendar() {
        trackAnalyticsEventAsync(eventTracker, AddToCalendarEvent)
    }

    override fun openPaymentAuthorization() {
        trackAnalyticsEventAsync(eventTracker, PaymentAuthorizationEvent)
    }

    override fun closeScreen() {
        trackAnalyticsEventAsync(eventTracker, CloseScreenEvent)
    }
}
