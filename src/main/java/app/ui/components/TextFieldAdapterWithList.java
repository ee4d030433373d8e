/*
 * Restart function for PassengerTextFields.TextFieldWithAutocomplete, which needs a suggestion
 * list alongside the text-field inputs. The captured text, label, handlers, list, two modifiers,
 * state flags, focus requester, and keyboard options and actions are passed back with a fresh
 * Composer whenever Compose restarts the scope.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import java.util.List;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;

public final class TextFieldAdapterWithList implements Function2 {
    public final String value;
    public final String label;
    public final Function1 onValueChange;
    /**
     * The list is forwarded as is; this adapter neither copies nor filters it.
     */
    public final List suggestions;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Kept separate from modifier; TextFieldWithAutocomplete receives both.
     */
    public final Modifier fieldModifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    public final FocusRequester requester;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions textFieldConfig;
    /**
     * Forwarded callback; it is not invoked here.
     */
    public final Function0 onDismiss;
    /**
     * Fourteen arguments precede the Composer, so their states are split over two masks of at most
     * ten each.
     */
    public final int changed;
    public final int changed1;

    public TextFieldAdapterWithList(String value, String label, Function1 onValueChange, List suggestions, Modifier modifier, Function0 onClick,
            Modifier fieldModifier, boolean enabled, boolean readOnly, boolean isError, FocusRequester requester, KeyboardOptions keyboardOptions, KeyboardActions textFieldConfig, Function0 onDismiss, int changed,
            int changed1) {
        this.value = value;
        this.label = label;
        this.onValueChange = onValueChange;
        this.suggestions = suggestions;
        this.modifier = modifier;
        this.onClick = onClick;
        this.fieldModifier = fieldModifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.requester = requester;
        this.keyboardOptions = keyboardOptions;
        this.textFieldConfig = textFieldConfig;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 of the first mask forces recomposition. There is no defaults mask, so all fourteen
        // values are passed explicitly.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updated1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        String str = this.value;
        String str2 = this.label;
        KeyboardActions textFieldConfig = this.textFieldConfig;
        Function0 onDismiss = this.onDismiss;
        PassengerTextFields.TextFieldWithAutocomplete(str, str2, this.onValueChange, this.suggestions, this.modifier, this.onClick, this.fieldModifier, this.enabled, this.readOnly, this.isError, this.requester, this.keyboardOptions, textFieldConfig, onDismiss, composer, updated, updated1);
        return Unit.INSTANCE;
    }
}
