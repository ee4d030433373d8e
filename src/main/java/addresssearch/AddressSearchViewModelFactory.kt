package addresssearch

import android.app.Application
import app.address.DestinationViewModel
import app.api.LocalizedApiClient
import app.booking.state.BookingStateHolder
import callback.Callback
import coroutines.CoroutineDispatchers
import booking.memory.CurrentBookingFromMemoryUseCase
import currency.CurrencyRepository
import analytics.TrackAnalyticsEventUseCase
import kotlin.jvm.functions.Function1

class AddressSearchViewModelFactory(
    application: Application,
    dispatchers: CoroutineDispatchers,
    apiClient: LocalizedApiClient,
    currentBookingFromMemoryUseCase: CurrentBookingFromMemoryUseCase,
    bookingStateHolder: BookingStateHolder,
    replayUtil: TrackAnalyticsEventUseCase,
    currencyRepository: CurrencyRepository,
    callback: Callback,
    function1: Function1<*, Unit?>,
    function2: Function1<*, Unit>,
    function0: Function1<*, Unit?>
) :
    DestinationViewModel(
        application,
        dispatchers,
        apiClient,
        currentBookingFromMemoryUseCase,
        bookingStateHolder,
        replayUtil,
        currencyRepository,
        callback,
        function1,
        function2,
        function0
    )
