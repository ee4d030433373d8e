package app.ui.components;

import functions.Callback;
import lang.Unit;

public final class EmptyAction implements Callback {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
