package app.ui.components;

import focus.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FocusAndRunAction implements Function0 {
    public final Disposable requester;
    public final Function0 action;

    public FocusAndRunAction(Disposable requester, Function0 action) {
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
