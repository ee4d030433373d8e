/*
 * Restart lambda for the tip bottom sheet content: it re-calls the content composable with the
 * captured button model, text field value, action and dismiss callbacks whenever Compose
 * recomposes this scope.
 */
package app.ui.tipsheet;

import ui.model.PrimaryButtonModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TipSheetComposableWrapper implements Function2 {
    /**
     * Model for the sheet's primary button, passed through unchanged to the content composable.
     */
    public final PrimaryButtonModel injector;
    public final Function1 onAction;
    public final Function0 onDismiss;
    public final TextFieldValue state;
    public final int flags;

    public TipSheetComposableWrapper(PrimaryButtonModel injector, TextFieldValue state, Function1 onAction,
                                     Function0 onDismiss, int flags) {
        this.injector = injector;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        int updated;

        composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Incoming flags are ignored; the stored ones get the lowest bit set, so 4 becomes 5,
        // before updateChangedFlags.
        updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TipBottomSheetScreenKt.TipBottomSheetContent(injector, state, onAction, onDismiss, composer, updated);
        return Unit.INSTANCE;
    }
}
