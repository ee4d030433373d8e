package app.booking2;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.passengerapp.R;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;

import app.ui.util.ViewExtensionsKt;
import kotlin.jvm.functions.Function1;
import markers.MarkerModel;

public final class AddressDescriptionCallback implements Function1 {
    public final BookingViewModel viewModel;

    public AddressDescriptionCallback(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MarkerModel model = (MarkerModel) obj;
        DomainAddress domainAddress = viewModel.bookingDetails.destinationAddress;
        String desc = null;
        if (domainAddress != null) {
            desc = domainAddress.getDescription();
        }
        if (desc == null) {
            desc = ViewExtensionsKt.getStringFromOwner(viewModel, R.string.boooking_address_empty_destination_description);
        }
        return MarkerModel.copy(model, null, desc, null, true, false, 827);
    }
}
