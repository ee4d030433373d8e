/*
 * When a Resource yields a MapConfig, asks the binding's consumer map view for its
 * ConsumerGoogleMap asynchronously. It passes a BookingMapReadyCallback built from the activity
 * and the config's data, with the activity as owner. The rest of the map setup continues in that
 * callback.
 */
package app.booking2;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import app.databinding.MapScreenBindingBase;
import common.Resource;
import kotlin.jvm.functions.Function1;
import mapconfig.MapConfig;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MapReadyCallback implements Function1 {
    public final BookingActivity activity;

    public MapReadyCallback(BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        int stable = BookingActivity.$stable;
        MapConfig config = (MapConfig) resource.consume();
        if (config != null) {
            BookingActivity bookingActivity = activity;
            MapScreenBindingBase mapScreenBindingBase = bookingActivity.binding;
            // Binding must be set before the first config arrives; otherwise
            // UninitializedPropertyAccessException is thrown and no map request is made.
            if (mapScreenBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            BookingMapReadyCallback callback = new BookingMapReadyCallback(bookingActivity, config.data);
            mapScreenBindingBase.consumerMap.getConsumerGoogleMapAsync(callback, bookingActivity, null);
        }
        return Unit.INSTANCE;
    }
}
