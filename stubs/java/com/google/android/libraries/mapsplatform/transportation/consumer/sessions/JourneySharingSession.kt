// Stands in for Google's transportation consumer SDK (not served by Maven Central): a trip shown on the map.
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel

class JourneySharingSession private constructor(val tripModel: TripModel) : Session() {
    val tripId: String get() = tripModel.tripName

    fun stop() = Unit

    companion object {
        @JvmStatic
        fun createInstance(tripModel: TripModel) = JourneySharingSession(tripModel)
    }
}
