/*
 * Removes a via address from the booking held by EditPrebookingViewModel. It filters the stop list
 * by the request's id, stores the copied booking back on the view model, and launches the update
 * coroutines on the IO dispatcher in the view model's scope.
 */
package app.booking.prebooking;

import com.belronex.core.domain.model.address.DomainAddress;

import java.util.ArrayList;
import java.util.List;

import com.belronex.core.presentation.AddressRequest;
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
        // A missing booking or stop list counts as 3 stops, so that case still reaches the
        // filtering step.
        if ((bookingDetails != null ? bookingDetails.getViaAddresses() : null) != null) {
            List<DomainAddress> list = bookingDetails.getViaAddresses();
            i = list.size();
        } else {
            i = 3;
        }
        BookingDetails bookingDetails2 = null;
        // More than three stops: nothing is changed and no coroutine starts. Example: four stops
        // returns here, while three stops continues.
        if (i > 3) {
            return Unit.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        BookingDetails bookingDetails3 = editPrebookingViewModel.bookingDetails;
        if (!(bookingDetails3 == null || bookingDetails3.getViaAddresses() == null)) {
            for (DomainAddress domainAddress : bookingDetails3.getViaAddresses()) {
                // Intrinsics.areEqual compares ids null-safely, and every stop whose id matches is
                // dropped, duplicates included; e.g. stops A, B, C with a request for B leave A,
                // C.
                if (!Intrinsics.areEqual(domainAddress.getId(), addressRequest2.getId())) {
                    arrayList.add(domainAddress);
                }
            }
        }
        BookingDetails bookingDetails4 = editPrebookingViewModel.bookingDetails;
        if (bookingDetails4 != null) {
            // Copy with the filtered address list; the masks leave every other property as it was
            bookingDetails2 = EditPrebookingViewModelKt.withStops(bookingDetails4, arrayList);
        }
        // Written even when null, so a missing booking stays null on the view model.
        editPrebookingViewModel.bookingDetails = bookingDetails2;
        // Only a non-null copy is handed to RemoveViaCoroutine.
        if (bookingDetails2 != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(editPrebookingViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveViaCoroutine(editPrebookingViewModel, bookingDetails2, null));
        }
        // Launched in every case that passes the stop-count check, including when the booking was
        // null.
        BuildersKt.launch(ViewModelKt.getViewModelScope(editPrebookingViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveViaFollowUpCoroutine(editPrebookingViewModel, null));
        return Unit.INSTANCE;
    }
}
