package app.ui.screens2;

import base.Unit;
import functions.Callback;

public final class LazyInstanceProvider implements Callback {

    public final int kind;

    public LazyInstanceProvider(int kind) {
        this.kind = kind;
    }

    @Override public final Object call() {
        switch (kind) {
            case 0:
                return new LazyState();
            default:
                return Unit.INSTANCE;
        }
    }
}
