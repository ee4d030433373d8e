// Stand-in for ConsumerController of Google's transportation consumer SDK
// (com.google.android.libraries.mapsplatform.transportation:transportation-consumer, not served by Maven
// Central): the controller of a consumer map's journey-sharing sessions. The booking screen only keeps the one its
// map hands over (app.booking2.BookingMapReadyCallback); no session is shown here, so it has no members yet.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

public class ConsumerController {
}
