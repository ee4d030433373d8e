package app.caltarix.ui

import android.app.Application
import app.callbacks.BookingFunction
import app.callbacks.BookingRefreshRunner
import app.callbacks.NullaryActionFunction
import app.callbacks.TipSummaryBuilder
import app.dialog2.trackAnalyticsEventAsync
import app.usecase.flightnumber.SaveNotPlacedBookingFlightInfoUseCaseImpl
import app.validation.InputValidator
import arrivaltime.ArrivalTimeRepository
import bookingflightinfo.BookingFlightInfoUseCase
import configuration.CurrencyRepository
import flight.tracker.SetCaltaRixSeenUseCase
import formvalidation.FormValidator
import navigation.Navigator
import navigationevents.NavigateBackEvent
import navigationevents.NavigateToHomeEvent
import navigationevents.NavigateToNextEvent
import timeformat.TimeFormatter

internal class DefaultCaltaRixViewModel(
    application: Application,
    timeFormatter: TimeFormatter,
    validator: InputValidator,
    flightRepository: BookingFlightInfoUseCase,
    arrivalTimeRepository: ArrivalTimeRepository,
    bookingRepository: SaveNotPlacedBookingFlightInfoUseCaseImpl,
    skipPrompt: SetCaltaRixSeenUseCase,
    arrivalTimeProvider: BookingFunction,
    onSkip: NullaryActionFunction,
    onSubmitted: BookingRefreshRunner,
    onDismiss: TipSummaryBuilder,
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
