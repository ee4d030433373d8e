/*
 * Moves a map marker along the great circle between two fixed coordinates as an animation
 * advances. Each frame measures the angular distance between the endpoints and places the marker
 * at the spherically interpolated point for the animated fraction. The path therefore follows the
 * earth's curvature rather than a straight line in latitude and longitude.
 */
package app.map.animation;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import geo.LatLngInterpolator;
import kotlin.jvm.internal.Intrinsics;

public final class SlerpPositionUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LatLngInterpolator geoHelper;
    public final LatLng from;
    public final Marker marker;
    public final LatLng to;

    public SlerpPositionUpdater(Marker marker, LatLngInterpolator geoHelper, LatLng from, LatLng to) {
        this.marker = marker;
        this.geoHelper = geoHelper;
        this.from = from;
        this.to = to;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        float animatedFraction = valueAnimator.getAnimatedFraction();
        this.geoHelper.getClass();
        LatLng latLng = this.from;
        Intrinsics.checkNotNullParameter(latLng, "from");
        LatLng latLng2 = this.to;
        Intrinsics.checkNotNullParameter(latLng2, "to");
        double radians = Math.toRadians(latLng.latitude);
        double radians2 = Math.toRadians(latLng.longitude);
        double radians3 = Math.toRadians(latLng2.latitude);
        double radians4 = Math.toRadians(latLng2.longitude);
        double cos = Math.cos(radians);
        double cos2 = Math.cos(radians3);
        double d = 2;
        // Angular distance between the two points (haversine).
        double pow = Math.pow(Math.sin((radians - radians3) / d), 2.0d);
        double cosProduct = Math.cos(radians3) * Math.cos(radians);
        double asin = Math.asin(Math.sqrt(Math.pow(Math.sin((radians2 - radians4) / d), 2.0d) * cosProduct + pow)) * d;
        double sin = Math.sin(asin);
        // When the sine of that distance is near zero (coincident or opposite points), the weights
        // below would divide by it, so the marker is simply placed at from.
        if (sin < 1.0E-6d) {
            this.marker.setPosition(latLng);
            return;
        }
        // Spherical linear interpolation along the great circle.
        double sin2 = Math.sin((1 - animatedFraction) * asin) / sin;
        double sin3 = Math.sin(animatedFraction * asin) / sin;
        // The weights are 1 and 0 at fraction 0, giving from, and 0 and 1 at fraction 1, giving
        // to. The endpoints are blended as unit vectors, with d7 as x, d5 as y and d9 as z, and
        // converted back with atan2.
        double d6 = cos * sin2;
        double d8 = cos2 * sin3;
        double d7 = (Math.cos(radians4) * d8) + (Math.cos(radians2) * d6);
        double d5 = (Math.sin(radians4) * d8) + (Math.sin(radians2) * d6);
        double d9 = (Math.sin(radians3) * sin3) + (Math.sin(radians) * sin2);
        // Example: from (0, 0) to (0, 90) at fraction 0.5 has distance π/2 and both weights
        // 0.7071. That gives x = y = 0.7071 and z = 0, so the result is (0, 45).
        this.marker.setPosition(new LatLng(Math.toDegrees(Math.atan2(d9, Math.sqrt((d5 * d5) + (d7 * d7)))), Math.toDegrees(Math.atan2(d5, d7))));
    }
}
