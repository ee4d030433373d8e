package app.ui.components;

import functions.Callback;
import focus.Disposable;
import ui.model.SearchItemCellModel;
import core.Unit;

public final class DismissAndCloseRunnable implements Callback {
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
