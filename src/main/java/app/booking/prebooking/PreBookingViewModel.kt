/*
 * Base view model for a prebooking screen; subclasses supply the booking read and the navigation
 * hooks. Each start launches a read on the IO dispatcher that stores the fetched booking, then
 * maps it to a BookingDetailsModel posted to LiveData. The init block posts the edit and calendar
 * button models, whose clicks call the request methods. Add to calendar waits for the read in
 * flight before passing the stored booking to onEditRequested.
 */
package app.booking.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.state.BookingStateHolder
import app.dialog2.BaseViewModel
import app.fare.format.FareFormatterImpl
import app.format.DateFormatter
import app.result2.Result
import booking.BookingDetails
import app.ui.util.getStringFromOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.PrimaryButtonModel
import com.belronex.passengerapp.R
import config.CurrencyRepository

abstract class PreBookingViewModel(
    application: Application,
    private val prebookingRepository: DateFormatter,
    private val userRepository: DateFormatter,
    private val resourceProvider: FareFormatterImpl,
    private val analytics: BookingStateHolder,
    private val configurationRepository: CurrencyRepository,
    private val onCloseRequested: () -> Unit,
    private val onEditRequested: (BookingDetails) -> Unit,
    private val onDismissRequested: suspend () -> Unit
) : BaseViewModel(application) {

    /**
     * Holds the last successfully read booking; it stays null until a read succeeds unless a
     * subclass sets it.
     */
    protected var bookingDetails: BookingDetails? = null
    val bookingDetailsState = MutableLiveData<BookingDetailsModel>()
    val editButtonState = MutableLiveData<PrimaryButtonModel>()
    val calendarButtonState = MutableLiveData<PrimaryButtonModel>()

    /**
     * The method copies the booking and maps it together with the currency code; it posts nothing
     * while the booking is null.
     */
    internal suspend fun updateBookingDetails() {
        val details = bookingDetails
            ?.copy()

        if (details != null) {
            // postValue is used because this runs on the IO dispatcher, not the main thread.
            bookingDetailsState.postValue(
                BookingMapper.toBookingDetails(
                    getApplication(),
                    details,
                    prebookingRepository,
                    userRepository,
                    resourceProvider,
                    configurationRepository.fetchCurrencyCode()
                )
            )
        }
    }

    /**
     * The LiveData fields are declared above this block, so they already exist when it posts the
     * button models.
     */
    init {
        editButtonState.postValue(
            PrimaryButtonModel(
                title = getStringFromOwner(R.string.core_label_edit_booking),
                onClick = ::requestEditPrebooking
            )
        )
        calendarButtonState.postValue(
            PrimaryButtonModel(
                title = getStringFromOwner(R.string.com_calendar_button_add),
                onClick = ::requestAddToCalendar
            )
        )
    }

    private var readJob: kotlinx.coroutines.Job? = null // the booking's read, which Add to calendar awaits (tapped before it answered, it did nothing)
    /**
     * Each start cancels the previous read and launches a new one, so only the newest read writes
     * bookingDetails.
     */
    override fun onStarted() {
        selectTab(2)
        readJob?.cancel() // a read still on its way (Edit booking tapped before it answered): its older answer, come in last, showed the booking as before a change
        readJob = viewModelScope.launch(Dispatchers.IO) {
            bookingDetails = (fetchBooking() as? Result.Success)?.data ?: bookingDetails // a failed read (the connection lost) keeps the booking shown: Add to calendar still adds it
            // The mapping runs only after bookingDetails has been assigned, so the details posted
            // reflect this read or the kept older booking.
            FetchPreBookingCoroutine(this@PreBookingViewModel)()
        }
    }

    override fun onStopped() = closeScreen()

    /**
     * The dismiss callback is a suspend function, so it is launched on the IO dispatcher.
     */
    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            onDismissRequested()
        }
    }

    abstract suspend fun fetchBooking(): Result<BookingDetails>

    abstract fun openPaymentAuthorization()

    abstract fun closeScreen()

    fun requestEditPrebooking() { openEditPrebooking(); onCloseRequested() }

    /**
     * join returns at once if the read has already finished; a null readJob skips the wait. If
     * bookingDetails is still null after the wait, the callback is not called.
     */
    fun requestAddToCalendar() { openAddToCalendar(); viewModelScope.launch { readJob?.join(); bookingDetails?.let(onEditRequested) } }

    abstract fun openEditPrebooking()

    abstract fun openAddToCalendar()

    /**
     * The screen is closed first, then dismissal is launched asynchronously.
     */
    fun onGoHomeClick() { closeScreen(); requestDismiss() }

    /**
     * A resume re-runs the whole start path, so every resume restarts the booking read.
     */
    fun onScreenResumed() = onStarted()
}
