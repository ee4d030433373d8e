/*
 * Builds a positive-severity alert for an unrated booking. The title, and a message formatted with
 * the booking date, come from the view model's strings. The icon's action is
 * UnratedBookingDismissAction. The cell's callback is BookingDeepLinkAction kind 0, which logs
 * analytics and delivers the booking id.
 */
package app.booking.callback;

import java.time.ZonedDateTime;

import booking.BookingDetails;
import app.ui.model.CellModel;
import app.ui.model.IconModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.ui.util.ViewModelStringsKt;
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
        // The session store formats the date, so the message shows it in that store's format
        // rather than in ZonedDateTime's default form.
        String formattedDate = vm.sessionStore.formatDate(date);
        String[] formatArgs = {formattedDate};
        String title = ViewModelStringsKt.getString(vm, 2131952034);
        String message = ViewModelStringsKt.getFormattedString(vm, 2131952033, formatArgs);
        Function0 action = new UnratedBookingDismissAction(vm, unratedBooking);
        IconModel estimated = IconModels.icon(2131165493, action);
        Function0 callback = new BookingDeepLinkAction(0, vm, unratedBooking);
        // Only title, message, icon and callback are set; the other eight of the twelve cell
        // arguments are null.
        CellModel cell = new CellModel(null, title, null, message, null, null, estimated, callback,
                null, null, null, null);
        return new AlertModel(cell, Severity.Positive);
    }
}
