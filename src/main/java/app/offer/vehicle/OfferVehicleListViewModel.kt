/*
 * Adds analytics to VehicleListViewModel. The constructor hands the data, formatting and callback
 * dependencies to the base class and keeps the TrackAnalyticsEventUseCase as navigator. Three
 * overridden hooks each send one fixed event through trackAnalyticsEventAsync with it.
 */
package app.offer.vehicle

import android.app.Application
import analytics.TrackAnalyticsEventUseCase
import app.analytics.events.ClearSelectionEvent
import app.analytics.events.ConfirmStartedEvent
import app.analytics.events.RefreshOffersEvent
import app.vehicles.FetchVehiclesUseCase
import app.fares.FareUseCase
import app.booking.saveoffer.SaveNotPlacedBookingOfferUseCase
import app.scheduling.CheckScheduledBookingUseCase
import app.dialog2.trackAnalyticsEventAsync
import app.fare.format.FareFormatterImpl
import app.format.PercentFormatter
import app.format.TipPriceFormatter
import app.trip.TripUseCase
import app.currentoffer.FetchCurrentOfferUseCase
import app.promotions.FetchPromotionUseCase
import config.CurrencyRepository

/**
 * The constructor takes fifteen parameters and forwards fourteen; navigator is the one kept here.
 * The base receives the FetchVehiclesUseCase before the TripUseCase, the reverse of their order in
 * this list.
 */
public class OfferVehicleListViewModel(
    application: Application,
    public val navigator: TrackAnalyticsEventUseCase,
    analyticsTracker: TripUseCase,
    mixPanelTrackerClient: FetchVehiclesUseCase,
    settingsRepository: FetchCurrentOfferUseCase,
    currentBookingProvider: FareUseCase,
    dateProvider: FetchPromotionUseCase,
    timeSourceProvider: CheckScheduledBookingUseCase,
    offerSummaryRepository: SaveNotPlacedBookingOfferUseCase,
    fareFormatter: FareFormatterImpl,
    crashReportingClient: PercentFormatter,
    tipPriceFormatter: TipPriceFormatter,
    configurationRepository: CurrencyRepository,
    resultDispatcher: (app.offer.OfferItem) -> Any?,
    vehicleClickHandle: () -> Any?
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

    /**
     * BaseComposeDialogFragment.onResume calls this, so each resume of that fragment records one
     * RefreshOffersEvent.
     */
    public override fun refreshOffers() {
        trackAnalyticsEventAsync(navigator, RefreshOffersEvent)
    }
}
