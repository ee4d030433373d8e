// Stand-in for ConsumerController of Google's transportation consumer SDK
// (com.google.android.libraries.mapsplatform.transportation:transportation-consumer, not served by Maven
// Central): the controller of a consumer map's journey-sharing sessions. The booking screen only keeps the one its
// map hands over (app.booking2.BookingMapReadyCallback) and its map style; nothing is drawn, so the session it is asked to show isn't kept.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

public class ConsumerController {
    private final ConsumerMapStyle consumerMapStyle = new ConsumerMapStyle();

    /** The styles the map draws its sessions in. */
    public ConsumerMapStyle getConsumerMapStyle() {
        return consumerMapStyle;
    }

    /** Shows the session on the map, in place of the one shown before (null shows none). */
    public void showSession(Session session) {
    }
}
