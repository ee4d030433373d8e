/*
 * Runs a wrapped no-argument callback; the mode fixed at construction decides whether a null
 * callback is allowed.
 */
package app.ui.screens2;

public final class OptionalCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function0 callback;

    public OptionalCallbackAction(kotlin.jvm.functions.Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // Mode 0 accepts a null callback and then does nothing; every other mode calls it
                // directly and throws NullPointerException when it is null.
                kotlin.jvm.functions.Function0 cb = this.callback;
                if (cb != null) {
                    cb.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.callback.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
