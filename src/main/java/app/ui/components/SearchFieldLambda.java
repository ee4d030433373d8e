/*
 * Replays FormInputFieldKt.FormInputHeader with a stored modifier, enabled flag, InputFieldModel
 * and IconModel whenever Compose invokes it with a Composer.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import ui.model.InputFieldModel;
import app.ui.model.IconModel;
import kotlin.Unit;

public final class SearchFieldLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final InputFieldModel state;
    /**
     * Holds the IconModel and is passed as the fourth argument.
     */
    public final IconModel validator;
    public final int changedFlags;
    public final int index;

    public SearchFieldLambda(androidx.compose.ui.Modifier modifier, boolean enabled, InputFieldModel inputFieldModel, IconModel iconModel, int changedFlags, int index) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = inputFieldModel;
        this.validator = iconModel;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        IconModel iconModel = this.validator;
        int index = this.index;
        // The Composer comes after the four stored values, then the change flags with bit 1 set
        // through updateChangedFlags, then index unchanged. Keep this order, because both trailing
        // values are plain ints.
        FormInputFieldKt.FormInputHeader(this.modifier, this.enabled, this.state, iconModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), index);
        return Unit.INSTANCE;
    }
}
