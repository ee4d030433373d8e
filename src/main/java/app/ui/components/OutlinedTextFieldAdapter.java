/*
 * Restart function for PassengerTextFields.TextField. It captures the text value, label, change
 * and click handlers, state flags, trailing icon, text colour, focus requester, keyboard options
 * and actions, and a visual transformation. On each invoke it adjusts the change masks and passes
 * everything, with the supplied Composer, back to TextField.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;

public final class OutlinedTextFieldAdapter implements Function2 {
    public final String value;
    public final String label;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    public final boolean singleLine;
    public final Function2 trailingIcon;
    /**
     * Colour as a raw long, passed straight through.
     */
    public final long textColor;
    public final FocusRequester requester;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions textFieldConfig;
    public final androidx.compose.ui.text.input.VisualTransformation inputOptions;
    /**
     * Fifteen arguments precede the Composer, beyond the ten one mask holds, so the states for the
     * later ones travel in changed1.
     */
    public final int changed;
    public final int changed1;
    /**
     * Defaults mask, forwarded unchanged.
     */
    public final int defaults;

    public OutlinedTextFieldAdapter(String value, String label, Function1 onValueChange, Modifier modifier, Function0 onClick, boolean enabled, boolean readOnly, boolean isError,
            boolean singleLine, Function2 trailingIcon, long textColor, FocusRequester requester, KeyboardOptions keyboardOptions, KeyboardActions textFieldConfig, androidx.compose.ui.text.input.VisualTransformation inputOptions, int changed, int changed1, int defaults) {
        this.value = value;
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.singleLine = singleLine;
        this.trailingIcon = trailingIcon;
        this.textColor = textColor;
        this.requester = requester;
        this.keyboardOptions = keyboardOptions;
        this.textFieldConfig = textFieldConfig;
        this.inputOptions = inputOptions;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 of the first mask forces the restart to recompose; the second mask is only
        // normalised.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        androidx.compose.ui.text.input.VisualTransformation options = this.inputOptions;
        int i3 = this.defaults;
        PassengerTextFields.TextField(this.value, this.label, this.onValueChange, this.modifier, this.onClick, this.enabled, this.readOnly, this.isError, this.singleLine, this.trailingIcon, this.textColor, this.requester, this.keyboardOptions, this.textFieldConfig, options, composer, updated, updated1, i3);
        return Unit.INSTANCE;
    }
}
