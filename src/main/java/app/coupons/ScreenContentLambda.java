/*
 * Replays a call to the ImageItem composable of FormSections with a captured modifier and button
 * model when Compose restarts the scope.
 */
package app.coupons;

import androidx.compose.ui.Modifier;

import ui.model.PrimaryButtonModel;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final PrimaryButtonModel buttonModel;
    public final int changed;

    public ScreenContentLambda(final Modifier modifier, final PrimaryButtonModel buttonModel, final int changed) {
        this.modifier = modifier;
        this.buttonModel = buttonModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // ImageItem takes the adjusted flags first and the modifier last, which differs from the
        // field order kept here. The second invoke argument is unused.
        FormSections.ImageItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.buttonModel, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
