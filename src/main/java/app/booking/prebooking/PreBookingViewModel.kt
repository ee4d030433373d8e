package app.booking.prebooking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.state.BookingStateHolder
import app.dialog2.BaseViewModel
import app.fare.format.FareFormatterImpl
import app.mapper.BookingMapper
import app.result2.Result
import app.ui.mapping.ChallengeStateHandler
import app.ui.util.getStringFromOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.model.PrimaryButtonModel

internal abstract class PreBookingViewModel(
    application: Application,
    private val prebookingRepository: PrebookingRepository,
    private val userRepository: UserRepository,
    private val resourceProvider: FareFormatterImpl,
    private val analytics: BookingStateHolder,
    private val configurationRepository: CurrencyRepository,
    private val onCloseRequested: () -> Unit,
    private val onEditRequested: (BookingDetails) -> Unit,
    private val onDismissRequested: suspend () -> Unit
) : BaseViewModel(application) {

    protected var bookingDetails: BookingDetails? = null
    protected var pricingConfig: PricingConfig? = null
    val bookingDetailsState = MutableLiveData<BookingDetailsModel>()
    val editButtonState = MutableLiveData<PrimaryButtonModel>()
    val calendarButtonState = MutableLiveData<PrimaryButtonModel>()

    internal suspend fun updateBookingDetails() {
        val details = bookingDetails
            ?.copy(pricingConfig = pricingConfig)

        if (details != null) {
            bookingDetailsState.postValue(
                BookingMapper.toBookingDetails(
                    getApplication(),
                    details,
                    prebookingRepository,
                    userRepository,
                    resourceProvider,
                    configurationRepository.getCurrencyCode()
                )
            )
        }
    }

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

    override fun onStarted() {
        selectTab(2)
        viewModelScope.launch(Dispatchers.IO) {
            fetchBookingDetails()
            FetchPreBookingCoroutine(this@PreBookingViewModel)()
        }.invokeOnCompletion(ChallengeStateHandler(this, 4)) // reacts once the fetch job has finished
    }

    override fun onStopped() = closeScreen()

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            onDismissRequested()
        }
    }

    abstract suspend fun fetchBookingDetails()

    abstract suspend fun fetchConfiguration(): Result<PricingConfig>

    abstract fun openPaymentAuthorization()

    abstract fun closeScreen()

    abstract fun requestEditPrebooking()

    abstract fun requestAddToCalendar()
}
