/*
 * Stores the arguments of one FormInputFieldKt.FormInputTextField call and replays them with a new
 * Composer whenever it is invoked. It forwards a modifier, an enabled flag, an InputFieldModel, an
 * IconModel, KeyboardOptions, KeyboardActions and two FocusRequesters, followed by two flag words.
 * The field names do not follow their types: validator holds the IconModel, fieldState the
 * KeyboardOptions, focusState the KeyboardActions, and leadingColors and trailingColors the two
 * FocusRequesters.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import ui.model.InputFieldModel;
import app.ui.model.IconModel;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;

public final class FormLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final InputFieldModel state;
    public final IconModel validator;
    public final KeyboardOptions fieldState;
    public final KeyboardActions focusState;
    public final FocusRequester leadingColors;
    public final FocusRequester trailingColors;
    /**
     * The first flag word. On replay it gets bit 1 set and is passed through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * The second flag word, passed to FormInputTextField exactly as given, with no bit set and no
     * update.
     */
    public final int changedFlags2;

    public FormLambda(androidx.compose.ui.Modifier modifier, boolean enabled, InputFieldModel inputFieldModel, IconModel iconModel, KeyboardOptions keyboardOptions, KeyboardActions textFieldConfig, FocusRequester disposable, FocusRequester disposable2, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = inputFieldModel;
        this.validator = iconModel;
        this.fieldState = keyboardOptions;
        this.focusState = textFieldConfig;
        this.leadingColors = disposable;
        this.trailingColors = disposable2;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        InputFieldModel inputFieldModel = this.state;
        IconModel iconModel = this.validator;
        KeyboardOptions keyboardOptions = this.fieldState;
        KeyboardActions textFieldConfig = this.focusState;
        FocusRequester disposable = this.leadingColors;
        FocusRequester disposable2 = this.trailingColors;
        int changedFlags2 = this.changedFlags2;
        // Only changedFlags is refreshed, while changedFlags2 goes in last untouched. Swapping the
        // two would change which word carries the forced bit.
        FormInputFieldKt.FormInputTextField(modifier, enabled, inputFieldModel, iconModel, keyboardOptions, textFieldConfig, disposable, disposable2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
