/*
 * Replays a call to the InputField composable of FormSections with a captured modifier, field
 * model and callback when Compose restarts the scope, using the composer passed as the first
 * argument.
 */
package app.coupons;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.model.InputFieldModel;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;
    public final InputFieldModel model;
    public final Function0 callback;
    public final int changed;

    public ModifierContentLambda(final Modifier modifier, final InputFieldModel model, final Function0 callback, final int changed) {
        this.modifier = modifier;
        this.model = model;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // The saved flags get their low bit set before updateChangedFlags adjusts them. The second
        // invoke argument is ignored.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
        final InputFieldModel model = this.model;
        final Function0 callback = this.callback;
        FormSections.InputField(this.modifier, model, callback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
