// Stand-in for ConsumerMapView of Google's transportation consumer SDK
// (com.google.android.libraries.mapsplatform.transportation:transportation-consumer, not served by Maven
// Central): the view that holds the trip-sharing map. Map rendering can't be had here, so it is a plain
// container that the booking layout (activity_booking) inflates and binds, and the consumer map it would hand
// over once ready (getConsumerGoogleMapAsync) is never ready: the callback is not called.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMapOptions;

public class ConsumerMapView extends FrameLayout {
  public ConsumerMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Asks for the consumer map; with no map rendered here it never becomes ready, so the callback isn't called. */
  public void getConsumerGoogleMapAsync(
      ConsumerGoogleMap.ConsumerMapReadyCallback callback, FragmentActivity activity, GoogleMapOptions options) {
  }
}
