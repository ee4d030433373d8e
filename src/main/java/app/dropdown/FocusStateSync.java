package app.dropdown;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.internal.Intrinsics;
import runtime.MutableTextFieldState;

public final class FocusStateSync implements Function1 {
    public final LoadingState loadingState;
    public final MutableTextFieldState focusedState;

    public FocusStateSync(LoadingState loadingState, MutableTextFieldState focusedState) {
        this.loadingState = loadingState;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke(Object p1) {
        FocusState it = (FocusState) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        if (((Boolean) this.focusedState.getValue()).booleanValue() != it.isFocused()) {
            this.loadingState.focused.updateState(null, Boolean.valueOf(it.isFocused()));
        }
        this.focusedState.setValue(Boolean.valueOf(it.isFocused()));
        return Unit.INSTANCE;
    }
}
