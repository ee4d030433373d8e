package com.belronex.passengerapp.presentation.screens.bookingactivity

import address.AddressRepository
import analytics.AnalyticsTracker
import android.app.Application
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import bookingmodel.BookingDetails
import bookingmodel.BookingVehicle
import bookingresult.BookingDetailsResult
import bookingrules.isPickupLocked
import app.booking2.BookingViewState
import bookingstate.DestinationMarkerClick
import bookingstate.FetchStopsCoroutine
import app.booking2.IdentityStateMapper as KeepPickupMarker
import bookingstate.LabelPositionResolver
import bookingstate.LocationInfoCompletionHandler
import app.booking2.EmptyCallback as NoOpMarkerClick
import app.booking2.ViewModelCallFunction as OpenLocationSettingsAction
import app.booking2.PickupMarkerClickedFunction as PickupMarkerClick
import bookingstate.PublishMapStateCoroutine
import bookingstate.RenderBookingCoroutine
import app.booking2.ViewModelCallFunction as RequestLocationPermissionAction
import bookingstate.SearchQueryMarkerUpdate
import bookingstate.ShowStopsCountCoroutine
import bookingstate.StartLocation
import bookingstate.StartupCoroutine
import bookingstate.StopMarkerClick
import cards.AlertModel
import cards.CardContent
import cards.CardMessage
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import com.belronex.core.domain.model.address.DomainAddress
import config.ConfigRepository
import app.raltara.RaltaRaUseCase
import currentbooking.GetCurrentBookingUseCase
import booking.BookingRepository
import data.CameraController
import data.Preferences
import data.PriceRepository
import drafts.DraftSource
import flags.FeatureFlags
import geo.GeoPoint
import geo.bearingTo
import geocoding.Geocoder
import java.util.concurrent.atomic.AtomicBoolean
import journey.JourneySessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.GetCurrentLocationUseCase
import locationresult.LocationResult
import locationsource.CurrentLocationSource
import locationstatus.LocationStatus
import map.AddressMarker
import map.EtaPickupIcon
import map.JourneySharingModel
import map.LabelPosition
import map.MapConfig
import map.MapMarkerType
import map.MapPoint
import map.MapState
import map.ScheduledPickupIcon
import map.StopMarker
import map.VehicleMarker
import markericon.MarkerIcon
import navigation.NavigationCommand
import pending.PendingActionHandler
import resource.Resource
import results.Outcome
import results.Result
import route.FetchRouteUseCase
import routes.RouteFetcher
import routing.RouteCalculator
import session.SessionStore
import sheet.SheetState
import app.ui.util.getString
import trips.TripRepository
import vehicles.NearbyVehiclesProvider

/**
 * application goes to BaseViewModel, and sessionStore and preferences stay plain constructor
 * parameters; the other dependencies are public vals that anything holding this instance can
 * reach. Inside member functions, the name preferences refers to the LocationPreferences property
 * declared below, not to this parameter.
 */
