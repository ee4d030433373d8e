/*
 * A restart callback that re-invokes the count badge composable with the saved Integer and the
 * saved flags with bit 0 set; the second invoke argument is unused.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeIntAction implements kotlin.jvm.functions.Function2 {

    public final Integer value;
    public final int flags;
    public ComposeIntAction(int flags, Integer value) {
        this.value = value;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composer, Object integer) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        PaymentComponentsKt.showCountBadge(value, (androidx.compose.runtime.Composer)composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
