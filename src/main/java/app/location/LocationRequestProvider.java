/*
 * Builds a new location request on each call, with priority code 102, a 1000 ms interval, and
 * waiting for an accurate fix before delivery.
 */
package app.location;

import com.google.android.gms.location.LocationRequest;

import kotlin.jvm.functions.Function0;

public final class LocationRequestProvider implements Function0 {
    @Override
    public final Object invoke() {
        LocationRequest.Builder builder = new LocationRequest.Builder(102, 1000L);
        return builder.setWaitForAccurateLocation(true).build();
    }
}
