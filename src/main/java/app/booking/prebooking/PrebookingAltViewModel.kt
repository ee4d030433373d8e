/*
 * Adapts the shared CaltaRix flight info sheet to a placed prebooking and saves its flight.
 * PrebookingAltViewModel passes its dependencies straight to the base class and turns the base's
 * three navigation hooks into analytics events. UpdatePrebookingFlightUseCase is the saver handed
 * in as bookingRepository. It reads the booking held in memory, validates the flight, sends it to
 * the API server, and stores it locally only after the server accepts it.
 */
package app.booking.prebooking

import android.app.Application
import app.caltarix.ui.CaltaRixViewModel
import app.dialog2.trackAnalyticsEventAsync
import app.flight.FlightInfo
import app.result2.Outcome
import app.result2.Result
import app.usecase.flightnumber.FlightInfoSaver
import app.usecase.flightnumber.SavePlacedBookingFlightInfoUseCase
import app.validation.InputValidator
import arrivaltime.ArrivalTimeRepository
import booking.memory.CurrentBookingFromMemoryUseCase
import bookingflightinfo.BookingFlightInfoUseCase
import bookingresult.BookingDetailsResult
import configuration.CurrencyRepository
import errors.ApiError
import flight.tracker.SetCaltaRixSeenUseCase
import formvalidation.FormValidator
import navigationevents.NavigateBackEvent
import navigationevents.NavigateToHomeEvent
import navigationevents.NavigateToNextEvent
import time.TimeFormatter
import validation.FlightInfoValidator
import analytics.TrackAnalyticsEventUseCase as Navigator

/** The flight info sheet of a placed prebooking (EditPrebookingConfirmationCaltaRixFragment, from its edit screen). */
class PrebookingAltViewModel(
    application: Application,
    timeFormatter: TimeFormatter,
    validator: InputValidator,
    flightRepository: BookingFlightInfoUseCase,
    arrivalTimeRepository: ArrivalTimeRepository,
    bookingRepository: UpdatePrebookingFlightUseCase,
    skipPrompt: SetCaltaRixSeenUseCase,
    arrivalTimeProvider: suspend (java.time.ZonedDateTime) -> Result<java.time.ZonedDateTime?>,
    onSubmitted: () -> Unit,
    onDismiss: () -> Unit,
    private val navigator: Navigator,
    formValidator: FormValidator,
    configurationRepository: CurrencyRepository
) : CaltaRixViewModel(
    application, timeFormatter, validator, flightRepository, arrivalTimeRepository, bookingRepository, formValidator,
    skipPrompt, configurationRepository, arrivalTimeProvider, null, onSubmitted, onDismiss
) {
    /**
     * Only reports an analytics event, asynchronously through the navigator; nothing in this
     * override changes screens.
     */
    override fun navigateBack() {
        trackAnalyticsEventAsync(navigator, NavigateBackEvent)
    }

    /**
     * Like navigateBack, this only tracks its event.
     */
    override fun navigateToNext() {
        trackAnalyticsEventAsync(navigator, NavigateToNextEvent)
    }

    override fun navigateToHome() {
        trackAnalyticsEventAsync(navigator, NavigateToHomeEvent)
    }
}

/** The current placed prebooking's flight: on the API server, then in memory (the first commit's SavePlacedBookingFlightInfoUseCase). */
class UpdatePrebookingFlightUseCase(
    private val currentBooking: CurrentBookingFromMemoryUseCase,
    private val savePlacedBookingFlightInfo: SavePlacedBookingFlightInfoUseCase,
    private val prebookingRepository: PrebookingRepository,
    private val validator: FlightInfoValidator,
) : FlightInfoSaver {
    /**
     * The in-memory copy is written only after the server accepts the flight, so a refused save
     * leaves the local booking unchanged.
     */
    override suspend fun save(flightInfo: FlightInfo): Outcome {
        // With no booking in memory, or one that is not Active, there is no id to send, so the
        // save fails before validation.
        val booking = (currentBooking.getCurrentBookingFromMemory() as? BookingDetailsResult.Active)?.bookingDetails
            ?: return Outcome.ErrorOutcome(ApiError("Unable to save flight info for current booking."))
        // Validation runs before the network call, so a flight the validator rejects never reaches
        // the server.
        if (!validator.isValid(flightInfo)) return Outcome.ErrorOutcome(ApiError("Incomplete or invalid Flight Info"))
        return when (val result = prebookingRepository.updateFlight(booking.id, flightInfo)) {
            is Result.Success -> savePlacedBookingFlightInfo.save(flightInfo)
            is Result.Error -> Outcome.ErrorOutcome(result.error)
        }
    }
}
