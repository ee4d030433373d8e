package app.booking2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeMarkerClick implements GoogleMap.OnMarkerClickListener {
    // Returning true consumes the click so the map's default marker handling does not run.
    @Override
    public final boolean onMarkerClick(Marker marker) {
        int stable = BookingActivity.$stable;
        Intrinsics.checkNotNullParameter(marker, "it");
        return true;
    }
}
