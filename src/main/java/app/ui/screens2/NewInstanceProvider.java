package app.ui.screens2;

import base.Unit;
import functions.Callback;

public final class NewInstanceProvider implements Callback {

    public final int kind;

    public NewInstanceProvider(int kind) {
        this.kind = kind;
    }

    @Override public final Object call() {
        switch (kind) {
            case 0:
                return new DefaultFormState();
            default:
                return Unit.INSTANCE;
        }
    }
}
