// Stand-in for ConsumerGoogleMap of Google's transportation consumer SDK
// (com.google.android.libraries.mapsplatform.transportation:transportation-consumer, not served by Maven
// Central): the consumer map view's wrapper of a GoogleMap, through which the booking screen adds its markers
// and sets the map up once it is ready (app.booking2.BookingMapReadyCallback). Only what those callers call is
// kept: each passes on to the wrapped map; the consumer controller is the journey-sharing controller of this map.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class ConsumerGoogleMap {
  private final GoogleMap googleMap;
  private final ConsumerController consumerController = new ConsumerController();

  public ConsumerGoogleMap(GoogleMap googleMap) {
    this.googleMap = googleMap;
  }

  /** Called with the consumer map once the map view has it ready (ConsumerMapView.getConsumerGoogleMapAsync). */
  public abstract static class ConsumerMapReadyCallback {
    public abstract void onConsumerMapReady(ConsumerGoogleMap consumerGoogleMap);
  }

  public ConsumerController getConsumerController() {
    return consumerController;
  }

  public Marker addMarker(MarkerOptions options) {
    return googleMap.addMarker(options);
  }

  public void setBuildingsEnabled(boolean enabled) {
    googleMap.setBuildingsEnabled(enabled);
  }

  public boolean setMapStyle(MapStyleOptions style) {
    return googleMap.setMapStyle(style);
  }

  @SuppressWarnings("MissingPermission")
  public void setMyLocationEnabled(boolean enabled) {
    googleMap.setMyLocationEnabled(enabled);
  }

  public void moveCamera(CameraUpdate update) {
    googleMap.moveCamera(update);
  }

  public void setPadding(int left, int top, int right, int bottom) {
    googleMap.setPadding(left, top, right, bottom);
  }
}
