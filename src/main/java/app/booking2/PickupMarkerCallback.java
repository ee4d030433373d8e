/*
 * Draws the pickup marker from a rendered bitmap. When the marker data has coordinates, the old
 * origin marker is removed. A new top-most marker with label-based anchor offsets, a description
 * title and a click tag replaces it, and the bitmap width is kept as map padding. Without
 * coordinates, the origin marker and the activity's pickup booking are cleared.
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

public final class PickupMarkerCallback implements Function1 {
    public final AddressMarker markerData;
    public final BookingActivity activity;

    public PickupMarkerCallback(AddressMarker markerData, BookingActivity activity) {
        this.markerData = markerData;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        int stable = BookingActivity.$stable;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        GeoPoint point = markerData.getCoordinates();
        // The pair is read as the horizontal anchor first and the vertical anchor second.
        Pair offsets = MarkerComposables.anchorOffsets(markerData.getLabelPosition());
        BookingActivity bookingActivity = activity;
        if (point != null) {
            Marker marker = bookingActivity.mapOverlays.originMarker;
            if (marker != null) {
                // The old marker leaves the map before its replacement is added.
                marker.remove();
            }
            // Float.MAX_VALUE draws this marker above every marker with a lower z-index.
            MarkerOptions zIndex = new MarkerOptions()
                .position(new LatLng(point.getLatitude(), point.getLongitude()))
                .anchor(((Number) offsets.getFirst()).floatValue(), ((Number) offsets.getSecond()).floatValue())
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(Float.MAX_VALUE);
            Intrinsics.checkNotNullExpressionValue(zIndex, "zIndex(...)");

            ConsumerGoogleMap consumerGoogleMap = bookingActivity.consumerGoogleMap;
            // With no map yet, originMarker becomes null and the title and tag steps below are
            // skipped.
            Marker addedMarker = consumerGoogleMap != null ? consumerGoogleMap.addMarker(zIndex) : null;
            bookingActivity.mapOverlays.originMarker = addedMarker;

            if (addedMarker != null) {
                addedMarker.setTitle(markerData.getDescription());
            }

            Marker currentMarker = bookingActivity.mapOverlays.originMarker;
            if (currentMarker != null) {
                Function0 booking = markerData.getOnClick();
                // The tag holds a MapMarkerOnClickListener wrapping the click action, or null when
                // the data has no click action.
                currentMarker.setTag(booking != null ? new MapMarkerOnClickListener(booking) : null);
            }

            // Padding is the icon's width in pixels; for example, a 96-pixel-wide bitmap gives 96.
            bookingActivity.mapOverlays.padding = bitmap.getWidth();
        } else {
            Marker existingMarker = bookingActivity.mapOverlays.originMarker;
            if (existingMarker != null) {
                existingMarker.remove();
            }
            bookingActivity.mapOverlays.originMarker = null;
            bookingActivity.pickupBooking = null;
        }
        return Unit.INSTANCE;
    }
}
