/*
 * Stores the result of a finished last-known-location task into the shared source, and ignores
 * tasks that failed.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class LastLocationCallback implements OnCompleteListener<Location> {
    public final FusedLocationSource source;

    public LastLocationCallback(FusedLocationSource fusedLocationSource) {
        this.source = fusedLocationSource;
    }

    @Override
    public final void onComplete(Task it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A failed task leaves the previously stored lastLocation as it was rather than clearing
        // it.
        if (!it.isSuccessful()) {
            return;
        }
        // A successful task can still yield a null location, which is stored as is.
        Location result = (Location) it.getResult();
        this.source.lastLocation = result;
    }
}
