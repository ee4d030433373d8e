/*
 * Replays FormInputFieldKt.FormInputContainer with a fixed set of arguments each time Compose
 * invokes it with a Composer, and returns Unit. It stores a modifier, an enabled flag, an
 * InputFieldModel, KeyboardOptions, KeyboardActions, two FocusRequesters and a click callback, and
 * forwards them in that same order. The field names validator, errorState, leadingColors and
 * trailingColors actually hold the KeyboardOptions, the KeyboardActions and the two
 * FocusRequesters, so match fields by type rather than by name.
 */
package app.ui.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ui.model.InputFieldModel;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;

public final class CheckoutFormLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final InputFieldModel state;
    public final KeyboardOptions validator;
    public final KeyboardActions errorState;
    public final FocusRequester leadingColors;
    public final FocusRequester trailingColors;
    public final Function0 onClick;
    /**
     * Change flags from the original call. On replay, bit 1 is set and the value is passed through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public CheckoutFormLambda(androidx.compose.ui.Modifier modifier, boolean enabled, InputFieldModel inputFieldModel, KeyboardOptions keyboardOptions, KeyboardActions textFieldConfig, FocusRequester disposable, FocusRequester disposable2, Function0 callback, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = inputFieldModel;
        this.validator = keyboardOptions;
        this.errorState = textFieldConfig;
        this.leadingColors = disposable;
        this.trailingColors = disposable2;
        this.onClick = callback;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        InputFieldModel inputFieldModel = this.state;
        KeyboardOptions keyboardOptions = this.validator;
        KeyboardActions textFieldConfig = this.errorState;
        FocusRequester disposable = this.leadingColors;
        FocusRequester disposable2 = this.trailingColors;
        Function0 callback = this.onClick;
        int changedFlags = this.changedFlags;
        // The two FocusRequesters keep their constructor order, leadingColors first. Swapping them
        // here would change which requester FormInputContainer receives in each slot.
        FormInputFieldKt.FormInputContainer(modifier, enabled, inputFieldModel, keyboardOptions, textFieldConfig, disposable, disposable2, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
