package app.ui.components;

import kotlin.jvm.functions.Function0;
import focus.Disposable;
import ui.model.SearchItemCellModel;
import kotlin.Unit;

public final class DismissAndCloseRunnable implements Function0 {
    public final Disposable state;
    public final SearchItemCellModel controller;

    public DismissAndCloseRunnable(SearchItemCellModel searchItemCellModel, Disposable disposable) {
        this.state = disposable;
        this.controller = searchItemCellModel;
    }

    @Override // functions.Callback
    public final Object invoke() {
        this.state.trigger();
        this.controller.onClear.invoke();
        return Unit.INSTANCE;
    }
}
