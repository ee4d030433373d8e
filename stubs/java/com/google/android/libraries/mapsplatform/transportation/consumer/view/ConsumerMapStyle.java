// Stand-in for ConsumerMapStyle of Google's transportation consumer SDK
// (com.google.android.libraries.mapsplatform.transportation:transportation-consumer, not served by Maven
// Central): the styles of the polylines and markers that a consumer map draws for a journey-sharing session.
// Nothing is drawn, so none is kept.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

public class ConsumerMapStyle {
    public void setPolylineStyleOptions(int polylineType, PolylineOptions options) {
    }

    public void setMarkerStyleOptions(int markerType, MarkerOptions options) {
    }
}
