/*
 * Wraps a Function0 so that invoking the wrapper runs the stored action and returns Unit.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchableRunnable implements Function0 {
    public final int mode;
    public final Function0 action;

    /**
     * The callback must be non-null, because invoke calls it without a check.
     */
    public SwitchableRunnable(Function0 callback, int mode) {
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
