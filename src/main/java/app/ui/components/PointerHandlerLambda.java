package app.ui.components;

import kotlin.jvm.functions.Function1;

import checks.Intrinsics;
import focus.FocusState;
import ui.model.SearchItemCellModel;
import runtime.MutableTextFieldState;
import core.Unit;

public final class PointerHandlerLambda implements Function1 {
    public final SearchItemCellModel state;
    public final MutableTextFieldState valueHolder;

    public PointerHandlerLambda(SearchItemCellModel searchItemCellModel, MutableTextFieldState mutableTextFieldState) {
        this.state = searchItemCellModel;
        this.valueHolder = mutableTextFieldState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        FocusState focusState = (FocusState) arg;
        Intrinsics.checkNotNullParameter(focusState, "it");
        if (focusState.isFocused()) {
            Function1 function1 = this.state.onFocus;
            if (function1 != null) {
                function1.invoke(this.valueHolder.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
