/*
 * A second subclass of DestinationViewModel whose constructor matches
 * AddressSearchViewModelFactory parameter for parameter. It holds no state or methods of its own
 * and only forwards its eleven arguments to the parent.
 */
package addresssearch

import android.app.Application
import app.address.DestinationViewModel
import app.api.LocalizedApiClient
import app.booking.state.BookingStateHolder
import app.util.Callback
import app.viewmodel.CoroutineDispatchers
import booking.memory.CurrentBookingFromMemoryUseCase
import configuration.CurrencyRepository
import analytics.TrackAnalyticsEventUseCase
import kotlin.jvm.functions.Function1

/**
 * Forwarding works the same way: dispatchers and apiClient arrive in one order and are passed to
 * the parent with their positions swapped.
 */
class AddressSearchViewModelFactoryAlt(
    application: Application,
    dispatchers: CoroutineDispatchers,
    apiClient: LocalizedApiClient,
    currentBookingFromMemoryUseCase: CurrentBookingFromMemoryUseCase,
    bookingStateHolder: BookingStateHolder,
    replayUtil: TrackAnalyticsEventUseCase,
    currencyRepository: CurrencyRepository,
    callback: Callback<Unit>,
    function1: suspend () -> Unit,
    function2: (String) -> Unit,
    function0: ((Any) -> Unit)?
) :
    DestinationViewModel(
        application,
        apiClient,
        dispatchers,
        currentBookingFromMemoryUseCase,
        bookingStateHolder,
        replayUtil,
        currencyRepository,
        callback,
        function1,
        function2,
        function0
    )
