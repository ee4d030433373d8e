/*
 * Restart function that redraws GraphicsComposables.LinearGradientTransition. It passes the
 * captured modifier, long colour value and defaults mask together with the Composer that Compose
 * hands to invoke.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class CheckboxAdapter implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public CheckboxAdapter(Modifier modifier, long color, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 forces recomposition, and the captured states are normalised; the second argument
        // of invoke is ignored.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long j = this.color;
        int i2 = this.defaults;
        GraphicsComposables.LinearGradientTransition(this.modifier, j, composer, updated, i2);
        return Unit.INSTANCE;
    }
}
