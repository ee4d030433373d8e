// Stands in for Google's transportation consumer SDK (not served by Maven Central): a trip followed live.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions

class TripModel(val tripName: String) {
    /** No trip is fetched here, so its refresh options are not kept. */
    fun setTripModelOptions(options: TripModelOptions) = Unit
}
