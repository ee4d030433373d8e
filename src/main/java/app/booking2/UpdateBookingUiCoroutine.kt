/*
 * Turns one booking snapshot into map markers, loading state and a published booking UI state.
 * Bookings without a trip branch on whether a reference exists: with one, a driver-not-found or
 * driver-search state is shown; without one, either an error state (pickup and destination both
 * set) or a fresh initial state after releasing the trip SDK session. Bookings with a trip branch
 * on the phase ordinal. One group publishes the built state and clears the camera controller's
 * route, target, bounds and follow job. Another starts or reuses a journey-sharing session for the
 * fleet trip. Any other ordinal publishes the resolved state and re-centres on the pickup.
 */
package app.booking2

import bookingmodel.BookingDetails
import bookingmodel.DriverSearchStatus
import bookingmodel.TripPhase
import bookingstate.AddressType
import bookingstate.BookingUiState
import bookingstate.DisplayData
import bookingstate.JourneySharingData
import bookingstatus.BookingStatusChecks
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import livedata.Event
import mapmarker.MapButton
import mapmarker.MapMarkerModel

/**
 * Maps the current [BookingDetails] onto the booking screen's UI state.
 */
class UpdateBookingUiCoroutine(
    private val viewModel: BookingViewModel,
    private val booking: BookingDetails,
    private val previousBooking: BookingDetails?,
    private val forceRefresh: Boolean
) {

    /**
     * Evaluates one [booking] snapshot and updates the view-model state.
     */
    suspend fun update() {
        // The cab marker is rebuilt on every update rather than diffed against the previous
        // booking.
        val cabMarkerButton = if (BookingStatusChecks.showsCabMarker(booking)) {
            MapButton(
                MapMarkerModel(null, R.drawable.map_pin_cab_shown_from_client_side),
                onClick = BookingMarkerAction(viewModel, 0)
            )
        } else {
            null
        }

        // Posting null when the marker should be hidden lets observers clear it; postValue allows
        // this from a non-main thread.
        viewModel.mapMarkersLiveData.postValue(cabMarkerButton)

        val trip = booking.trip
        val tripSdk = viewModel.sdkUseCase

        if (trip == null) {
            val bookingReferenceValue = booking.reference

            // A reference without a trip means the booking exists but no trip is attached yet, so
            // location refreshing stops.
            if (bookingReferenceValue != null) {
                viewModel.cancelLocationRefresh()
                viewModel.updateLoadingState(false)

                // The driver-not-found phase uses the detailed builder, which also receives the
                // previous booking.
                if (booking.phase == TripPhase.DRIVER_NOT_FOUND) {
                    viewModel.cancelLocationRefresh()
                    viewModel.publishState(
                        viewModel.buildUiState(booking, previousBooking)
                    )
                } else {
                    val isShortWait =
                        booking.driverSearchStatus == DriverSearchStatus.ASSIGNING_DRIVER_SHORT_WAIT

                    // Only the short-wait search status re-centres the map on the pickup.
                    if (isShortWait) {
                        viewModel.centerMapOnPickup()
                    }

                    viewModel.publishState(
                        viewModel.resolveBookingState(
                            booking,
                            isAssigningLongWait = isShortWait
                        )
                    )
                }
            } else {
                val pickup = booking.pickup
                val destination = booking.destination

                // Pickup and destination both set with no reference is published as an error
                // state.
                if (pickup != null && destination != null) {
                    viewModel.updateLoadingState(false)
                    viewModel.publishState(
                        viewModel.resolveBookingState(
                            booking,
                            isInErrorState = true
                        )
                    )
                } else {
                    // While location is pending, loading stays on only if some last location is
                    // already known.
                    if (viewModel.isLocationPending) {
                        viewModel.updateLoadingState(viewModel.lastLocation != null)
                    }

                    viewModel.updateLoadingState(update = InitialStateTransform(viewModel))

                    // The initial display data carries the pending-location flag and this update's
                    // forceRefresh flag.
                    val initialState = DisplayData(
                        viewModel.isLocationPending,
                        forceRefresh,
                        true
                    )

                    val pickupLatLng = booking.pickup?.coordinates

                    // The trip SDK session is released before the empty initial state is
                    // published.
                    tripSdk.releaseSession()

                    viewModel.updateLoadingState(update = BookingStateTransform(viewModel, 0))

                    // The initial state has only the pickup coordinates, possibly null, with no
                    // markers, address items or journey sharing.
                    viewModel.publishState(
                        BookingUiState(
                            initialState,
                            pickupLatLng,
                            null,
                            null,
                            null,
                            null,
                            emptyList(),
                            mapMarker = null,
                            isError = false,
                            markers = emptyList(),
                            journeySharing = null
                        )
                    )
                }
            }
        }
        else{
            // Phases are grouped by their ordinal.
            when (booking.phase.ordinal) {
                // Ordinals 4, 5, 6 and 11 share this branch; reordering the phase enum would
                // change which phases land here.
                4, 5, 6, 11 -> {
                    viewModel.updateLoadingState(false)
                    viewModel.cancelLocationRefresh()

                    val detailedState = viewModel.buildUiState(booking, previousBooking)

                    viewModel.publishState(detailedState)

                    // Clearing the route, target and bounds and cancelling the follow job stops
                    // the camera tracking the previous trip.
                    val cameraController = viewModel.cameraController
                    cameraController.routeEvents.postValue(Event(emptyList()))
                    cameraController.lastTarget = null
                    cameraController.lastBounds = null
                    cameraController.followJob?.cancel(null)
                }
                // Ordinal 7 shows the destination as a changeable address item and attaches
                // journey sharing.
                7 -> {
                    viewModel.updateLoadingState(false)
                    viewModel.cancelLocationRefresh()

                    val isEnabled = DisplayData(false, false, true)

                    val destinationCoordinates = booking.destination?.coordinates
                    val tripCoordinates = trip.address()?.coordinates

                    val destinationItem = viewModel.createAddressItem(
                        addressType = AddressType.DESTINATION,
                        anchor = viewModel.resolveAnchor(destinationCoordinates, tripCoordinates),
                        address = booking.destination,
                        isAddressChange = true
                    )

                    // The marker is built from the current and previous trip, so it can reflect a
                    // change between snapshots.
                    val marker = viewModel.createMapMarker(trip, previousBooking?.trip)

                    // journeySharingData is null when the booking has no fleet trip or trip id, or
                    // when no session could be created.
                    val journeySharingData = booking.fleetTrip?.tripId()?.let { tripId ->
                        val isSameActiveSession =
                            tripSdk.journeySharingSession?.tripId != null &&
                                tripId.equals(tripSdk.journeySharingSession?.tripId ?: " ", false)

                        // A different trip stops and drops the old session before a new one is
                        // made, so only one session stays active.
                        if (!isSameActiveSession) {
                            tripSdk.journeySharingSession?.stop()
                            tripSdk.journeySharingSession = null

                            val currentModel = tripSdk.tripModel
                            // The cached trip model is reused only when its tripName matches this
                            // trip id; otherwise the manager supplies one.
                            if (currentModel == null || currentModel.tripName != tripId) {
                                tripSdk.tripModel = tripSdk.tripModelManager?.getTripModel(tripId)
                            }

                            tripSdk.journeySharingSession =
                                tripSdk.tripModel?.let { JourneySharingSession.createInstance(it) }

                            // Trip data refreshes every 2000 ms, and this is applied only when a
                            // new session is set up.
                            val refreshInterval = TripModelOptions.builder()
                                .setRefreshIntervalMillis(2000L)
                                .build()

                            tripSdk.tripModel?.setTripModelOptions(refreshInterval)
                        }

                        tripSdk.journeySharingSession?.let {
                            JourneySharingData(it)
                        }
                    }

                    // The destination item and marker replace the pickup coordinates used by the
                    // other branches, which here are null.
                    val resolvedState = BookingUiState(
                        isEnabled,
                        null,
                        addressItem = destinationItem,
                        mapMarker = marker,
                        markers = emptyList(),
                        journeySharing = journeySharingData
                    )

                    viewModel.publishState(resolvedState)

                    val cameraController = viewModel.cameraController
                    cameraController.routeEvents.postValue(Event(emptyList()))
                    cameraController.lastTarget = null
                    cameraController.lastBounds = null
                    cameraController.followJob?.cancel(null)
                }
                else -> {
                    viewModel.updateLoadingState(false)

                    val finalState = viewModel.resolveBookingState(booking)

                    viewModel.publishState(finalState)
                    viewModel.centerMapOnPickup()
                }
            }
        }
    }
}
