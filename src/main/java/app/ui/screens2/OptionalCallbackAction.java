package app.ui.screens2;

public final class OptionalCallbackAction implements ki.a_2 {
    public final int mode;
    public final ki.a_2 callback;

    public OptionalCallbackAction(ki.a_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object c() {
        switch (mode) {
            case 0: {
                ki.a_2 cb = this.callback;
                if (cb != null) {
                    cb.c();
                }
                return Uh.F_2.a;
            }
            default: {
                this.callback.c();
                return Uh.F_2.a;
            }
        }
    }
}
