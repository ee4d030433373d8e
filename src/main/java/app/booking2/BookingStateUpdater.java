/*
 * Holds one of two one-argument callbacks, chosen by kind. Kind 0 copies a marker model with an
 * image model built from the booking view model's current pickup address. Any other kind adds one
 * lazy-list item for each entry of the target list. Each item uses a DropdownCallback as its
 * content type and is drawn by an AddressItemRenderer.
 */
package app.booking2;

import app.address.ui.AddressItemRenderer;
import app.address.ui.DropdownCallback;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;
import marker.MarkerImageModel;
import marker.MarkerModel;
import kotlin.Unit;

import java.util.List;

public final class BookingStateUpdater implements Function1 {
  public final int kind;
  public final Object target;

  public BookingStateUpdater(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = kind;
    switch (i) {
      case 0: {
        MarkerModel it = (MarkerModel) obj;
        return MarkerModel.copy(it, null, null,
            new MarkerImageModel(true, ((BookingViewModel) this.target).currentPickupAddress), false,
            false, 863);
      }
      default: {
        LazyListScope scope = (LazyListScope) obj;
        List items = (List) this.target;
        // The size is read once, so the item count matches the list as it is at this call.
        int size = items.size();
        DropdownCallback dropdownCallback = new DropdownCallback(items, 0);
        AddressItemRenderer itemRenderer = new AddressItemRenderer(items, items);
        // The key argument is null, so items are identified by their position in the list.
        scope.items(size, null, dropdownCallback, new ComposableLambdaImpl(-1091073711, true, itemRenderer));
        return Unit.INSTANCE;
      }
    }
  }
}
