/*
 * Keeps one map marker per route stop in step with each list of stops delivered in a Resource.
 * Markers are tagged with their stop id. Markers whose id is missing from the new list are removed
 * from the map and from the activity's marker list. Each stop with a location then either animates
 * its existing marker there, with a duration argument of 10000, or starts DriverMarkerCoroutine in
 * the activity's lifecycle scope to create one.
 */
package app.booking2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.map.animation.MarkerAnimationKt;
import common.Resource;
import geo.GeoPoint;
import kotlin.jvm.functions.Function1;
import app.map.model.RouteStop;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwnerKt;

public final class RouteMarkersUpdater implements Function1 {
    public final BookingActivity activity;

    public RouteMarkersUpdater(BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        int stable = BookingActivity.$stable;
        List<? extends RouteStop> stops = (List<? extends RouteStop>) resource.consume();
        if (stops != null) {
            BookingActivity bookingActivity = activity;
            bookingActivity.getClass();
            List<? extends RouteStop> stopNodes = stops;
            // Collects the stop ids into a list presized to the number of stops.
            ArrayList tags = new ArrayList(CollectionsKt.collectionSizeOrDefault(stopNodes, 10));
            Iterator<? extends RouteStop> stopIterator = stopNodes.iterator();
            while (stopIterator.hasNext()) {
                tags.add(stopIterator.next().getId());
            }

            // Take off the map every marker whose stop is no longer in the list.
            MapOverlayState mapOverlayState = bookingActivity.mapOverlays;
            ArrayList existingMarkers = mapOverlayState.markers;
            // Removals are gathered first and applied after the loop, so the marker list is not
            // changed while it is being iterated.
            ArrayList markersToRemove = new ArrayList();
            for (Object existing : existingMarkers) {
                if (!CollectionsKt.contains(tags, ((Marker) existing).getTag())) {
                    markersToRemove.add(existing);
                }
            }
            Iterator removeIterator = markersToRemove.iterator();
            while (removeIterator.hasNext()) {
                ((Marker) removeIterator.next()).remove();
            }
            // For example, markers tagged A, B and C with stops B and D leave only marker B; D
            // gets a new marker below.
            existingMarkers.removeAll(markersToRemove);

            // Move the known marker of each stop, or create a new one.
            for (RouteStop stop : stopNodes) {
                GeoPoint point = stop.getLocation();
                // A stop without a location keeps any marker it already has, unmoved.
                if (point != null) {
                    Iterator markerIterator = mapOverlayState.markers.iterator();
                    Object match = null;
                    boolean found = false;
                    while (markerIterator.hasNext()) {
                        Object candidate = markerIterator.next();
                        // Matching is by equality of the tag with the stop id, and the first match
                        // wins.
                        if (Intrinsics.areEqual(((Marker) candidate).getTag(), stop.getId())) {
                            match = candidate;
                            found = true;
                            break;
                        }
                    }
                    Marker driverMarker = found ? (Marker) match : null;
                    if (driverMarker != null) {
                        MarkerAnimationKt.animateMarkerTo(driverMarker, new LatLng(point.getLatitude(), point.getLongitude()), 10000L);
                    } else {
                        // Creation runs in the activity's lifecycle scope, so it is cancelled with
                        // that lifecycle. The marker may not exist yet when this method returns.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(bookingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DriverMarkerCoroutine(bookingActivity, point, stop, null));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
