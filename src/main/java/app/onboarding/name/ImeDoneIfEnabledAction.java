/*
 * Keyboard-action callback that runs the given action when the IME action fires, but only if the
 * flag fixed at construction is set; either way it returns Unit.
 */
package app.onboarding.name;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ImeDoneIfEnabledAction implements Function1 {
    public final boolean shouldRun;
    public final Function0 action;

    public ImeDoneIfEnabledAction(Function0 action, boolean shouldRun) {
        this.shouldRun = shouldRun;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1) {
        KeyboardActionScope actionScope;

        actionScope = (KeyboardActionScope) p1;
        Intrinsics.checkNotNullParameter(actionScope, "$this$KeyboardActions");
        // shouldRun is final, so a change in the enabled state takes effect only through a newly
        // built instance.
        if (shouldRun) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
