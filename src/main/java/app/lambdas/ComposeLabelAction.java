/*
 * A restart callback that re-invokes the title composable with the saved label, modifier and flag
 * words, using the current composer.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLabelAction implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final int extraFlags;
    public ComposeLabelAction(int flags, int extraFlags, androidx.compose.ui.Modifier modifier, String label) {
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
    @Override
    public final Object invoke(Object composer, Object integer) {
        // Only the first flag word gets bit 0 set and goes through updateChangedFlags; extraFlags
        // is passed on exactly as captured.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PaymentComponentsKt.showTitle(changed, extraFlags, (androidx.compose.runtime.Composer)composer, modifier, label);
        return kotlin.Unit.INSTANCE;
    }
}
