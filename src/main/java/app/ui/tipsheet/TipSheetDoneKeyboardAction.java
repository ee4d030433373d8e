/*
 * Keyboard done handler for the tip sheet: it fires the primary button's click callback and then
 * hides the software keyboard, so pressing done behaves like tapping the button.
 */
package app.ui.tipsheet;

import ui.model.PrimaryButtonModel;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TipSheetDoneKeyboardAction implements Function1 {
    public final PrimaryButtonModel stateHolder;
    public final SoftwareKeyboardController onDone;

    public TipSheetDoneKeyboardAction(PrimaryButtonModel stateHolder, SoftwareKeyboardController onDone) {
        this.stateHolder = stateHolder;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1) {
        KeyboardActionScope actionScope;
        SoftwareKeyboardController focusManager;

        actionScope = (KeyboardActionScope) p1;
        Intrinsics.checkNotNullParameter(actionScope, "$this$KeyboardActions");
        // onClick runs before the keyboard is hidden; if the controller is null the click still
        // happens and only the hiding is skipped.
        stateHolder.getOnClick().invoke();
        focusManager = onDone;
        if (focusManager != null) {
            focusManager.hide();
        }
        return Unit.INSTANCE;
    }
}
