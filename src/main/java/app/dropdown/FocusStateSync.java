package app.dropdown;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

/**
 * Copies focus changes into loadingState.focused, using a separate MutableState to remember the
 * last focus value it saw.
 */
public final class FocusStateSync implements Function1 {
    public final LoadingState loadingState;
    public final MutableState focusedState;

    public FocusStateSync(LoadingState loadingState, MutableState focusedState) {
        this.loadingState = loadingState;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke(Object p1) {
        FocusState it = (FocusState) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // loadingState.focused is written only when the focus value differs from the one
        // remembered. Repeated callbacks with the same focus do not write it again.
        if (((Boolean) this.focusedState.getValue()).booleanValue() != it.isFocused()) {
            this.loadingState.focused.setValue(Boolean.valueOf(it.isFocused()));
        }
        // The local state is updated on every callback, so the next comparison uses this event's
        // value.
        this.focusedState.setValue(Boolean.valueOf(it.isFocused()));
        return Unit.INSTANCE;
    }
}
