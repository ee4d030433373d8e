/*
 * Stores the full argument set of FieldLayout.showPassword so Compose can restart it. The set is
 * the enabled flag, the text field model, modifier, a Shape named colors, text style, width and
 * height, label, validation, a FocusRequester named disposable, and the changed and defaults
 * masks. Each restart passes the same objects, so anything the layout changes inside the model or
 * validation stays in place between runs.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class PasswordFieldContent implements Function2 {
    public final boolean enabled;
    public final TextFieldModel model;
    public final Modifier modifier;
    public final Shape colors;
    public final TextStyle textStyle;
    /**
     * width and height are raw floats handed straight to the layout, with no conversion or range
     * checks here.
     */
    public final float width;
    public final float height;
    public final String label;
    public final FieldValidation validation;
    /**
     * The FocusRequester is passed through as is, so every re-run addresses the same focus target.
     */
    public final FocusRequester disposable;
    public final int changed;
    public final int defaults;

    public PasswordFieldContent(boolean enabled, TextFieldModel model, Modifier modifier, Shape colors, TextStyle textStyle, float width, float height, String label, FieldValidation validation, FocusRequester disposable, int changed, int defaults) {
        this.enabled = enabled;
        this.model = model;
        this.modifier = modifier;
        this.colors = colors;
        this.textStyle = textStyle;
        this.width = width;
        this.height = height;
        this.label = label;
        this.validation = validation;
        this.disposable = disposable;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed | 1 forces this call to run again. The runtime's int argument is not used.
        FieldLayout.showPassword(this.enabled, this.model, this.modifier, this.colors, this.textStyle, this.width, this.height, this.label, this.validation, this.disposable, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
