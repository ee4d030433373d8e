/*
 * Holds the state of the flight-tracker form: a toolbar and send button as LiveData and four input
 * fields as Compose state. onStarted fills in the toolbar and fields, then loads stored flight
 * info on the IO dispatcher to prefill them. Each edit re-runs updateSendEnabled, which validates
 * the built FlightInfo and the flight-number text. Send, skip and arrival-time requests each
 * launch work in viewModelScope, and subclasses supply the three navigation hooks.
 */
package app.caltarix.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.dialog2.BaseViewModel
import app.flight.FlightInfo
import app.processing.Processor
import app.result2.Result
import app.ui.model.ActionableTextModel
import app.ui.model.IconModel
import app.ui.util.localizedString
import app.usecase.flightnumber.FlightInfoSaver
import app.validation.InputValidator
import arrivaltime.ArrivalTimeRepository
import bookingflightinfo.BookingFlightInfoUseCase
import configuration.CurrencyRepository
import flight.tracker.SetCaltaRixSeenUseCase
import formvalidation.FormValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import textformat.titleCase
import time.TimeFormatter
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import java.time.ZonedDateTime

abstract class CaltaRixViewModel(
    application: Application,
    val timeFormatter: TimeFormatter,
    private val validator: InputValidator,
    private val flightRepository: BookingFlightInfoUseCase,
    private val arrivalTimeRepository: ArrivalTimeRepository,
    val bookingRepository: FlightInfoSaver,
    private val formValidator: FormValidator,
    val skipPrompt: SetCaltaRixSeenUseCase,
    private val configurationRepository: CurrencyRepository,
    val arrivalTimeProvider: suspend (arrivalTime: ZonedDateTime) -> Result<ZonedDateTime?>,
    private val onSkip: (() -> Unit)?,
    val onSubmitted: () -> Unit,
    private val onDismiss: () -> Unit
) : BaseViewModel(application) {

    /**
     * Used when building the request and by the clock icon; set from loaded flight info and
     * replaced by a successful provider result.
     */
    var arrivalTime: ZonedDateTime? = null
    /**
     * Filled from the arrival-time repository in onStarted, or null when that fetch fails.
     */
    var flightTime: ZonedDateTime? = null

    /**
     * Initial toolbar without a skip action; onStarted posts a replacement that may add one.
     */
    val dialogLiveData = MutableLiveData<ToolbarModel>().apply {
        value =
            ToolbarModel(
                title = localizedString(R.string.flight_tracker_title).titleCase(),
                subtitle = localizedString(R.string.flight_tracker_description),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.close_red_icon,
                    onClick = ::requestDismiss
                )
            )
    }

    val departureAirportState = mutableStateOf<InputFieldModel>(InputFieldModel())
    val flightNumberState = mutableStateOf<InputFieldModel>(InputFieldModel())
    val airportCodeState = mutableStateOf<InputFieldModel>(InputFieldModel())
    val notesState = mutableStateOf<InputFieldModel>(InputFieldModel())

    /**
     * Starts disabled; isEnabled changes only in updateSendEnabled, which copies the current
     * model.
     */
    val sendButtonState = MutableLiveData<PrimaryButtonModel>().apply {
        value = PrimaryButtonModel(
            title = localizedString(R.string.on_trip_concierge_eta_action),
            isEnabled = false,
            onClick = ::requestSend
        )
    }

    final override fun onStarted() {
        // Runs on IO, so the toolbar is handed over with postValue. The skip action appears only
        // when configuration enables skipping and an onSkip callback was given.
        viewModelScope.launch(Dispatchers.IO) {
            dialogLiveData.postValue(
                ToolbarModel(
                    title = localizedString(R.string.flight_tracker_title).titleCase(),
                    subtitle = localizedString(R.string.flight_tracker_description),
                    toolbarNavigationIconModel = IconModel(
                        resourceId = R.drawable.close_red_icon,
                        onClick = ::requestDismiss
                    ),
                    toolbarAction = if (configurationRepository.isSkipEnabled() && onSkip != null) {
                        ActionableTextModel(
                            text = localizedString(R.string.flight_tracker_skip_title),
                            onClick = ::requestSkip,
                            enabled = true
                        )
                    } else {
                        null
                    }
                )
            )
        }

        val departureAirportHint = localizedString(R.string.flight_tracker_departure_airport)
        departureAirportState.value = InputFieldModel(
            title = departureAirportHint,
            value = "",
            hint = departureAirportHint.titleCase(),
            onValueChange = { it, _ ->
                setDepartureAirport(it)
                updateSendEnabled()
            },
            onClick = ::navigateToNext
        )
        val flightNumberHint = localizedString(R.string.flight_tracker_flight_number)

        flightNumberState.value = InputFieldModel(
            title = flightNumberHint,
            value = "",
            hint = flightNumberHint.titleCase(),
            onValueChange = { it, _ ->
                setFlightNumber(it)
                updateSendEnabled()
            },
            onClick = ::navigateToNext
        )
        val airportCodeHint = localizedString(R.string.flight_tracker_departure_airport_code)
        // This field has no onValueChange. Its text comes from setAirportCode with the formatted
        // arrival time, and the clock icon starts requestArrivalTime.
        airportCodeState.value = InputFieldModel(
            title = airportCodeHint,
            value = "",
            hint = airportCodeHint.titleCase(),
            trailingIcon = IconModel(resourceId = R.drawable.ic_clock, onClick = ::requestArrivalTime)
        )
        val notesHint = localizedString(R.string.flight_tracker_notes)
        notesState.value = InputFieldModel(
            title = notesHint,
            value = "",
            hint = notesHint.titleCase(),
            onValueChange = { it, _ ->
                setNotes(it)
                updateSendEnabled()
            },
            onClick = ::navigateToNext
        )
        // Loads stored flight info and prefills the fields: airline into departure airport, number
        // into flight number, the formatted arrival time into airport code and terminal into
        // notes. Anything missing, or a failed load, gives an empty string.
        viewModelScope.launch(Dispatchers.IO) {
            val result = flightRepository.getFlightInfo()
            val flightInfo = if (result is Result.Success) result.data else null
            arrivalTime = flightInfo?.arrivalTime
            val arrivalTimeResult = arrivalTimeRepository.fetchArrivalTime()
            flightTime = if (arrivalTimeResult is Result.Success) arrivalTimeResult.data else null
            setDepartureAirport(flightInfo?.airline ?: "")
            setFlightNumber(flightInfo?.number ?: "")
            setAirportCode(flightInfo?.arrivalTime?.let { timeFormatter.format(it) } ?: "")
            setNotes(flightInfo?.terminal ?: "")
            // LiveData.setValue must run on the main thread, so the button check switches to Main
            // after prefilling.
            withContext(Dispatchers.Main) { updateSendEnabled() }
        }
    }

    /**
     * Stopping the screen only reports a back navigation through the subclass hook.
     */
    final override fun onStopped() {
        navigateBack()
    }

    final override fun requestDismiss() {
        onDismiss()
    }

    /**
     * Reports home navigation at once. Then, on IO and in this order, it marks the prompt as seen
     * when skipPrompt is a Processor<Boolean>, calls onSkip and dismisses.
     */
    private fun requestSkip() {
        navigateToHome()
        viewModelScope.launch(Dispatchers.IO) {
            (skipPrompt as? Processor<Boolean>)?.process(true)
            onSkip?.invoke()
            requestDismiss()
        }
    }

    /**
     * Does nothing while arrivalTime is null. Otherwise the lookup runs on IO and may update
     * arrivalTime and the airport-code field.
     */
    private fun requestArrivalTime() {
        arrivalTime?.let {
            viewModelScope.launch(Dispatchers.IO) {
                ArrivalTimeRequestCoroutine(this@CaltaRixViewModel, it).invoke()
            }
        }
    }

    fun requestSend() {
        viewModelScope.launch(Dispatchers.IO) {
            SendRequestCoroutine(this@CaltaRixViewModel).invoke()
        }
    }

    /**
     * Enables sending only when the form validator accepts buildBookingRequest's result, which is
     * null for an empty form, and the input validator returns Success for the flight-number text.
     */
    fun updateSendEnabled() {
        val flightNumber = buildBookingRequest()
        val flightInfoValid = formValidator.isValid(flightNumber)
        val emailInput = flightNumberState.value.value
        val emailValid = validator.validate(emailInput) is Result.Success
        val isFormValid = emailValid && flightInfoValid
        // If the button model is null, the safe call yields null, so the state stays null.
        sendButtonState.value = sendButtonState.value?.copy(
            isEnabled = isFormValid
        )
    }

    /**
     * Trims the three text fields and returns null when all are empty and arrivalTime is null;
     * otherwise empty fields become null. For example, flight number "  ", departure airport "ABC
     * " and no notes or arrival time give FlightInfo(number = null, airline = "ABC", arrivalTime =
     * null, terminal = null). The airport-code field is not read.
     */
    fun buildBookingRequest(): FlightInfo? {
        val flightNumber = flightNumberState.value.value?.trim()
        val departureAirport = departureAirportState.value.value?.trim()
        val notes = notesState.value.value?.trim()

        val hasAtLeastOneField = (!flightNumber.isNullOrEmpty()
                || !departureAirport.isNullOrEmpty()
                || arrivalTime != null
                || !notes.isNullOrEmpty())

        return if (hasAtLeastOneField) {
            FlightInfo(
                number = flightNumber.takeUnless { it.isNullOrEmpty() },
                airline = departureAirport.takeUnless { it.isNullOrEmpty() },
                arrivalTime = arrivalTime,
                terminal = notes.takeUnless { it.isNullOrEmpty() }
            )
        } else null
    }

    private fun setDepartureAirport(value: String) {
        departureAirportState.value = departureAirportState.value.copy(value = value)
    }

    fun setAirportCode(value: String) {
        airportCodeState.value = airportCodeState.value.copy(value = value)
    }

    private fun setFlightNumber(value: String) {
        // Stored uppercased, so the validator and the built request see the uppercased text.
        flightNumberState.value = flightNumberState.value.copy(value = value.uppercase())
    }

    private fun setNotes(value: String) {
        notesState.value = notesState.value.copy(value = value)
    }

    /**
     * Hooks for subclasses: navigateBack runs from onStopped, navigateToNext from the input
     * fields' onClick, and navigateToHome at the start of requestSkip.
     */
    abstract fun navigateBack()
    abstract fun navigateToNext()
    abstract fun navigateToHome()
}
