/*
 * Restart function for PassengerTextFields.TextForm. It stores the text value, label, change
 * handler, modifier, enabled and read-only flags, placeholder, error flag, keyboard options and
 * actions, and a visual transformation. Invoke hands them back to TextForm with the Composer that
 * Compose supplies.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;

public final class TextFieldAdapter implements Function2 {
    public final String value;
    public final String label;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final String placeholder;
    public final boolean isError;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions textFieldConfig;
    public final androidx.compose.ui.text.input.VisualTransformation inputOptions;
    /**
     * Eleven arguments precede the Composer, one more than a single mask holds, so changed1
     * carries the overflow.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextFieldAdapter(String value, String label, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, String placeholder, boolean isError,
            KeyboardOptions keyboardOptions, KeyboardActions textFieldConfig, androidx.compose.ui.text.input.VisualTransformation inputOptions, int changed, int changed1, int defaults) {
        this.value = value;
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.placeholder = placeholder;
        this.isError = isError;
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
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the first mask receives the force bit.
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        androidx.compose.ui.text.input.VisualTransformation options = this.inputOptions;
        // Defaults mask forwarded unchanged.
        int i2 = this.defaults;
        PassengerTextFields.TextForm(this.value, this.label, this.onValueChange, this.modifier, this.enabled, this.readOnly, this.placeholder, this.isError, this.keyboardOptions, this.textFieldConfig, options, composer, updated, updated1, i2);
        return Unit.INSTANCE;
    }
}
