package app.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialog2.BaseViewModel
import app.util.Event
import com.belronex.core.domain.model.address.DomainAddress
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import usecase.BookingUseCase

/** A prebooking's screen: cancelling it, and its close and back actions. */
class PrebookingViewModel(
    application: Application,
    private val cancelBookingUseCase: BookingUseCase,
    val closeAction: () -> Unit,
    val backAction: () -> Unit,
) : BaseViewModel(application) {
    var booking: PrebookingModel? = null
    /** The prebooking as the screen shows it, once changed (a stop added). */
    val bookingState = MutableLiveData<PrebookingModel?>()
    val navigationEvent = MutableLiveData<Event<Any>>()
    val isLoading = MutableLiveData(false)

    /** Forgets the screen's last navigation and loading state. */
    fun resetState() {
        navigationEvent.postValue(null)
        isLoading.postValue(false)
    }

    internal fun onViaAdded(booking: PrebookingModel) {
        bookingState.postValue(booking)
    }

    internal suspend fun cancelBooking(bookingId: String) {
        cancelBookingUseCase.cancelBooking(bookingId)
    }
}

/** A prebooking as its screen edits it: its id and its addresses in order (pickup, stops, destination). */
data class PrebookingModel(val id: String? = null, val addresses: List<DomainAddress>? = null)

/** A stop was added to the prebooking: the screen shows [booking] with it. */
class AddViaTask(private val viewModel: PrebookingViewModel, private val booking: PrebookingModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PrebookingViewModel, booking: PrebookingModel, continuation: Continuation<*>?) : this(viewModel, booking)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.onViaAdded(booking)
}

/** Cancels the prebooking [bookingId]. */
class CancelBookingTask(private val viewModel: PrebookingViewModel, private val bookingId: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PrebookingViewModel, bookingId: String, continuation: Continuation<*>?) : this(viewModel, bookingId)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.cancelBooking(bookingId)
}
