/*
 * Runs a wrapped click action and then hides the software keyboard, so one tap both performs the
 * action and dismisses input.
 */
package app.onboarding.name;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ChainedClickAction implements Function0 {
    public final Function0 primaryAction;
    public final SoftwareKeyboardController focusAction;

    public ChainedClickAction(Function0 primaryAction, SoftwareKeyboardController focusAction) {
        this.primaryAction = primaryAction;
        this.focusAction = focusAction;
    }

    @Override
    public final Object invoke() {
        SoftwareKeyboardController focusManager;
        Unit result;

        primaryAction.invoke();
        focusManager = this.focusAction;
        // The keyboard controller may be null; then the keyboard is left alone and invoke returns
        // null instead of Unit, though the primary action has already run.
        if (focusManager != null) {
            focusManager.hide();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
