/*
 * Calls one of two composables again with a Composer. Kind 0 passes the target as a
 * ComposableLambda to Content. Any other kind passes it as an Integer to k1_2.d. Both add bit 0 to
 * the stored flags.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dropdown.k1_2;

public final class RecomposeAction implements Function2 {
    public final int kind;
    public final Object target;
    public final int changedFlags;

    /**
     * The arguments are target, flags, kind. The target's type must fit the kind, or invoke throws
     * ClassCastException.
     */
    public RecomposeAction(Object obj, int flags, int i) {
        this.kind = i;
        this.target = obj;
        this.changedFlags = flags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                int flags = this.changedFlags;
                ContentHostKt.Content((androidx.compose.runtime.internal.ComposableLambda) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                int flags2 = this.changedFlags;
                k1_2.d((Integer) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                return Unit.INSTANCE;
        }
    }
}
