/*
 * Restart lambda that calls CustomFieldsScreenKt.SelectFieldItem again with the Modifier,
 * SelectFieldModel and both FocusRequesters it captured, using the Composer it is handed.
 */
package app.customfields;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.focus.FocusRequester;
import ui.model.SelectFieldModel;

public final class CustomFieldRow implements Function2 {
    public final Modifier modifier;
    public final SelectFieldModel fieldModel;
    public final FocusRequester onValueChange;
    public final FocusRequester onFocusChange;
    public final int flags;

    public CustomFieldRow(
        Modifier modifier,
        SelectFieldModel fieldModel,
        FocusRequester onValueChange,
        FocusRequester onFocusChange,
        int flags
    ) {
        this.modifier = modifier;
        this.fieldModel = fieldModel;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The change flags are the stored flags with the lowest bit set, passed through
        // updateChangedFlags, and the final 0 is forwarded to SelectFieldItem unchanged.
        final int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CustomFieldsScreenKt.SelectFieldItem(
            this.modifier,
            this.fieldModel,
            this.onValueChange,
            this.onFocusChange,
            composer,
            i, 0
        );
        return Unit.INSTANCE;
    }
}
