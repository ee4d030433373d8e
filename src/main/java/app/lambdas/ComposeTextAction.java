/*
 * A restart callback for two composables, selected by the kind code. Kind 0 re-renders the
 * subtitle, and any other kind passes the target to U0_2.a. Both branches reuse the saved modifier
 * and set bit 0 on the saved flags before calling.
 */
package app.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import oh.d1_2;

import app.dropdown.U0_2;

public final class ComposeTextAction implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final Object target;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public ComposeTextAction(int flags, int kind, androidx.compose.ui.Modifier modifier, Object target) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // For kind 0 the target must be a String, which is passed as the subtitle text.
                String subtitle = (String)target;
                PaymentComponentsKt.showSubtitle(changed, (androidx.compose.runtime.Composer)composer, modifier, subtitle);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // For any other kind the target must be a d1_2, or the cast fails when the
                // callback runs.
                U0_2.a((d1_2)target, modifier, (androidx.compose.runtime.Composer)composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
