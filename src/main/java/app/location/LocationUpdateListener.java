/*
 * Receives each location update and overwrites the source's latestLocation with it, so the source
 * holds the newest fix delivered.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateListener implements LocationListener {
    public final FusedLocationSource source;

    public LocationUpdateListener(FusedLocationSource fusedLocationSource) {
        this.source = fusedLocationSource;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A null location throws here, before the field is touched.
        Intrinsics.checkNotNullParameter(location, "location");
        this.source.latestLocation = location;
    }
}
