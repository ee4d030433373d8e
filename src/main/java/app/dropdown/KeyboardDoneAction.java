/*
 * Keyboard-action callback that clears focus from the current field when the action fires.
 */
package app.dropdown;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardDoneAction implements Function1
{
    public final FocusManager focusManager;

    public KeyboardDoneAction(FocusManager focusManager)
    {
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object receiver)
    {
        Intrinsics.checkNotNullParameter((KeyboardActionScope) receiver, "$this$KeyboardActions");
        // Passing true forces focus to clear even when the focused element would otherwise keep
        // it.
        focusManager.clearFocus(true);
        return Unit.INSTANCE;
    }
}
