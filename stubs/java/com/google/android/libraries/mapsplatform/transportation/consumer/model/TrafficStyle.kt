// Stands in for Google's transportation consumer SDK (not served by Maven Central): how a route's traffic is drawn.
package com.google.android.libraries.mapsplatform.transportation.consumer.model

class TrafficStyle
