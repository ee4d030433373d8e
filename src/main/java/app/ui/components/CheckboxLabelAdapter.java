/*
 * Restart function for GraphicsComposables.SwitchOption, which needs only the captured modifier
 * and a change mask. There is no defaults mask, so the modifier is always passed explicitly.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class CheckboxLabelAdapter implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public CheckboxLabelAdapter(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 forces the restarted call to recompose instead of skipping.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GraphicsComposables.SwitchOption(this.modifier, composer, updated);
        return Unit.INSTANCE;
    }
}
