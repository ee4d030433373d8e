/*
 * Adds a centred marker at a ClusterModel's position using the rendered bitmap, and records it in
 * the activity's tracked marker list. Nothing happens when the position is null or the map is not
 * ready. Unlike the pickup and destination callbacks, no earlier marker is removed, so each call
 * adds another tracked marker.
 */
package app.booking2;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlin.jvm.functions.Function0;
import geo.GeoPoint;
import kotlin.jvm.functions.Function1;
import app.marker.ClusterModel;
import com.belronex.passengerapp.presentation.screens.models.map.MapMarkerOnClickListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PositionMarkerCallback implements Function1 {
    public final ClusterModel positionMarker;
    public final BookingActivity activity;

    public PositionMarkerCallback(ClusterModel positionMarker, BookingActivity activity) {
        this.positionMarker = positionMarker;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        int stable = BookingActivity.$stable;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ClusterModel clusterModel = positionMarker;
        GeoPoint point = clusterModel.getPosition();
        if (point != null) {
            // An anchor of 0.5,0.5 centres the bitmap on the coordinate.
            MarkerOptions icon = new MarkerOptions()
                .position(new LatLng(point.getLatitude(), point.getLongitude()))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            Intrinsics.checkNotNullExpressionValue(icon, "icon(...)");

            BookingActivity bookingActivity = activity;
            ConsumerGoogleMap consumerGoogleMap = bookingActivity.consumerGoogleMap;
            if (consumerGoogleMap != null) {
                Marker marker = consumerGoogleMap.addMarker(icon);
                if (marker != null) {
                    Function0 booking = clusterModel.getClickAction();
                    // The click action is wrapped in a MapMarkerOnClickListener tag; the tag is
                    // null when the cluster has no click action.
                    marker.setTag(booking != null ? new MapMarkerOnClickListener(booking) : null);
                    // Only markers that were actually added are tracked; a null from addMarker is
                    // skipped.
                    bookingActivity.mapOverlays.trackedMarkers.add(marker);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
