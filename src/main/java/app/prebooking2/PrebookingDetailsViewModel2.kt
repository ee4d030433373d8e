/*
 * Drives the prebooking details screen for one booking, picked by bookingId, on top of
 * PreBookingViewModel. It starts uiState with a card holding a text and a cancel icon whose tap
 * calls requestDismiss, loads the booking from the history repository, and turns the edit,
 * calendar, payment authorization and close actions into analytics events.
 */
package app.prebooking2

import components.CardContent





import app.dialog2.trackAnalyticsEventAsync

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.booking.prebooking.PreBookingViewModel

import app.result2.Result

import errors.ApiError

import app.ui.model.IconModel

import app.booking.state.BookingStateHolder

import bookingmodel.BookingDetails

import history.BookingHistoryRepository as BookingRepository

import app.fare.format.FareFormatterImpl





import app.format.DateFormatter

import app.ui.util.getStringFromOwner





import config.CurrencyRepository

import events.EditPrebookingEvent
import events.AddToCalendarEvent
import events.PaymentAuthorizationEvent
import events.CloseScreenEvent

import analytics.TrackAnalyticsEventUseCase

class PrebookingDetailsViewModel2(
    application: Application,
    resourceProvider: DateFormatter,
    analytics: DateFormatter,
    fareFormatter: FareFormatterImpl,
    bookingStateHolder: BookingStateHolder,
    groupAddAdapter: () -> Unit,
    addressSelectionAdapter: (BookingDetails) -> Unit,
    processAdapter: suspend () -> Unit,
    private val bookingRepository: BookingRepository,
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
    /**
     * Must be set before fetchBooking runs; while it is null, fetching gives an error result and
     * makes no request.
     */
    var bookingId: String? = null

    /**
     * Given a value at construction, so observers get the card at once without waiting for the
     * booking to load.
     */
    val uiState = MutableLiveData<CardContent>().also {
        it.value = CardContent(
            text = getStringFromOwner(2131952399),
            cancelIcon = IconModel(2131165462) { requestDismiss() }
        )
    }

    override suspend fun fetchBooking(): Result<BookingDetails> {
        // Any non-null id, an empty one included, goes to the repository unchanged and its Result
        // is returned; a null id gives Result.Error carrying an ApiError with the message "Missing
        // booking id".
        return bookingId?.let { id -> bookingRepository.fetchBooking(id) }
            ?: Result.Error(ApiError(message = "Missing booking id"))
    }

    /**
     * Each of these actions only logs its event, without waiting for it, and does not navigate
     * from this class.
     */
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
