package app.ui.components;

import functions.Callback;
import core.Unit;

public final class SwitchableRunnable implements Callback {
    public final int mode;
    public final Callback action;

    public SwitchableRunnable(Callback callback, int mode) {
        this.mode = mode;
        this.action = callback;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
