package app.history.prebooking

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.analytics.events.ClearSelection
import app.analytics.events.JustNothing
import app.analytics.events.RefreshOffers
import app.booking.saveoffer.SavePlacedBookingOfferUseCase
import app.callbacks.ActionSwitch
import app.callbacks.PlaceCallback
import app.configuration.CurrencyRepository
import app.errors.ErrorReporter
import app.fare.format.FareFormatterImpl
import app.features.FeatureFlags
import app.format.SentryExceptionMapper
import app.format.TipPriceFormatter
import app.network.NetworkMonitor
import app.resource.Resource
import app.result.Result
import app.session.SessionStore
import app.time.Clock
import app.offer.vehicle.VehicleListViewModel
import app.dialog2.trackAnalyticsEvent
import analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.DismissRequestAction

class HistoryEditPrebookingVehicleListViewModel(
    application: Application,
    private val navigator: TrackAnalyticsEventUseCase,
    eventTracker: EventTracker,
    sessionStore: SessionStore,
    errorReporter: ErrorReporter,
    featureFlags: FeatureFlags,
    networkMonitor: NetworkMonitor,
    clock: Clock,
    saveOfferUseCase: SavePlacedBookingOfferUseCase,
    fareFormatter: FareFormatterImpl,
    exceptionMapper: SentryExceptionMapper,
    tipPriceFormatter: TipPriceFormatter,
    configurationRepository: CurrencyRepository,
    mapViewController: PlaceCallback,
    vehicleListFares: ActionSwitch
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
        setState(2)
        viewModelScope.launch(Dispatchers.IO) {
            val currentOffer = fetchCurrentOffer() ?: return@launch

            when (val prebookingOffers = offerUseCase.fetchOffers(fleetId)) {
                is Result.Success -> {
                    offers.clear()
                    offers.addAll(prebookingOffers.data.offers)
                    selectOffer(currentOffer)
                    updateOfferList()
                }

                is Result.Error -> {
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
