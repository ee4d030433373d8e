package app.map.model

import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession

/** The booking map's route to the driver: the fleet's trip followed live, once there is one. */
data class RouteMarkerModel(val session: FleetSessionModel? = null)

/** A fleet's trip followed on the map through its journey-sharing session. */
data class FleetSessionModel(val journeySharingSession: JourneySharingSession)
