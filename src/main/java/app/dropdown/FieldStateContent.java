/*
 * Runs GenericFragmentBase.show again with a stored FieldStateSource and action callback each time
 * Compose restarts the scope.
 */
package app.dropdown;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class FieldStateContent implements Function2 {
    public final FieldStateSource source;
    public final Function0 onAction;
    public final int changed;

    public FieldStateContent(FieldStateSource source, Function0 onAction, int changed) {
        this.source = source;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set in the changed mask so the restarted call is forced. The second invoke
        // argument is ignored.
        GenericFragmentBase.show(this.source, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
