package app.offer.vehicle

import android.app.Application
import analytics.TrackAnalyticsEventUseCase
import app.analytics.events.ClearSelectionEvent
import app.analytics.events.ConfirmStartedEvent
import app.analytics.events.RefreshOffersEvent
import app.analytics.mixpanel.MixPanelTrackerClient
import app.booking.CurrentBookingProvider
import app.booking.saveoffer.SaveNotPlacedBookingOfferUseCase
import app.callbacks.ResultDispatchAdapter
import app.clock.TimeSourceProvider
import app.di2.ProfileItemClickAdapter
import app.dialog2.trackAnalyticsEventAsync
import app.fare.format.FareFormatterImpl
import app.format.SentryExceptionMapper
import app.format.TipPriceFormatter
import app.navigation.Navigator
import app.offer.SettingsRepository
import app.time.DateProvider
import payment.CurrencyRepository

public class OfferVehicleListViewModel(
    application: Application,
    public val navigator: Navigator,
    analyticsTracker: TrackAnalyticsEventUseCase,
    mixPanelTrackerClient: MixPanelTrackerClient,
    settingsRepository: SettingsRepository,
    currentBookingProvider: CurrentBookingProvider,
    dateProvider: DateProvider,
    timeSourceProvider: TimeSourceProvider,
    offerSummaryRepository: SaveNotPlacedBookingOfferUseCase,
    fareFormatter: FareFormatterImpl,
    crashReportingClient: SentryExceptionMapper,
    tipPriceFormatter: TipPriceFormatter,
    configurationRepository: CurrencyRepository,
    resultDispatcher: ResultDispatchAdapter,
    vehicleClickHandle: ProfileItemClickAdapter
) : VehicleListViewModel(
    application,
    mixPanelTrackerClient,
    analyticsTracker,
    settingsRepository,
    currentBookingProvider,
    dateProvider,
    timeSourceProvider,
    offerSummaryRepository,
    fareFormatter,
    crashReportingClient,
    tipPriceFormatter,
    configurationRepository,
    resultDispatcher,
    vehicleClickHandle
) {
    public override fun clearSelection() {
        trackAnalyticsEventAsync(navigator, ClearSelectionEvent)
    }

    public override fun onConfirmStarted() {
        trackAnalyticsEventAsync(navigator, ConfirmStartedEvent)
    }

    public override fun refreshOffers() {
        trackAnalyticsEventAsync(navigator, RefreshOffersEvent)
    }
}
