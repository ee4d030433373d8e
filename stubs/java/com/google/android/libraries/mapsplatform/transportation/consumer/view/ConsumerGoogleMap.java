// Stand-in for ConsumerGoogleMap of Google's transportation consumer SDK
// (com.google.android.libraries.mapsplatform.transportation:transportation-consumer, not served by Maven
// Central): the consumer map view's wrapper of a GoogleMap, through which the booking screen adds its markers.
// Only addMarker, which the booking screen's marker callbacks call, is kept; it adds the marker to the wrapped map.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class ConsumerGoogleMap {
  private final GoogleMap googleMap;

  public ConsumerGoogleMap(GoogleMap googleMap) {
    this.googleMap = googleMap;
  }

  public Marker addMarker(MarkerOptions options) {
    return googleMap.addMarker(options);
  }
}
