/*
 * Captures every argument of FieldLayout.showText, which are the text, enabled and read-only
 * flags, text style, model, field index, focus manager, modifier, validation and label. It runs
 * that layout again with a new composer whenever Compose restarts the scope, so the same model and
 * focus manager are used every time.
 */
package app.dropdown;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final TextFieldModel model;
    /**
     * index is forwarded unchanged and identifies this field within the model. TextSubmitHandler
     * uses the same kind of index to count matches.
     */
    public final int index;
    public final FocusManager focusController;
    public final Modifier modifier;
    public final boolean readOnly;
    public final FieldValidation validation;
    public final String label;
    public final int changed;

    public TextFieldContent(String text, boolean enabled, TextStyle textStyle, TextFieldModel model, int index, FocusManager focusController, Modifier modifier, boolean readOnly, FieldValidation validation, String label, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.model = model;
        this.index = index;
        this.focusController = focusController;
        this.modifier = modifier;
        this.readOnly = readOnly;
        this.validation = validation;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed | 1 forces the restarted call. The runtime's int argument is read and ignored.
        FieldLayout.showText(this.text, this.enabled, this.textStyle, this.model, this.index, this.focusController, this.modifier, this.readOnly, this.validation, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
