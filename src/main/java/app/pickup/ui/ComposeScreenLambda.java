/*
 * Replays a WhereToButton call with its stored click handler whenever Compose invokes this with a
 * Composer.
 */
package app.pickup.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenLambda implements Function2 {
    public final Function0 onClick;
    public final int changed;

    public ComposeScreenLambda(Function0 onClick, int changed) {
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        // The low bit ORed into changed forces the button to run instead of skipping, and the same
        // click handler is reused.
        PickupSheetComposablesKt.WhereToButton(this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
