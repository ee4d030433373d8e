package app.booking.callback;

import j$.time.ZonedDateTime;

import booking.BookingDetails;
import app.ui.model.CellModel;
import app.ui.model.IconModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.ui.util.ViewExtensionsKt;
import ui.model.AlertModel;
import ui.model.Severity;

public final class UnratedBookingDialogFactory implements Function2 {
    public final PickupViewModel owner;

    public UnratedBookingDialogFactory(PickupViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        BookingDetails unratedBooking = (BookingDetails) o1;
        ZonedDateTime date = (ZonedDateTime) o2;

        PickupViewModel vm = owner;
        String formattedDate = vm.sessionStore.format(date);
        String[] formatArgs = {formattedDate};
        String title = ViewExtensionsKt.getStringFromOwner(vm, 2131952034);
        String message = ViewExtensionsKt.getFormattedString(vm, 2131952033, formatArgs);
        Function0 action = new DeferredBookingAction(0, vm, unratedBooking);
        IconModel estimated = new IconModel(2131165493, null, null, action, 6, null);
        Function0 callback = new BookingDeepLinkAction(0, vm, unratedBooking);
        CellModel cell = new CellModel(null, title, null, message, null, null, estimated, callback,
                null, null, 821, null);
        return new AlertModel(cell, Severity.Positive);
    }
}
