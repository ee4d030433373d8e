/*
 * Replays one of two argument-free composables when its scope recomposes, choosing by kind and
 * reusing the stored changed mask.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.components.ItemViewsKt;

// Shared recomposition callback; kind selects which composable is re-invoked.
public final class DispatchLambda implements Function2 {

    public final int kind;
    public final int requestCode;

    /**
     * Takes requestCode first and kind second, the reverse of the field order, so call sites must
     * pass them in that order.
     */
    public DispatchLambda(int requestCode, int kind) {
        this.kind = kind;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        int kind = this.kind;
        Composer composer = (Composer) composer1;
        switch (kind) {
            case 0:
                BookingAlertPreview.BookingAlertPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1));
                return Unit.INSTANCE;
            default:
                ItemViewsKt.EmptyPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1));
                return Unit.INSTANCE;
        }
    }

}
