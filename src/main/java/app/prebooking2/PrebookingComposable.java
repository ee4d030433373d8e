/*
 * Holds the arguments of one HistoryPrebookingDetailsScreenKt.DetailsContent call so Compose can
 * run it again. invoke receives the Composer and an Integer, uses nothing from the Integer, and
 * replays the call with the stored values. The stored changed flags are OR-ed with 1 before being
 * updated, so 0 becomes 1 and 6 becomes 7, and invoke always returns Unit.INSTANCE.
 */
package app.prebooking2;

import app.booking.prebooking.BookingDetailsModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ui.model.PrimaryButtonModel;
import ui.model.ToolbarModel;

import kotlin.Unit;

public final class PrebookingComposable implements Function2 {
    public final boolean enabled;
    public final boolean expanded;
    public final boolean loading;
    public final ToolbarModel toolbarModel;
    public final BookingDetailsModel bookingDetailsModel;
    public final PrimaryButtonModel primaryButtonModel;
    public final PrimaryButtonModel secondaryButtonModel;
    public final int changed;

    /**
     * Values are stored as given, nulls included; nothing is checked until DetailsContent runs.
     */
    public PrebookingComposable(boolean enabled, boolean expanded, boolean loading, ToolbarModel toolbarModel, BookingDetailsModel bookingDetailsModel, PrimaryButtonModel primaryButtonModel, PrimaryButtonModel secondaryButtonModel, int changed) {
        this.enabled = enabled;
        this.expanded = expanded;
        this.loading = loading;
        this.toolbarModel = toolbarModel;
        this.bookingDetailsModel = bookingDetailsModel;
        this.primaryButtonModel = primaryButtonModel;
        this.secondaryButtonModel = secondaryButtonModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forces the recompose flag on for the restarted call.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HistoryPrebookingDetailsScreenKt.DetailsContent(this.enabled, this.expanded, this.loading, this.toolbarModel, this.bookingDetailsModel, this.primaryButtonModel, this.secondaryButtonModel, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
