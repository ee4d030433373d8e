/*
 * Loads a fleet's prebooking offers into the inherited vehicle list and selects the current offer
 * among them. Failures go out through the page error stream. Loading runs on the IO dispatcher:
 * the current offer is fetched first, and the fleet's offers are requested only when it exists.
 * The confirm, clear and refresh hooks of VehicleListViewModel are overridden here so that each
 * one only sends an analytics event through navigator.
 */
package app.history.prebooking

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.trip.TripUseCase
import app.analytics.events.ClearSelectionEvent as ClearSelection
import app.analytics.events.ConfirmStartedEvent as JustNothing
import app.analytics.events.RefreshOffersEvent as RefreshOffers
import app.booking.saveoffer.SavePlacedBookingOfferUseCase
import app.callbacks.PlaceCallback
import config.CurrencyRepository
import app.currentoffer.FetchCurrentOfferUseCase
import app.fare.format.FareFormatterImpl
import app.fares.FareUseCase
import app.format.PercentFormatter
import app.format.TipPriceFormatter
import app.promotions.FetchPromotionUseCase
import common.Resource
import results.Outcome as Result
import app.vehicles.FetchVehiclesUseCase
import app.scheduling.CheckScheduledBookingUseCase
import app.offer.vehicle.VehicleListViewModel
import app.dialog2.trackAnalyticsEventAsync as trackAnalyticsEvent
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.DismissRequestAction

class HistoryEditPrebookingVehicleListViewModel(
    application: Application,
    private val navigator: TrackAnalyticsEventUseCase,
    eventTracker: TripUseCase,
    sessionStore: FetchVehiclesUseCase,
    errorReporter: FetchCurrentOfferUseCase,
    featureFlags: FareUseCase,
    networkMonitor: FetchPromotionUseCase,
    clock: CheckScheduledBookingUseCase,
    saveOfferUseCase: SavePlacedBookingOfferUseCase,
    fareFormatter: FareFormatterImpl,
    exceptionMapper: PercentFormatter,
    tipPriceFormatter: TipPriceFormatter,
    configurationRepository: CurrencyRepository,
    mapViewController: PlaceCallback,
    vehicleListFares: () -> Any?
) : VehicleListViewModel(
    application,
    sessionStore,
    eventTracker,
    errorReporter,
    featureFlags,
    networkMonitor,
    clock,
    saveOfferUseCase,
    fareFormatter,
    exceptionMapper,
    tipPriceFormatter,
    configurationRepository,
    mapViewController,
    vehicleListFares
) {

    override fun load(fleetId: String) {
        setViewState(2)
        viewModelScope.launch(Dispatchers.IO) {
            // Without a current offer there is nothing to preselect, so the fleet's offers are
            // never requested and handleError runs instead.
            val currentOffer = fetchCurrentOffer() ?: return@launch handleError()

            when (val prebookingOffers = offerUseCase.fetchOffers(fleetId)) {
                is Result.Success -> {
                    // Clearing before adding replaces the list instead of appending to it, so
                    // repeated load calls do not duplicate offers. Selection and the list update
                    // run after the refill, so they see the new entries.
                    offers.clear()
                    offers.addAll(prebookingOffers.data.offers)
                    selectOffer(currentOffer)
                    updateOfferList()
                }

                is Result.Failure -> {
                    // postValue is used because this coroutine runs on Dispatchers.IO, off the
                    // main thread. The DismissRequestAction is posted before handleError runs.
                    pageErrorsLive.postValue(Resource(DismissRequestAction()))
                    handleError()
                }
            }
        }
    }

    override fun onConfirmStarted() {
        trackAnalyticsEvent(navigator, JustNothing)
    }

    override fun clearSelection() {
        trackAnalyticsEvent(navigator, ClearSelection)
    }

    override fun refreshOffers() {
        trackAnalyticsEvent(navigator, RefreshOffers)
    }

}
