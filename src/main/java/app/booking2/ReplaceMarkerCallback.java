/*
 * Draws the destination marker from a rendered bitmap. With coordinates, the previous destination
 * marker is removed and replaced by a new top-most marker with label-based anchor offsets, a
 * description title and a click tag. Without coordinates, the marker and the activity's
 * destination booking are cleared. It mirrors the pickup marker handling, except that no map
 * padding is recorded.
 */
package app.booking2;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import app.compose.ui.MarkerComposables;
import kotlin.jvm.functions.Function0;
import geo.GeoPoint;
import kotlin.jvm.functions.Function1;
import map.AddressMarker;
import com.belronex.passengerapp.presentation.screens.models.map.MapMarkerOnClickListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class ReplaceMarkerCallback implements Function1 {
    public final AddressMarker markerData;
    public final BookingActivity activity;

    public ReplaceMarkerCallback(AddressMarker markerData, BookingActivity activity) {
        this.markerData = markerData;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        int stable = BookingActivity.$stable;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        GeoPoint point = markerData.getCoordinates();
        // The pair's first value is used as the horizontal anchor and the second as the vertical
        // one.
        Pair offsets = MarkerComposables.anchorOffsets(markerData.getLabelPosition());
        BookingActivity bookingActivity = activity;
        if (point != null) {
            Marker marker = bookingActivity.mapOverlays.destinationMarker;
            if (marker != null) {
                // The old marker is taken off the map before the new one is added, so only the
                // newest destination marker stays visible.
                marker.remove();
            }
            // Float.MAX_VALUE keeps this marker drawn above markers with any lower z-index.
            MarkerOptions zIndex = new MarkerOptions()
                .position(new LatLng(point.getLatitude(), point.getLongitude()))
                .anchor(((Number) offsets.getFirst()).floatValue(), ((Number) offsets.getSecond()).floatValue())
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(Float.MAX_VALUE);
            Intrinsics.checkNotNullExpressionValue(zIndex, "zIndex(...)");

            ConsumerGoogleMap consumerGoogleMap = bookingActivity.consumerGoogleMap;
            // If the map is null, destinationMarker is set to null and the title and tag steps do
            // nothing.
            Marker addedMarker = consumerGoogleMap != null ? consumerGoogleMap.addMarker(zIndex) : null;
            bookingActivity.mapOverlays.destinationMarker = addedMarker;

            if (addedMarker != null) {
                addedMarker.setTitle(markerData.getDescription());
            }

            // This reads the field again instead of addedMarker; both hold the same value at this
            // point.
            Marker currentMarker = bookingActivity.mapOverlays.destinationMarker;
            if (currentMarker != null) {
                Function0 destination = markerData.getOnClick();
                currentMarker.setTag(destination != null ? new MapMarkerOnClickListener(destination) : null);
            }
        } else {
            Marker existingMarker = bookingActivity.mapOverlays.destinationMarker;
            if (existingMarker != null) {
                existingMarker.remove();
            }
            bookingActivity.mapOverlays.destinationMarker = null;
            // Clearing destinationBooking makes DeferredCheck kind 0 report false.
            bookingActivity.destinationBooking = null;
        }
        return Unit.INSTANCE;
    }
}
