/*
 * Supplies a fused location provider client on demand, built from the application object of the
 * host held by the source it was given. Each call to invoke asks Play services for a client again.
 */
package app.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FusedLocationClientProvider implements Function0 {
    public final FusedLocationSource source;

    public FusedLocationClientProvider(FusedLocationSource fusedLocationSource) {
        this.source = fusedLocationSource;
    }

    @Override
    public final Object invoke() {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this.source.host.getApplication());
        // Throws at once if Play services hands back null, so callers never receive a null client.
        Intrinsics.checkNotNullExpressionValue(fusedLocationProviderClient, "getFusedLocationProviderClient(...)");
        return fusedLocationProviderClient;
    }
}
