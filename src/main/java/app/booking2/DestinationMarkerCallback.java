/*
 * Takes the rendered bitmap for a stop and places it on the consumer map as a marker at the stop's
 * coordinates, titled with the stop_title string. The result is stored as the activity's stop
 * marker.
 */
package app.booking2;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap;
import com.belronex.passengerapp.R;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import geo.GeoPoint;
import kotlin.jvm.functions.Function1;
import map.AddressMarker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DestinationMarkerCallback implements Function1 {
    public final AddressMarker markerData;
    public final BookingActivity activity;

    public DestinationMarkerCallback(AddressMarker markerData, BookingActivity activity) {
        this.markerData = markerData;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        int stable = BookingActivity.$stable;
        // The Intrinsics checks throw NullPointerException for a null bitmap or null coordinates
        // before any marker is built.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        MarkerOptions options = new MarkerOptions();
        GeoPoint geoPoint = markerData.getCoordinates();
        Intrinsics.checkNotNullParameter(geoPoint, "<this>");
        MarkerOptions position = options
            .position(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()))
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        BookingActivity bookingActivity = activity;
        MarkerOptions markerOptions = position
            .title(bookingActivity.getString(R.string.stop_title))
            .anchor(0.0f, 0.0f);
        Intrinsics.checkNotNullExpressionValue(markerOptions, "anchor(...)");

        ConsumerGoogleMap consumerGoogleMap = bookingActivity.consumerGoogleMap;
        // When consumerGoogleMap is null, stopMarker is set to null and no marker is drawn. The
        // earlier stopMarker reference is replaced here without remove() being called on it.
        Marker addedMarker = consumerGoogleMap != null ? consumerGoogleMap.addMarker(markerOptions) : null;
        bookingActivity.mapOverlays.stopMarker = addedMarker;
        return Unit.INSTANCE;
    }
}
