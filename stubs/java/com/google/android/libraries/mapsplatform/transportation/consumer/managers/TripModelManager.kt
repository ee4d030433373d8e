// Stands in for Google's transportation consumer SDK (not served by Maven Central): the provider's trips.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers

class TripModelManager(providerId: String) {
    fun getTripModel(tripName: String): TripModel = TripModel(tripName)
}
