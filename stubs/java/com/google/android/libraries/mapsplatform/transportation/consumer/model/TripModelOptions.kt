// Stands in for Google's transportation consumer SDK (not served by Maven Central): how often a trip refreshes
// (no trip is fetched here, so the interval is not kept).
package com.google.android.libraries.mapsplatform.transportation.consumer.model

class TripModelOptions private constructor() {
    class Builder {
        fun setRefreshIntervalMillis(millis: Long) = this
        fun build() = TripModelOptions()
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
