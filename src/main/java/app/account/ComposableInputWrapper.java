/*
 * Captures every argument of an EditableField call so the Compose runtime can run it again when
 * its recompose scope restarts. invoke receives the Composer and an Integer it does not read, then
 * calls AccountFormKt.EditableField with the stored values. A restart therefore renders the same
 * field with the same text, style and callbacks.
 */
package app.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.theme.TextFieldStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInputWrapper implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final String placeholder;
    public final String supportingText;
    public final TextFieldStyle textStyle;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Function1 onDone;
    /**
     * Changed-flag bits from the first call. invoke sets bit 0 and passes them through
     * updateChangedFlags before reusing them.
     */
    public final int changedBits;
    /**
     * Passed through unchanged as the final EditableField argument on every restart.
     */
    public final int defaultBits;

    public ComposableInputWrapper(Modifier modifier, String title, String placeholder, String supportingText,
                                  TextFieldStyle textStyle, boolean enabled, Function1 onValueChange, Function1 onDone,
                                  int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.title = title;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int number = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        AccountFormKt.EditableField(modifier, title, placeholder, supportingText, textStyle, enabled, onValueChange, onDone, composer, number, defaultBits);
        return Unit.INSTANCE;
    }
}
