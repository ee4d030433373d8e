/*
 * Runs a stored action and returns Unit or Boolean.TRUE according to the id.
 */
package pairing.finalization;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionChainLambda implements Function0 {
    public final int id;
    public final Function0 action;

    public ActionChainLambda(Function0 action, int id) {
        this.id = id;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Function0 called = this.action;
        // Both branches call the action without a null check, so a null action throws before
        // anything is returned.
        switch (id) {
            case 0:
                called.invoke();
                return Unit.INSTANCE;
            default:
                called.invoke();
                return Boolean.TRUE;
        }
    }
}
