// Stands in for Google's transportation consumer SDK (not served by Maven Central): how often a trip refreshes.
package com.google.android.libraries.mapsplatform.transportation.consumer.model

class TripModelOptions private constructor(val refreshIntervalMillis: Long) {
    class Builder {
        private var refreshIntervalMillis = 5000L
        fun setRefreshIntervalMillis(millis: Long) = apply { refreshIntervalMillis = millis }
        fun build() = TripModelOptions(refreshIntervalMillis)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
