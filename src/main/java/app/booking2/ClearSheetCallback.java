/*
 * Handles a Resource holding a BookingEvent.ContentUpdatedEvent. When consume() returns an event,
 * the activity's bottom sheet is set up again with a null argument. The callback returns Unit.
 */
package app.booking2;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingEvent;

import common.Resource;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClearSheetCallback implements Function1 {
    public final BookingActivity activity;

    public ClearSheetCallback(BookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        int stable = BookingActivity.$stable;
        BookingEvent.ContentUpdatedEvent event = (BookingEvent.ContentUpdatedEvent) resource.consume();
        // Only a non-null result from consume() triggers the rebuild; a null result leaves the
        // sheet as it is.
        if (event != null) {
            activity.setupBottomSheet(null);
        }
        return Unit.INSTANCE;
    }
}
