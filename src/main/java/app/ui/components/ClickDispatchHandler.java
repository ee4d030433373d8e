/*
 * A single Function1 that picks its behaviour from mode and casts target and the argument to
 * match. Mode 0 reports focus gain to an InputFieldModel. Mode 1 checks that the InputFilter's
 * delegate is non-null and returns the given string unchanged. Any other mode passes the string to
 * a target Function1. If the target type does not match the mode, the cast throws
 * ClassCastException.
 */
package app.ui.components;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import textinput.InputFilter;
import androidx.compose.ui.focus.FocusState;
import ui.model.InputFieldModel;
import kotlin.Unit;

public final class ClickDispatchHandler implements Function1 {
    public final int mode;
    public final Object target;

    public ClickDispatchHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                FocusState focusState = (FocusState) arg;
                Intrinsics.checkNotNullParameter(focusState, "it");
                // Only gaining focus triggers the callback, which receives Boolean.TRUE and the
                // field's tag; losing focus does nothing.
                if (focusState.isFocused()) {
                    InputFieldModel inputFieldModel = (InputFieldModel) this.target;
                    inputFieldModel.getOnFocusChange().invoke(Boolean.TRUE, inputFieldModel.getTag());
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) arg;
                Intrinsics.checkNotNullParameter(str, "it");
                ((InputFilter) this.target).delegate.getClass();
                return str;
            default:
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "it");
                ((Function1) this.target).invoke(text);
                return Unit.INSTANCE;
        }
    }
}
