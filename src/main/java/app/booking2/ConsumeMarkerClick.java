package app.booking2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

public final class ConsumeMarkerClick implements GoogleMap.OnMarkerClickListener {
    // Returning true consumes the click so the map's default marker handling does not run.
    @Override
    public final boolean onMarkerClick(Marker marker) {
        int stable = BookingActivity.$stable;
        li.o_2.f(marker, "it");
        return true;
    }
}
