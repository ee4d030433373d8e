package app.booking.prebooking;

import com.belronex.core.domain.model.address.DomainAddress;

import java.util.ArrayList;
import java.util.List;

import address.AddressRequest;
import booking.BookingDetails;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

public final class RemoveAddressAction implements Function0 {
    public final AddressRequest addressRequest;
    public final EditPrebookingViewModel viewModel;

    public RemoveAddressAction(EditPrebookingViewModel editPrebookingViewModel, AddressRequest addressRequest2) {
        this.viewModel = editPrebookingViewModel;
        this.addressRequest = addressRequest2;
    }

    @Override
    public final Object invoke() {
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
            return Unit.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        BookingDetails bookingDetails3 = editPrebookingViewModel.bookingDetails;
        if (!(bookingDetails3 == null || bookingDetails3.viaAddresses == null)) {
            for (DomainAddress domainAddress : bookingDetails3.viaAddresses) {
                if (!Intrinsics.areEqual(domainAddress.getId(), addressRequest2.id)) {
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
            BuildersKt.launch$default(ViewModelKt.getViewModelScope(editPrebookingViewModel), Dispatchers.getIO(), null, new RemoveViaCoroutine(editPrebookingViewModel, bookingDetails2, null), 2, null);
        }
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(editPrebookingViewModel), Dispatchers.getIO(), null, new RemoveViaFollowUpCoroutine(editPrebookingViewModel, null), 2, null);
        return Unit.INSTANCE;
    }
}
