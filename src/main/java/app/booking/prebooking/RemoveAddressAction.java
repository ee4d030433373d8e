package app.booking.prebooking;

import com.belronex.core.domain.model.address.DomainAddress;

import java.util.ArrayList;
import java.util.List;

import address.AddressRequest;
import booking.BookingDetails;

public final class RemoveAddressAction implements ki.a_2 {
    public final AddressRequest addressRequest;
    public final EditPrebookingViewModel viewModel;

    public RemoveAddressAction(EditPrebookingViewModel editPrebookingViewModel, AddressRequest addressRequest2) {
        this.viewModel = editPrebookingViewModel;
        this.addressRequest = addressRequest2;
    }

    @Override
    public final Object c() {
        AddressRequest addressRequest2 = this.addressRequest;
        EditPrebookingViewModel editPrebookingViewModel = this.viewModel;
        BookingDetails bookingDetails = editPrebookingViewModel.bookingDetails;
        int i;
        if ((bookingDetails != null ? bookingDetails.viaAddresses : null) != null) {
            List<DomainAddress> list = bookingDetails.viaAddresses;
            i = list.size();
        } else {
            i = 3;
        }
        BookingDetails bookingDetails2 = null;
        if (i > 3) {
            return Uh.F_2.a;
        }
        ArrayList arrayList = new ArrayList();
        BookingDetails bookingDetails3 = editPrebookingViewModel.bookingDetails;
        if (!(bookingDetails3 == null || bookingDetails3.viaAddresses == null)) {
            for (DomainAddress domainAddress : bookingDetails3.viaAddresses) {
                if (!li.o_2.a(domainAddress.getId(), addressRequest2.id)) {
                    arrayList.add(domainAddress);
                }
            }
        }
        BookingDetails bookingDetails4 = editPrebookingViewModel.bookingDetails;
        if (bookingDetails4 != null) {
            // Copy with the filtered address list; the masks leave every other property as it was
            bookingDetails2 = BookingDetails.copy(bookingDetails4, null, null, null, null, arrayList, null, null, null, null, null, null, null, -513, 255);
        }
        editPrebookingViewModel.bookingDetails = bookingDetails2;
        if (bookingDetails2 != null) {
            Gj.h_2.b(androidx.lifecycle.s0_2.a(editPrebookingViewModel), Nj.b_2.f, null, new RemoveViaCoroutine(editPrebookingViewModel, bookingDetails2, null), 2);
        }
        Gj.h_2.b(androidx.lifecycle.s0_2.a(editPrebookingViewModel), Nj.b_2.f, null, new RemoveViaFollowUpCoroutine(editPrebookingViewModel, null), 2);
        return Uh.F_2.a;
    }
}
