/*
 * Handles a keyboard action by clearing focus through the stored FocusManager. The variant field
 * picks a branch, but both branches run the same steps.
 */
package app.dropdown;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.KeyboardActionScope;

public final class KeyboardActionHandler implements Function1 {
    public final int variant;
    public final FocusManager focusController;

    public KeyboardActionHandler(FocusManager focusController, int variant) {
        this.variant = variant;
        this.focusController = focusController;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                KeyboardActionScope scope = (KeyboardActionScope) p1;
                Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
                // Passing true to clearFocus forces focus to be cleared even when the focused
                // element would otherwise keep it.
                this.focusController.clearFocus(true);
                return Unit.INSTANCE;
            // Any variant other than 0 lands here, and the effect is the same as for variant 0.
            default:
                KeyboardActionScope otherScope = (KeyboardActionScope) p1;
                Intrinsics.checkNotNullParameter(otherScope, "$this$KeyboardActions");
                this.focusController.clearFocus(true);
                return Unit.INSTANCE;
        }
    }
}
