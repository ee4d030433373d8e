package app.ui.components;

import focus.Disposable;
import functions.Callback;
import lang.Unit;

public final class FocusAndRunAction implements Callback {
    public final Disposable requester;
    public final Callback action;

    public FocusAndRunAction(Disposable requester, Callback action) {
        this.requester = requester;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.requester.dispose();
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
