/*
 * Handles a Resource holding a BookingEvent.ContentUpdatedEvent. When consume() returns an event,
 * the activity's bottom sheet behaviour is set to state 4; otherwise nothing changes.
 */
package app.booking2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent;

import common.Resource;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandSheetCallback implements Function1 {
    public final BookingActivity activity;

    public ExpandSheetCallback(BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        int stable = BookingActivity.$stable;
        BookingEvent.ContentUpdatedEvent event = (BookingEvent.ContentUpdatedEvent) resource.consume();
        if (event != null) {
            BottomSheetBehavior behavior = activity.bottomSheetBehaviour;
            if (behavior != null) {
                behavior.setState(4);
                return Unit.INSTANCE;
            }
            // A null behaviour means the property was read before it was set. This call throws
            // UninitializedPropertyAccessException, so the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviour");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
