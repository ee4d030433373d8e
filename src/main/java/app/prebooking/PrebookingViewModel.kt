package app.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dialog2.BaseViewModel
import app.util.Event
import booking.BookingDetails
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
    var booking: BookingDetails? = null
    val navigationEvent = MutableLiveData<Event<Any>>()
    val isLoading = MutableLiveData(false)

    /** Forgets the screen's last navigation and loading state. */
    fun resetState() {
        navigationEvent.postValue(null)
        isLoading.postValue(false)
    }

    internal suspend fun cancelBooking(bookingId: String) {
        cancelBookingUseCase.cancelBooking(bookingId)
    }
}

/** Cancels the prebooking [bookingId]. */
class CancelBookingTask(private val viewModel: PrebookingViewModel, private val bookingId: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: PrebookingViewModel, bookingId: String, continuation: Continuation<*>?) : this(viewModel, bookingId)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.cancelBooking(bookingId)
}
