/*
 * Runs the polling logic for a pending booking. Each poll sends the user to the cancel, timeout or
 * ready navigator, based on the current booking's status and a GarriNia lookup. Most constructor
 * arguments pass straight to BaseElnoViaViewModel; this class keeps only the GarriNia repository
 * and the three navigators. A counter of lookup attempts lets repeated lookup errors fall through
 * to the ready navigator.
 */
package app.elnovia.pending

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.callbacks.ActionRunner
import app.callbacks.TimeoutActionRunner
import app.callbacks.CoordinateLookupAdapter
import app.callbacks.ReferenceLookupAdapter
import app.callbacks.TimeCallback
import app.callbacks.VoidActionRunner
import app.format.CurrencyPriceFormatter
import app.result2.Result
import app.garrinia.GetGarriNiaUseCaseImpl
import bookingmodel.CardContent
import configuration.CurrencyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import usecase.BookingUseCase as BookingFetcher
import usecase.DefaultBookingDetailsFetcher as DispatcherProvider
import analytics.TrackAnalyticsEventUseCase as ResourceProvider
import app.cancellation.CancelBookingUseCase
import elnovia.BaseElnoViaViewModel
import bookingstatus.BookingStatusChecks

class PendingElnoViaViewModel(
    application: Application,
    dispatcherProvider: DispatcherProvider,
    bookingFetcher: BookingFetcher,
    cancelBookingUseCase: CancelBookingUseCase,
    resourceProvider: ResourceProvider,
    formatter: CurrencyPriceFormatter,
    timeCallback: suspend (String) -> Unit,
    referenceLookupAdapter: suspend () -> Unit,
    coordinateLookupAdapter: suspend () -> Unit,
    private val repository: GetGarriNiaUseCaseImpl,
    configurationRepository: CurrencyRepository,
    private val readyNavigator: ActionRunner,
    private val cancelNavigator: VoidActionRunner,
    private val timeoutNavigator: TimeoutActionRunner
) : BaseElnoViaViewModel(
    application,
    dispatcherProvider,
    bookingFetcher,
    cancelBookingUseCase,
    resourceProvider,
    formatter,
    timeCallback,
    referenceLookupAdapter,
    coordinateLookupAdapter,
    configurationRepository
) {

    /**
     * Fixed at 2000 ms and returned unchanged by getPollIntervalMillis.
     */
    private val pollIntervalMillis2 = 2000L // 2 seconds for pending booking
    /**
     * Counts polls that reached the lookup branch and is never reset, so it also counts polls
     * before any error.
     */
    private var stepChangeCount = 0

    override fun getPollIntervalMillis(): Long {
        return pollIntervalMillis2
    }

    /**
     * The cancelled check runs first, so a booking that is both cancelled and timed out goes to
     * the cancel navigator; a null booking fails both checks and goes to the lookup.
     */
    override suspend fun pollBooking() {
        when {
            booking?.let { BookingStatusChecks.isCancelled(it) } == true -> cancelNavigator.invoke()
            booking?.let { BookingStatusChecks.isTimedOut(it) } == true -> timeoutNavigator.invoke()
            else -> {
                // The count is raised before the launch, so a coroutine that reads it later may
                // see increments from later polls.
                stepChangeCount++
                viewModelScope.launch(Dispatchers.IO) {
                    // Launched on Dispatchers.IO without waiting, so pollBooking returns before
                    // the lookup result is handled.
                    when (val outcome = repository.getGarriNia()) {
                        is Result.Success -> when (outcome.data) {
                            // WAITING_FOR_JOB and NEAR_SEARCH_AREA both lead to the same ready
                            // navigation.
                            CardContent.WAITING_FOR_JOB -> readyNavigator.invoke()
                            CardContent.NEAR_SEARCH_AREA -> readyNavigator.invoke()
                        }
                        is Result.Error -> {
                            // The count must exceed 2, so errors on the first two lookup polls are
                            // ignored and an error on the third or later poll navigates.
                            if (stepChangeCount > 2) {
                                // after more than two attempts, continue anyway
                                readyNavigator.invoke()
                            }
                        }
                    }
                }
            }
        }
    }
}
