// Stand-in for ConsumerMapStyle of Google's transportation consumer SDK
// (com.google.android.libraries.mapsplatform.transportation:transportation-consumer, not served by Maven
// Central): the styles of the polylines and markers that a consumer map draws for a journey-sharing session.
// Kept by type; nothing is drawn.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.HashMap;
import java.util.Map;

public class ConsumerMapStyle {
    private final Map<Integer, PolylineOptions> polylineStyles = new HashMap<>();
    private final Map<Integer, MarkerOptions> markerStyles = new HashMap<>();

    public void setPolylineStyleOptions(int polylineType, PolylineOptions options) {
        polylineStyles.put(polylineType, options);
    }

    public void setMarkerStyleOptions(int markerType, MarkerOptions options) {
        markerStyles.put(markerType, options);
    }
}
