/*
 * Concrete form view model that forwards its dependencies to CaltaRixViewModel and implements the
 * three navigation hooks by passing a navigation event to trackAnalyticsEventAsync. A
 * SaveNotPlacedBookingFlightInfoUseCase is passed where the superclass expects a FlightInfoSaver,
 * and the analytics use case is imported under the alias Navigator.
 */
package app.caltarix.ui

import android.app.Application
import app.result2.Result
import app.dialog2.trackAnalyticsEventAsync
import app.usecase.flightnumber.SaveNotPlacedBookingFlightInfoUseCase
import app.validation.InputValidator
import arrivaltime.ArrivalTimeRepository
import bookingflightinfo.BookingFlightInfoUseCase
import configuration.CurrencyRepository
import flight.tracker.SetCaltaRixSeenUseCase
import formvalidation.FormValidator
import analytics.TrackAnalyticsEventUseCase as Navigator
import navigationevents.NavigateBackEvent
import navigationevents.NavigateToHomeEvent
import navigationevents.NavigateToNextEvent
import time.TimeFormatter

/**
 * Parameter order differs from the superclass, and the super call passes arguments in the
 * superclass's own order, so a new parameter must be placed correctly in both lists.
 */
class DefaultCaltaRixViewModel(
    application: Application,
    timeFormatter: TimeFormatter,
    validator: InputValidator,
    flightRepository: BookingFlightInfoUseCase,
    arrivalTimeRepository: ArrivalTimeRepository,
    bookingRepository: SaveNotPlacedBookingFlightInfoUseCase,
    skipPrompt: SetCaltaRixSeenUseCase,
    arrivalTimeProvider: suspend (java.time.ZonedDateTime) -> Result<java.time.ZonedDateTime?>,
    onSkip: (() -> Unit)?,
    onSubmitted: () -> Unit,
    onDismiss: () -> Unit,
    private val navigator: Navigator,
    formValidator: FormValidator,
    configurationRepository: CurrencyRepository
) : CaltaRixViewModel(
    application,
    timeFormatter,
    validator,
    flightRepository,
    arrivalTimeRepository,
    bookingRepository,
    formValidator,
    skipPrompt,
    configurationRepository,
    arrivalTimeProvider,
    onSkip,
    onSubmitted,
    onDismiss
) {
    /**
     * Each hook passes its event object, with the injected navigator, to trackAnalyticsEventAsync
     * and does nothing else here.
     */
    override fun navigateBack() {
        trackAnalyticsEventAsync(navigator, NavigateBackEvent)
    }

    override fun navigateToNext() {
        trackAnalyticsEventAsync(navigator, NavigateToNextEvent)
    }

    override fun navigateToHome() {
        trackAnalyticsEventAsync(navigator, NavigateToHomeEvent)
    }
}
