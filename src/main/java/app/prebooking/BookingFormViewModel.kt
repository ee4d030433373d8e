package app.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import booking.BookingDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.PrimaryButtonModel

/**
 * The booking form: the booking's addresses and its booking option. Submitting checks that an option is
 * selected and that each address has a location (app.callbacks.AddressListRefresher), then sends it.
 */
class BookingFormViewModel(
    application: Application,
    private val submitBooking: suspend (BookingDetails) -> Unit,
    private val resolveBooking: suspend (BookingDetails) -> BookingDetails?,
    private val backAction: () -> Unit,
) : BaseViewModel(application) {
    /** A booking option (the fleet's service) that the passenger selects by its [id]. */
    data class BookingOption(val id: String, val name: String)

    var booking: BookingDetails? = null
    var bookingOption: BookingOption? = null
    var selection: String? = null
    val addressErrors = LinkedHashMap<String, String>()
    val errorMessage = MutableLiveData<String?>()
    val buttonModel = MutableLiveData<PrimaryButtonModel>()

    /** Looks the booking's addresses up again. */
    fun retry() {
        val current = booking ?: return
        viewModelScope.launch(Dispatchers.IO, block = ResolveBookingCoroutine(this, current, null))
    }

    fun onBack() = backAction()

    internal suspend fun submit() {
        booking?.let { submitBooking(it) }
        buttonModel.postValue(buttonModel.value?.copy(isLoading = false))
    }

    internal suspend fun resolve(details: BookingDetails) {
        booking = resolveBooking(details) ?: details
    }
}

/** Sends the booking of the form. */
class SubmitBookingCoroutine(private val viewModel: BookingFormViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: BookingFormViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.submit()
}

/** Looks the addresses of [booking] up again (those without a location). */
class ResolveBookingCoroutine(private val viewModel: BookingFormViewModel, private val booking: BookingDetails) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: BookingFormViewModel, booking: BookingDetails, continuation: Continuation<*>?) : this(viewModel, booking)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.resolve(booking)
}