class BookingViewModel(
    application: Application,
    sessionStore: SessionStore,
    preferences: Preferences,
    val nearbyVehiclesProvider: NearbyVehiclesProvider,
    val featureFlags: FeatureFlags,
    val getCurrentBookingUseCase: GetCurrentBookingUseCase,
    val tripRepository: TripRepository,
    val routeCalculator: RouteCalculator,
    val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    val draftSource: DraftSource,
    val journeySessionManager: JourneySessionManager,
    val routeFetcher: RouteFetcher,
    val cameraController: CameraController,
    val priceRepository: PriceRepository,
    val bookingRepository: BookingRepository,
    val addressRepository: AddressRepository,
    val currentLocationSource: CurrentLocationSource,
    val replayHelper: analytics.TrackAnalyticsEventUseCase,
    val analyticsTracker: AnalyticsTracker,
    val geocoder: Geocoder,
    val pendingActionHandler: PendingActionHandler,
    val configRepository: ConfigRepository,
    val raltaRaManager: RaltaRaUseCase,
    val fetchRouteUseCase: FetchRouteUseCase,
) : BaseViewModel(application) {

    /**
     * Written only by initializeRaltaRa; while it is true, later calls return before initializing
     * the SDK again.
     */
    var isRaltaRaInitialized = false
    var selectedStopPosition: Int? = null

    /**
     * Handles of running coroutines. setupJob, locationJob and refreshJob are cancelled before
     * they are reassigned, so at most one of each is live.
     */
    var priceJob: Job? = null
    var recalculationJob: Job? = null
    var setupJob: Job? = null
    var locationJob: Job? = null
    var refreshJob: Job? = null

    /**
     * The last fix seen by the refresh loop. The next fix is measured against it, and a failed fix
     * resets it to null so the following success always counts as movement.
     */
    var lastLocation: GeoPoint? = null
    /**
     * Filled by resolveStartLocation; its flag is true when the configured default was used
     * instead of a device fix.
     */
    var startLocation: StartLocation? = null
    /**
     * True after a successful fetchCurrentLocation and false after a denied permission or disabled
     * location; Unavailable and Failure leave it unchanged. It feeds showMyLocation on the active
     * and cleared maps.
     */
    var hasLocation = false

    val uiState = MutableStateFlow(BookingViewState())
    /**
     * Read-only view of uiState. SharingStarted.Lazily starts collecting at the first subscriber
     * and never stops, it starts from uiState's value at construction, and, being a StateFlow, it
     * drops a state equal to the previous one.
     */
    val viewState: StateFlow<BookingViewState> =
        uiState.asSharedFlow().stateIn(viewModelScope, SharingStarted.Lazily, uiState.value)

    val mapStateEvents = MutableSharedFlow<MapState>()
    /**
     * Emits into mapStateEvents are lost while nothing collects them, so states published before
     * the first subscriber to mapStates are dropped. After that, upstream stays collected and a
     * late observer receives up to the last 5 states.
     */
    val mapStates: SharedFlow<MapState> =
        mapStateEvents.asSharedFlow().shareIn(viewModelScope, SharingStarted.Lazily, replay = 5)

    /**
     * Replaced wholesale by setupUiBasedOnCurrentBookingState and changed in place by
     * setPickupLocation and resetDestinationAndVia. It is read and written from both IO and Main
     * coroutines.
     */
    var bookingDetails: BookingDetails = BookingDetails()

    /**
     * Compared with Location.distanceTo in meters: a fix 2.5 m from the last one leaves the pickup
     * alone, while one 4 m away re-resolves it.
     */
    var movementThresholdMeters = 3F // 3m

    /**
     * Set through updateLoadingState; while it is false, that method also clears the pickup
     * marker's own loading flag.
     */
    val isLoading = AtomicBoolean(false)
    /**
     * Doubles as postDialog's hasToast. It is set true when the refresh is cancelled or location
     * is denied or disabled, and false when the polling loop starts or location is unavailable.
     */
    val isRefreshingLocation = AtomicBoolean(false)

    /**
     * A CardContent shows the card, and a posted null hides it; postDialog only ever posts one of
     * these two.
     */
    val dialogLiveData: MutableLiveData<CardContent?> = MutableLiveData()
    val navigationLiveData: MutableLiveData<Resource<NavigationCommand>> = MutableLiveData()
    /**
     * The provider's own LiveData instance, not a copy, so whatever the provider posts reaches
     * this field's observers.
     */
    val nearbyVehiclesLiveData: MutableLiveData<Resource<List<VehicleMarker>>> = nearbyVehiclesProvider.vehiclesLiveData
    val locationStatusLiveData: MutableLiveData<Resource<LocationStatus>> =
        MutableLiveData(Resource(LocationStatus.Idle))
    val coordinatesFetchedLiveData: MutableLiveData<Resource<BookingEvent.CoordinatesFetchedEvent>> = MutableLiveData()
    val etaFetchedLiveData: MutableLiveData<Resource<BookingEvent.EtaFetchedEvent>> = MutableLiveData()
    val markerSelectedLiveData: MutableLiveData<Resource<BookingEvent.OnMarkerSelectedEvent>> = MutableLiveData()
    val pickupPinSelectedLiveData: MutableLiveData<Resource<BookingEvent.PickupMapPinSelectedEvent>> = MutableLiveData()
    val alertLiveData: MutableLiveData<AlertModel> = MutableLiveData()
    val contentUpdatedLiveData: MutableLiveData<Resource<BookingEvent.ContentUpdatedEvent>> = MutableLiveData()
    val noticeBannerLiveData: MutableLiveData<CardContent> = MutableLiveData()
    val warningBannerLiveData: MutableLiveData<CardContent> = MutableLiveData()
    val errorBannerLiveData: MutableLiveData<CardContent> = MutableLiveData()
    val infoBannerLiveData: MutableLiveData<CardContent> = MutableLiveData()
    val resetLiveData: MutableLiveData<Resource<BookingEvent.ContentUpdatedEvent>> = MutableLiveData()

    /** What the booking screen keeps of the device's location settings (app.booking2.LocationDisabledAction). */
    val preferences = LocationPreferences()

    /**
     * An inner class so it can post to this view model's locationStatusLiveData.
     */
    inner class LocationPreferences {
        /** The device's location is off: the screen's location status says so. */
        fun onLocationDisabled() {
            // postValue lets this run from a background coroutine; observers see only the latest
            // of several quick posts.
            locationStatusLiveData.postValue(Resource(LocationStatus.LocationDisabled))
        }
    }

    /**
     * Null until the first setBottomSheetState; onBottomSheetResized treats null as not hidden.
     */
    val bottomSheetState = MutableStateFlow<SheetState?>(null)

    init {
        // Starts as soon as the view model is constructed, before any screen lifecycle call.
        viewModelScope.launch(Dispatchers.IO, block = StartupCoroutine(this))
    }

    /**
     * Each start re-runs the booking setup; setupUiBasedOnCurrentBookingState cancels a setup
     * still running from an earlier call.
     */
    override fun onStarted() {
        stopAndReload()
        setupUiBasedOnCurrentBookingState()
    }

    /**
     * The three coroutines below start independently on IO, so their order and timing relative to
     * each other are not fixed.
     */
    fun refresh() {
        stopAndReload()

        viewModelScope.launch(Dispatchers.IO) {
            // The block returns the stop list, and updateStopsCount turns it into the badge text.
            val stops = withContext(Dispatchers.IO, FetchStopsCoroutine(this@BookingViewModel))
            updateStopsCount(stops)
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Reads bookingDetails once: nearby vehicles are fetched only while there is a pickup
            // and no destination yet.
            val details = bookingDetails
            if (details.pickup != null && details.destination == null) {
                nearbyVehiclesProvider.fetchNearbyVehicles(viewModelScope)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The pending action is checked once, before the 3000 ms wait, and handled after it
            // without checking again.
            if (!pendingActionHandler.hasPendingAction()) {
                return@launch
            }
            delay(3000)
            pendingActionHandler.handlePendingAction()
        }
    }

    /** The booking sheet's addresses section to open, sent when a marker is clicked (app.booking2.PickupMarkerClickedAction). */
    val myAddressesSection = kotlinx.coroutines.channels.Channel<ui.CheckboxContent>(kotlinx.coroutines.channels.Channel.CONFLATED)

    /** Sends the booking screen back to its start: a navigation command for the screen's observers. */
    fun navigateToStartScreen() {
        navigationLiveData.postValue(Resource(NavigationCommand()))
    }

    /**
     * Tells observers to reset the sheet, then reloads the current booking and renders it from
     * scratch.
     */
    fun resetBookingSheet() {
        resetLiveData.postValue(Resource(BookingEvent.ContentUpdatedEvent))
        setupUiBasedOnCurrentBookingState()
    }

    /**
     * Re-renders the current booking with isRefresh false unless the sheet is hidden, including
     * when no sheet state has been set yet.
     */
    fun onBottomSheetResized() {
        if (bottomSheetState.value != SheetState.HIDDEN) {
            viewModelScope.launch {
                renderBooking(bookingDetails, false)
            }
        }
    }

    /**
     * Starts the polling loop and also runs one fetch right away; if lastLocation is null, the
     * loop's first success fetches again.
     */
    fun refreshLocation() {
        startRefreshCurrentLocationJob()
        viewModelScope.launch(Dispatchers.IO) {
            fetchCurrentLocation()
        }
    }

    /**
     * The value changes on Main after this returns, so code running straight after the call can
     * still read the old state.
     */
    fun setBottomSheetState(sheetState: SheetState) {
        viewModelScope.launch(Dispatchers.Main) {
            bottomSheetState.value = sheetState
        }
    }

    /**
     * Builds the editable draft map without publishing it: pickup, destination and numbered stop
     * markers, the fetched route polyline, and straight segments between consecutive points. The
     * camera animates only when hasDestination is true.
     */
    suspend fun fetchBookingDetails(
        snapshot: BookingDetails,
        hasDestination: Boolean = false,
        showNearbyVehicles: Boolean = false,
    ): MapState {
        val config = MapConfig(
            showMyLocation = false,
            isDraggable = true,
            fitToMarkers = false,
            animateCamera = hasDestination,
        )

        // A scheduled pickup shows no ETA
        val pickupEta = if (snapshot.pickupTime == null) snapshot.eta?.minutes else null
        // The pickup label is placed relative to the destination. A pickup time makes the marker
        // scheduled, and createAddressMarker then picks ScheduledPickupIcon over the ETA icon.
        val pickupMarker = createAddressMarker(
            MapMarkerType.PICKUP,
            resolveLabelPosition(snapshot.pickup?.coordinates, snapshot.destination?.coordinates),
            snapshot.pickup,
            snapshot.pickupTime != null,
            pickupEta,
            onClick = PickupMarkerClick(this),
        )
        // The label is resolved from the destination towards the pickup. With no ETA, the icon
        // becomes EtaPickupIcon(false, null).
        val destinationMarker = createAddressMarker(
            MapMarkerType.DESTINATION,
            resolveLabelPosition(snapshot.destination?.coordinates, snapshot.pickup?.coordinates),
            snapshot.destination,
            onClick = DestinationMarkerClick(this),
        )
        // Stops are numbered from 1, so three stops get 1, 2 and 3. Null stops give null rather
        // than an empty list, and every StopMarkerClick gets 0 as its first argument.
        val stopMarkers = snapshot.stops?.mapIndexed { index, address ->
            StopMarker(address.coordinates, StopMarkerClick(0, this, address), index + 1)
        }

        raltaRaManager.releaseSession()

        // Stops without coordinates are left out of the route request but still get markers above,
        // with null coordinates.
        val stopCoordinates = snapshot.stops?.mapNotNull { it.coordinates }
        // A failed route fetch leaves the polyline null; the segments below are built either way.
        val routePolyline = when (
            val result = fetchRouteUseCase.fetchRoute(
                snapshot.pickup?.coordinates,
                snapshot.destination?.coordinates,
                stopCoordinates,
            )
        ) {
            is Outcome.Success -> result.value.polyline
            is Outcome.Failure -> null
        }

        // Consecutive pairs of pickup, stops and destination
        val routeSegments = ArrayList<Pair<MapPoint, MapPoint>>()
        // Pickup, stops and destination are all added, even when their coordinates are null.
        // Example: pickup, 2 stops and destination make 4 points and 3 segments; with no stops
        // there is one segment, pickup to destination.
        val routePoints = ArrayList<MapPoint>()
        routePoints.add(pickupMarker)
        if (stopMarkers != null) {
            routePoints.addAll(stopMarkers)
        }
        routePoints.add(destinationMarker)
        // Holds the point before the current one, so each step pairs it with the next; the first
        // point yields no pair.
        var previous: MapPoint? = null
        for (point in routePoints) {
            if (previous != null) {
                routeSegments.add(Pair(previous, point))
            }
            previous = point
        }

        // Takes the provider's current vehicle list only when asked; otherwise the list is empty.
        val nearbyVehicles = if (showNearbyVehicles) nearbyVehiclesProvider.vehicles else emptyList()
        return MapState(
            config = config,
            pickupMarker = pickupMarker,
            destinationMarker = destinationMarker,
            stopMarkers = stopMarkers,
            routeSegments = routeSegments,
            routePolyline = routePolyline,
            showNearbyVehicles = showNearbyVehicles,
            nearbyVehicles = nearbyVehicles,
            journeySharing = null,
        )
    }

    /**
     * The map of a booking no driver was found for (app.booking2.SetupMapNoDriverContinuation): the booking's markers and
     * route as [fetchBookingDetails] draws them ([snapshot], or the current booking when null), read-only, published.
     */
    suspend fun setupMapForNoDriverReadOnlyMap(
        snapshot: BookingDetails?,
        hasDestination: Boolean,
        showNearbyVehicles: Boolean,
    ): MapState {
        // A null snapshot falls back to the current bookingDetails.
        val state = fetchBookingDetails(snapshot ?: bookingDetails, hasDestination, showNearbyVehicles)
        // Only isDraggable changes; markers, route and camera settings stay as fetchBookingDetails
        // built them.
        val readOnly = state.copy(config = state.config.copy(isDraggable = false))
        // publishState launches a coroutine, so this returns before the state is emitted.
        publishState(readOnly)
        return readOnly
    }

    fun setupUiBasedOnCurrentBookingState() {
        // Cancels a setup still running before starting the new one, so two loads of the current
        // booking never render over each other.
        setupJob?.cancel()
        setupJob = viewModelScope.launch(Dispatchers.IO) {
            // Runs SearchQueryMarkerUpdate with a null query on the pickup marker before the
            // booking is loaded.
            updateSearchQuery(null, true)
            when (val result = getCurrentBookingUseCase.execute()) {
                is BookingDetailsResult.Active -> {
                    // Renders on Main with the old bookingDetails as previousBooking, and only
                    // then stores the new one. Swapping these steps would hand the render the new
                    // vehicle as its own previous position.
                    withContext(
                        Dispatchers.Main,
                        RenderBookingCoroutine(this@BookingViewModel, result.bookingDetails, bookingDetails, true),
                    )
                    bookingDetails = result.bookingDetails
                }

                is BookingDetailsResult.Draft -> {
                    // A draft is stored first and rendered with no previous booking; the device
                    // location is fetched only when the draft has no pickup.
                    bookingDetails = result.bookingDetails
                    renderBooking(bookingDetails, true)
                    if (bookingDetails.pickup == null) {
                        fetchCurrentLocation()
                    }
                }

                is BookingDetailsResult.NoBooking -> {
                    // With no booking, the details start empty and the device location always
                    // becomes the pickup.
                    bookingDetails = BookingDetails()
                    renderBooking(bookingDetails, true)
                    fetchCurrentLocation()
                }
            }
        }
    }

    /**
     * Polls until cancelled. The loop runs on viewModelScope's dispatcher, and each location
     * request runs on IO.
     */
    fun startRefreshCurrentLocationJob() {
        // Resets the toast flag so fixes in this loop post no card until something sets the flag
        // again.
        isRefreshingLocation.set(false)
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            while (true) {
                val result = withContext(Dispatchers.IO, RefreshCurrentLocationCoroutine(this@BookingViewModel))
                if (result is LocationResult.Success) {
                    // Marks loading on every successful fix, whether or not the device moved.
                    updateLoadingState(true)
                    val previousLocation = lastLocation
                    // Example: fixes 0.00003° of latitude apart are about 3.3 m apart, just over
                    // the 3 m threshold, so the pickup is re-resolved.
                    val distance: Float? = if (previousLocation != null) {
                        val from = Location("")
                        from.latitude = previousLocation.latitude
                        from.longitude = previousLocation.longitude
                        val to = Location("")
                        to.latitude = result.coordinates.latitude
                        to.longitude = result.coordinates.longitude
                        from.distanceTo(to)
                    } else {
                        null
                    }
                    // Only re-resolve the pickup when the user moved noticeably
                    val hasMoved = distance == null || distance > movementThresholdMeters
                    // Updated on every success, so movement is measured from the previous poll,
                    // not from where the pickup was last resolved: moving 2 m every 3 s never
                    // passes 3 m.
                    lastLocation = result.coordinates
                    if (hasMoved) {
                        fetchCurrentLocation()
                    }
                } else {
                    // A failed fix clears the reference, so the next success counts as movement.
                    lastLocation = null
                }
                // The 3000 ms pause starts after each iteration finishes, so the time between
                // polls also includes the request and any fetch.
                delay(3000)
            }
        }
    }

    fun centerMapOnPickup() {
        // Does nothing without pickup coordinates; otherwise it points the nearby-vehicle search
        // at the pickup and fetches vehicles there.
        val pickupCoordinates = bookingDetails.pickup?.coordinates ?: return
        val scope = viewModelScope
        nearbyVehiclesProvider.searchCoordinates = pickupCoordinates
        nearbyVehiclesProvider.fetchNearbyVehicles(scope)
    }

    fun cancelLocationRefresh() {
        // Acts only on a running loop. Setting the flag makes postDialog show the card, whose tap
        // runs refreshLocation and starts the loop again.
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel()
            isRefreshingLocation.set(true)
            postDialog(hasToast = isRefreshingLocation.get())
        }
    }

    /**
     * True posts a card with a fixed message and icon whose tap runs onSuccess; false posts null,
     * which hides any card shown before.
     */
    fun postDialog(onSuccess: () -> Unit = ::refreshLocation, hasToast: Boolean) {
        val cardContent =
            if (hasToast) CardContent(message = CardMessage(getString(2131952344), 2131165498), onClick = onSuccess)
            else null

        dialogLiveData.postValue(cardContent)
    }

    /**
     * Passes SearchQueryMarkerUpdate as the pickup-marker transform and leaves the loading flag as
     * it is.
     */
    fun updateSearchQuery(query: String?, isDestination: Boolean) {
        updateLoadingState(onFinished = SearchQueryMarkerUpdate(query, this, isDestination))
    }

    /**
     * A null isLoading keeps the flag. Example: updateLoadingState(false) while the marker shows
     * loading first applies onFinished, then sets the marker's isLoading to false. Passing true
     * never sets the marker's flag itself.
     */
    fun updateLoadingState(
        isLoading: Boolean? = null,
        onFinished: (AddressMarker) -> AddressMarker = @Suppress("UNCHECKED_CAST") (KeepPickupMarker() as (AddressMarker) -> AddressMarker),
    ) {
        isLoading?.let {
            this.isLoading.set(it)
        }

        // update retries on contention, so onFinished may run more than once and should have no
        // side effects.
        uiState.update { state -> state.copy(pickupMarker = onFinished(state.pickupMarker)) }
        if (!this.isLoading.get() && uiState.value.pickupMarker.isLoading) {
            uiState.update { state -> state.copy(pickupMarker = state.pickupMarker.copy(isLoading = false)) }
        }
    }

    fun setPickupLocation(lat: Double, lng: Double, isManualPin: Boolean, bounceMap: Boolean) {
        // A locked pickup ignores every new position, from the device and from the map alike.
        if (bookingDetails.isPickupLocked()) {
            return
        }
        // Replaces the pickup with a coordinates-only address; its description stays empty until
        // the lookup fills it in.
        bookingDetails.pickup = DomainAddress(coordinates = GeoPoint(lat, lng))

        centerMapOnPickup()
        setBottomSheetState(SheetState.WRAP)
        // Cancels the lookup for a previous position so it cannot land after this one.
        locationJob?.cancel()
        locationJob = viewModelScope.launch(
            Dispatchers.IO,
            block = FetchLocationInfoCoroutine(this, lat, lng, isManualPin),
        ).also {
            // The handler runs however the job ends, including when a later setPickupLocation
            // cancels it.
            it.invokeOnCompletion(LocationInfoCompletionHandler(this, lat, lng, bounceMap))
        }
    }

    suspend fun initializeRaltaRa(lifecycleOwner: LifecycleOwner) {
        // A successful config with a null value returns and leaves the flag as it is; a failed
        // config read sets it false, even after an earlier successful initialization.
        when (val result = configRepository.getConsumerConfig()) {
            is Outcome.Success -> {
                val config = result.value ?: return
                val providerId = config.providerId
                // Without a provider id, or once initialized, the SDK is not initialized again.
                if (providerId == null || isRaltaRaInitialized) {
                    return
                }
                val initResult = raltaRaManager.initializeSdk(lifecycleOwner, getApplication(), providerId)
                isRaltaRaInitialized = when (initResult) {
                    app.result2.Outcome.EmptyOutcome -> true
                    is app.result2.Outcome.ErrorOutcome -> false
                }
            }

            is Outcome.Failure -> isRaltaRaInitialized = false
        }
    }

    internal suspend fun renderBooking(
        booking: BookingDetails,
        isRefresh: Boolean,
        previousBooking: BookingDetails? = null,
    ) {
        // Suspends until RenderBookingCoroutine finishes on Main.
        withContext(Dispatchers.Main, RenderBookingCoroutine(this, booking, previousBooking, isRefresh))
    }

    internal suspend fun fetchCurrentLocation() {
        // A success becomes the pickup, with bounceMap set to whether the fix is approximate; a
        // card is posted only if the toast flag was already set.
        when (val result = getCurrentLocationUseCase.execute(false)) {
            is LocationResult.Success -> {
                hasLocation = true
                val coordinates = result.coordinates
                setPickupLocation(coordinates.latitude, coordinates.longitude, true, result.isApproximate)
                if (result.isApproximate) {
                    locationStatusLiveData.postValue(Resource(LocationStatus.Approximate))
                }
                postDialog(hasToast = isRefreshingLocation.get())
            }

            is LocationResult.PermissionDenied -> {
                hasLocation = false
                // The flag is set and then read back, so the card is always posted here, and
                // tapping it runs RequestLocationPermissionAction.
                isRefreshingLocation.set(true)
                val show = isRefreshingLocation.get()
                postDialog(RequestLocationPermissionAction(this), show)
                locationStatusLiveData.postValue(Resource(LocationStatus.PermissionDenied))
                updateLoadingState(false)
            }

            is LocationResult.LocationDisabled -> {
                hasLocation = false
                // As with a denied permission, the card is always posted, here with
                // OpenLocationSettingsAction, and then LocationDisabledAction runs.
                isRefreshingLocation.set(true)
                val show = isRefreshingLocation.get()
                postDialog(OpenLocationSettingsAction(this), show)
                updateLoadingState(false)
                app.booking2.LocationDisabledAction(this)()
            }

            is LocationResult.Unavailable, is LocationResult.Failure -> {
                // Clearing the flag makes postDialog post null, which hides any card; hasLocation
                // keeps its previous value.
                isRefreshingLocation.set(false)
                postDialog(hasToast = isRefreshingLocation.get())
                locationStatusLiveData.postValue(Resource(LocationStatus.Unavailable))
                updateLoadingState(false)
            }
        }
    }

    internal suspend fun resolveStartLocation(): Result {
        // Example: a failed fix stores the configured default with the flag true and returns
        // Result.Error(null), so callers read startLocation in both cases.
        val result = getCurrentLocationUseCase.execute(true)
        if (result is LocationResult.Success) {
            startLocation = StartLocation(result.coordinates, false)
            return Result.Success
        }
        // Fall back to the configured default location
        val defaultLocation = configRepository.getDefaultLocation()
        startLocation = StartLocation(defaultLocation, true)
        return Result.Error(null)
    }

    internal fun buildActiveBookingMapState(booking: BookingDetails, previousBooking: BookingDetails?): MapState {
        // Active bookings show a fixed, fitted map and show the device dot only when hasLocation
        // is true.
        val config = MapConfig(showMyLocation = hasLocation, isDraggable = false, fitToMarkers = true)
        val vehicle = booking.vehicle
        // The pickup label is placed relative to the vehicle, and falls back to BOTTOM when either
        // position is missing.
        val pickupMarker = createAddressMarker(
            MapMarkerType.PICKUP,
            resolveLabelPosition(booking.pickup?.coordinates, vehicle?.address?.coordinates),
            booking.pickup,
            etaMinutes = booking.eta?.minutes,
            isHighlighted = true,
        )
        // Built even when there is no nearby job, giving a marker with null coordinates and an
        // empty description.
        val jobMarker = createAddressMarker(
            MapMarkerType.JOB_NEARBY,
            LabelPosition.BOTTOM,
            booking.nearbyJob?.address,
            etaMinutes = booking.eta?.minutes,
            isHighlighted = true,
        )
        // The previous booking's vehicle lets createVehicleMarker compute a heading.
        val vehicleMarker = createVehicleMarker(vehicle, previousBooking?.vehicle)

        var journeySharing: JourneySharingModel? = null
        val tripId = booking.trip?.tripId
        if (tripId != null) {
            val manager = raltaRaManager
            val currentTripId = manager.journeySharingSession?.tripId
            // Restart journey sharing only when the trip changed
            if (!(currentTripId != null && tripId.contains(manager.journeySharingSession?.tripId ?: " "))) {
                // The old session is stopped and dropped before a new one is built, so at most one
                // stays referenced.
                manager.journeySharingSession?.stop()
                manager.journeySharingSession = null
                val tripModel = manager.tripModel
                // The trip model is reused when its name equals tripId; otherwise it is fetched
                // again, and it ends up null when tripModelManager is null.
                if (tripModel == null || tripModel.tripName != tripId) {
                    manager.tripModel = manager.tripModelManager?.getTripModel(tripId)
                }
                // Without a trip model there is no session, and journeySharing stays null.
                manager.journeySharingSession = manager.tripModel?.let { JourneySharingSession.createInstance(it) }
                // Only a rebuild sets the 2000 ms refresh interval; a kept session keeps its
                // options.
                val options = TripModelOptions.builder().setRefreshIntervalMillis(2000L).build()
                manager.tripModel?.setTripModelOptions(options)
            }
            manager.journeySharingSession?.let {
                journeySharing = JourneySharingModel(it)
            }
        }

        // The active map has no destination, no route segments and no nearby vehicles.
        return MapState(
            config = config,
            focusedMarker = null,
            pickupMarker = pickupMarker,
            destinationMarker = null,
            jobMarker = jobMarker,
            routeSegments = emptyList(),
            vehicleMarker = vehicleMarker,
            showNearbyVehicles = false,
            nearbyVehicles = emptyList(),
            journeySharing = journeySharing,
        )
    }

    internal suspend fun updateStopsCount(stops: List<DomainAddress>?) {
        val count = formatStopsCount(stops)
        withContext(Dispatchers.Main, ShowStopsCountCoroutine(this, stops, count))
    }

    internal fun publishState(mapState: MapState) {
        viewModelScope.launch(block = PublishMapStateCoroutine(this, mapState))
    }

    /**
     * A null list gives null. Examples: 0 stops gives null through the else branch, 4 gives "4",
     * and 12 gives "9+".
     */
    private fun formatStopsCount(intermediateStops: List<DomainAddress>?): String? {
        val count = intermediateStops?.size ?: return null

        return when (count) {
            in 1..9 -> count.toString()
            in 10..Int.MAX_VALUE -> "9+"
            else -> null
        }
    }

    /**
     * A null address gives null coordinates and an empty description. isScheduled wins over any
     * ETA, so a scheduled marker never shows minutes.
     */
    private fun createAddressMarker(
        type: MapMarkerType,
        labelPosition: LabelPosition,
        address: DomainAddress?,
        isScheduled: Boolean = false,
        etaMinutes: Int? = null,
        isHighlighted: Boolean = false,
        onClick: () -> Unit = @Suppress("UNCHECKED_CAST") (NoOpMarkerClick(0) as () -> Unit),
    ): AddressMarker {
        val coordinates = address?.coordinates
        val description = address?.description ?: ""
        // Example: an ETA of 5 gives EtaPickupIcon(true, 5), and no ETA gives EtaPickupIcon(false,
        // null).
        val icon: MarkerIcon = if (isScheduled) {
            ScheduledPickupIcon()
        } else {
            EtaPickupIcon(etaMinutes != null, etaMinutes)
        }
        return AddressMarker(
            coordinates = coordinates,
            onClick = onClick,
            description = description,
            type = type,
            labelPosition = labelPosition,
            icon = icon,
        )
    }

    private fun createVehicleMarker(vehicle: BookingVehicle?, previousVehicle: BookingVehicle?): VehicleMarker {
        val coordinates = vehicle?.address?.coordinates
        val currentCoordinates = vehicle?.address?.coordinates
        val previousCoordinates = previousVehicle?.address?.coordinates
        // A heading exists only when the vehicle moved and its position is known. Adding 180 turns
        // the bearing from the current position back to the previous one into the direction of
        // travel: a previous position due north (0) gives 180. A null bearingTo result leaves the
        // heading null.
        val bearing: Float? = if (currentCoordinates != previousCoordinates && currentCoordinates != null) {
            currentCoordinates.bearingTo(previousCoordinates)?.let { it.toFloat() + 180 }
        } else {
            null
        }
        return VehicleMarker(coordinates = coordinates, bearing = bearing, label = vehicle?.label)
    }

    /**
     * A new resolver is built on each call. It runs only when both points are known, and BOTTOM is
     * used when it cannot.
     */
    private fun resolveLabelPosition(from: GeoPoint?, to: GeoPoint?): LabelPosition {
        val resolver = LabelPositionResolver()
        val position = if (from != null && to != null) resolver.invoke(from, to) else null
        return position ?: LabelPosition.BOTTOM
    }

    // The pickup sheet (PickupAddressFragment) follows the pickup and clears the banners it leaves
    val pickupLiveData: MutableLiveData<DomainAddress?> = MutableLiveData()
    // Its chips over the map (PickupOptionsForwarder, PickupStateForwarder): the delivery's and the pairing's.
    @JvmField val errorLiveData: MutableLiveData<ui.model.ChipState?> = MutableLiveData()
    @JvmField val toastLiveData: MutableLiveData<ui.model.ChipState?> = MutableLiveData()
    val mapMarkersLiveData: MutableLiveData<MapState?> = MutableLiveData()

    // What the pickup sheet observes besides the pickup
    val destinationLiveData: MutableLiveData<Resource<BookingEvent>> = MutableLiveData()
    val cancelLiveData: MutableLiveData<Resource<address.AddressSelection>> = MutableLiveData()
    @JvmField val bookingResultLiveData: MutableLiveData<Resource<app.booking.callback.PickupActionEvent>> = MutableLiveData()
    // The address to be saved (app.booking2.AddressViewModelProvider).
    @JvmField val addressLiveData: MutableLiveData<Resource<BookingEvent>> = MutableLiveData()

    /**
     * Same as resetBookingSheet.
     */
    fun onPickupAction() = resetBookingSheet()

    // What the offer screen resets when it opens (the sheet's refresh, status and chosen offer) and its loading.
    val forceRefresh = MutableLiveData<Unit?>()
    val combinedStatus = MutableLiveData<Unit?>()
    val selectedOffer = MutableLiveData<Unit?>()
    val isLoadingLiveData = MutableLiveData<Boolean>()

    // For app/booking2: the map state's flow as UpdateMapStateAction names it, the side menu's badge of
    // active bookings (UpdateActiveBookingsCountBadgeAction), and the pickup kept without location permission.
    val eventFlow: MutableSharedFlow<MapState> get() = mapStateEvents
    val snackbarLiveData: MutableLiveData<ui.model.BadgeModel> = MutableLiveData()

    /** The map is ready (app.booking2.BookingMapReadyCallback): the booking screen is set up for the current booking on it. */
    suspend fun onMapLoaded() {
        // Returns as soon as the setup job is launched, not when the booking has rendered.
        setupUiBasedOnCurrentBookingState()
    }

    /**
     * The pickup's address once the map is ready: where the map came to rest ([BookingActivity.lastLatLng]) if it has,
     * else at the device's location.
     */
    suspend fun updatePickupAddress(activity: BookingActivity) {
        // With no resting point, the device location becomes the pickup instead. A map point is
        // not a manual pin and does not bounce.
        val target = activity.lastLatLng ?: return fetchCurrentLocation()
        setPickupLocation(target.latitude, target.longitude, false, false)
    }

    /** The marker taps for the booking sheet (app.booking2's Pickup/DestinationMarkerClickedFunction): [markerSelectedLiveData]. */
    val routeLiveData: MutableLiveData<Resource<BookingEvent.OnMarkerSelectedEvent>> get() = markerSelectedLiveData

    /** The destination marker was tapped (app.booking2.DestinationMarkerClickedFunction): the booking's destination and stops are cleared and stored. */
    fun resetDestinationAndVia() {
        // Clears the booking in place and saves it, but does not re-render the map.
        bookingDetails.destination = null
        bookingDetails.stops = null
        bookingRepository.saveBookingAddress(bookingDetails)
    }

    /** Stores the booking's pickup as it stands with the current booking (MissingLocationPermissionAction). */
    fun storePickUpLocation() {
        // Saves the whole current booking, not only its pickup.
        bookingRepository.saveBookingAddress(bookingDetails)
    }

    /** The map's content as this view model publishes it; [MapContent.clear] empties it (app.booking2.BookingViewModelProvider). */
    @JvmField val mapState = MapContent()

    inner class MapContent {
        /** Publishes a map with no markers and no route. */
        fun clear() {
            // A config-only state; showMyLocation takes hasLocation as it is when clear runs.
            publishState(MapState(MapConfig(showMyLocation = hasLocation, isDraggable = true, fitToMarkers = false)))
        }
    }

    /** The map was cleared: a [BookingEvent.MapClearedEvent] for the screen's observers. */
    @JvmField val clearedLiveData: MutableLiveData<Resource<BookingEvent>> = MutableLiveData()
}
