package map

import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import geo.GeoPoint
import markericon.MarkerIcon

/** A point drawn on the booking map. */
interface MapPoint {
    val coordinates: GeoPoint?
}

enum class MapMarkerType { PICKUP, DESTINATION, JOB_NEARBY }

/** Where a marker's label sits, away from the other end of the route. */
enum class LabelPosition { TOP, BOTTOM }

/** The pickup's icon: with the ETA in minutes when known. */
data class EtaPickupIcon(val showEta: Boolean, val etaMinutes: Int?) : MarkerIcon

/** The pickup's icon for a booking at a later time. */
class ScheduledPickupIcon : MarkerIcon

/** An address on the map: the pickup, the destination or a nearby job; its label is the address. */
data class AddressMarker(
    override val coordinates: GeoPoint? = null,
    val onClick: () -> Unit = {},
    val description: String = "",
    val type: MapMarkerType = MapMarkerType.PICKUP,
    val labelPosition: LabelPosition = LabelPosition.BOTTOM,
    val icon: MarkerIcon = EtaPickupIcon(false, null),
    val isLoading: Boolean = false,
) : MapPoint

/** A stop between pickup and destination, numbered from 1. */
data class StopMarker(override val coordinates: GeoPoint?, val onClick: () -> Unit, val index: Int) : MapPoint

/** The vehicle assigned, heading [bearing]. */
data class VehicleMarker(val coordinates: GeoPoint?, val bearing: Float?, val label: String?)

/** The driver's trip, followed live. */
data class JourneySharingModel(val session: JourneySharingSession)

data class MapConfig(
    val showMyLocation: Boolean,
    val isDraggable: Boolean,
    val fitToMarkers: Boolean,
    val animateCamera: Boolean = false,
)

/** What the booking map shows. */
data class MapState(
    val config: MapConfig,
    val focusedMarker: MapPoint? = null,
    val pickupMarker: AddressMarker? = null,
    val destinationMarker: AddressMarker? = null,
    val jobMarker: AddressMarker? = null,
    val stopMarkers: List<StopMarker>? = null,
    val routeSegments: List<Pair<MapPoint, MapPoint>> = emptyList(),
    val routePolyline: List<GeoPoint>? = null,
    val vehicleMarker: VehicleMarker? = null,
    val showNearbyVehicles: Boolean = false,
    val nearbyVehicles: List<VehicleMarker> = emptyList(),
    val journeySharing: JourneySharingModel? = null,
)
