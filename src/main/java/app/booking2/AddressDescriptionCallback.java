/*
 * Maps an AddressMarker to a copy whose description is the booking's destination description. It
 * falls back to a string resource when there is no destination. The copy keeps the coordinates,
 * click action, type, label position and icon, and passes false as the last argument.
 */
package app.booking2;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.passengerapp.R;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import app.ui.util.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import map.AddressMarker;

public final class AddressDescriptionCallback implements Function1 {
    public final BookingViewModel viewModel;

    public AddressDescriptionCallback(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        AddressMarker model = (AddressMarker) obj;
        DomainAddress domainAddress = viewModel.getBookingDetails().getDestination();
        String desc = null;
        if (domainAddress != null) {
            desc = domainAddress.getDescription();
        }
        // This fallback covers both a null destination and a destination whose description is
        // null.
        if (desc == null) {
            desc = ViewExtensionsKt.getStringFromOwner(viewModel, R.string.boooking_address_empty_destination_description);
        }
        return model.copy(model.getCoordinates(), model.getOnClick(), desc, model.getType(), model.getLabelPosition(), model.getIcon(), false);
    }
}
