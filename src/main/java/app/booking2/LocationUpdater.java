/*
 * Forwards a new latitude and longitude pair to the booking view model as the pickup location,
 * unless the activity has already handled that location.
 */
package app.booking2;

import collectionfactory.CollectionSupplier;

import com.google.android.gms.maps.model.LatLng;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LocationUpdater implements Function2 {
  public final BookingActivity activity;

  public LocationUpdater(BookingActivity bookingActivity) {
    this.activity = bookingActivity;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Double lat = (Double) obj;
    Double lng = (Double) obj2 ;
    LatLng lastLatLng = new LatLng(lat, lng);
    BookingActivity bookingActivity = this.activity;
    LatLng latLng = bookingActivity.lastLatLng;
    // The first call, when lastLatLng is null, always forwards. After that, a point that
    // CollectionSupplier counts as the same location is ignored.
    if (latLng == null || !CollectionSupplier.isSameLocation(latLng, lastLatLng)) {
      bookingActivity.getViewModel().setPickupLocation(lat, lng, false, false);
      // lastLatLng is updated only when the point was forwarded, so skipped points never replace
      // the stored one.
      bookingActivity.lastLatLng = lastLatLng;
    }
    return Unit.INSTANCE;
  }
}
