package app.ui.components;

import functions.Callback;
import core.Unit;

public final class EmptyRunnable implements Callback {
    @Override // functions.Callback
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
