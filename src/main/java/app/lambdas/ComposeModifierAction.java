/*
 * A restart callback that re-invokes the separator composable with the saved modifier, the current
 * composer, and the saved flags with bit 0 set; the second invoke argument is ignored.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeModifierAction implements kotlin.jvm.functions.Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public ComposeModifierAction(androidx.compose.ui.Modifier modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composer, Object integer) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PaymentComponentsKt.showSeparator(modifier, (androidx.compose.runtime.Composer)composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
