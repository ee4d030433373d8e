/*
 * Compose restart lambda that calls SwitchBody again on recomposition. It passes the captured
 * modifier, the enabled and read-only flags, the text value, the change callback, the colors and
 * the label state.
 */
package app.dropdown;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2
{
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final String value;
    public final Function1 onValueChange;
    public final MessageLabelRenderer colors;
    public final ItemLabel interactionSource;
    public final int changedBits;

    public TextFieldLambda(Modifier modifier, boolean enabled, boolean readOnly, String value, Function1 onValueChange, MessageLabelRenderer colors, ItemLabel interactionSource, int changedBits)
    {
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.value = value;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj)
    {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is ORed into the captured flags before updateChangedFlags converts them; for
        // example, 0 becomes 1. The caller's changed value is not used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        SwitchRowKt.SwitchBody(this.modifier, this.enabled, this.readOnly, this.value, this.onValueChange, this.colors, this.interactionSource, composer, changed);
        return Unit.INSTANCE;
    }
}
